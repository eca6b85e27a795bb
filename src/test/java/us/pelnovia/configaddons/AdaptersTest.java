/*
 * Drives four list adapters inside a real More_Activity opened at pos 4, by setting each test's
 * adapter on that screen's RecyclerView. Each test lays the rows out with row and clicks them. It
 * then reads the started intent, the latest dialog or the favorites table, and checks the
 * adapter's filter through filter. The DAO comes from the Player_FavDatabase singleton, which
 * AppTestBase clears before every test because JUnit runs the base class's @Before first.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.dao.FavoriteDao;
import app.favorites.BuildAdapter;
import app.favorites.FavoriteVideoAdapter;
import app.favorites.NewsAdapter;
import app.favorites.PlayListAdapter;
import app.items.AddonItem;
import app.items.BuildItem;
import app.items.ChannelItem;
import us.pelnovia.configaddons.activity.More_Activity;
import us.pelnovia.configaddons.activity.PlayListActvity;
import us.pelnovia.configaddons.activity.Web;
import us.pelnovia.configaddons.database.Player_FavDatabase;

/** The lists that no screen of this app feeds, shown in a project screen with the test's items. */
public class AdaptersTest extends AppTestBase {
    public More_Activity activity;
    public RecyclerView list;
    /**
     * Reads the same table that the adapters' favorite buttons write.
     */
    public FavoriteDao dao;

    @Before
    public void openEmptyScreen() {
        activity = Robolectric.buildActivity(More_Activity.class,
                new Intent(app(), More_Activity.class).putExtra("pos", 4)).setup().get();
        list = activity.findViewById(R.id.listRecyclerID);
        dao = Player_FavDatabase.getInstance(app()).favoriteDao();
    }

    /** The favorite button adds the item and a second tap removes it. */
    public void toggleFavorite(int id) {
        View button = row(list, 0).findViewById(R.id.fav_btn);
        button.performClick();
        // isFavorite returns a count: 1 while the item is saved and 0 after it is removed, so the
        // same button has to work both ways.
        assertEquals(1, dao.isFavorite(id));
        button.performClick();
        assertEquals(0, dao.isFavorite(id));
    }

    public void tapOpensTheDownloadDialog() {
        row(list, 0).performClick();
        // The latest dialog is the one this row click opened, so it must contain the download
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.alert_DownBtnId));
    }

    @Test
    public void playListAdapterOpensThePlaylistScreen() throws Exception {
        PlayListAdapter adapter = new PlayListAdapter(activity, new ArrayList<>(Arrays.asList(
                new ChannelItem(1, "http://127.0.0.1:1/a.m3u", "Alpha", "iptv", R.drawable.b1),
                new ChannelItem(2, "http://127.0.0.1:1/b.m3u", "Beta", "iptv", R.drawable.b2))), list, activity);
        list.setAdapter(adapter);
        // Row 1 is the second item, so its intent carries Beta's URL under pid and Beta's name
        // under pn.
        row(list, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(PlayListActvity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/b.m3u", intent.getStringExtra("pid"));
        assertEquals("Beta", intent.getStringExtra("pn"));
        // "Bet" leaves only Beta of the two items.
        filter(adapter, "Bet", 1);
    }

    @Test
    public void buildAdapterFavorsAndOffersTheDownload() throws Exception {
        BuildAdapter adapter = new BuildAdapter(activity, new ArrayList<>(Arrays.asList(
                new BuildItem(31, "Kodi Build", "2020/08/01", "http://127.0.0.1:1/t.png", "http://127.0.0.1:1/b.zip"),
                new BuildItem(32, "Other", "2020/08/02", "http://127.0.0.1:1/u.png", "http://127.0.0.1:1/c.zip"))), list, activity);
        list.setAdapter(adapter);
        // toggleFavorite ends with the item removed again, so the favorites table is empty before
        // the dialog check.
        toggleFavorite(31);
        tapOpensTheDownloadDialog();
        // The upper-case query still matches "Kodi Build", which shows the filter ignores case.
        filter(adapter, "KODI", 1);
    }

    @Test
    public void newsAdapterOpensTheVideoPage() throws Exception {
        NewsAdapter adapter = new NewsAdapter(activity, new ArrayList<>(Arrays.asList(
                new AddonItem(41, "Headline", "2020/08/01", "https://news.example/1"),
                new AddonItem(42, "Other", "2020/08/02", "https://news.example/2"))), list);
        list.setAdapter(adapter);
        row(list, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(Web.class.getName(), intent.getComponent().getClassName());
        // A news row opens Web with the item's link under url.
        assertEquals("https://news.example/1", intent.getStringExtra("url"));
        filter(adapter, "Head", 1);
    }

    @Test
    public void favoriteVideoAdapterFavorsAndOffersTheDownload() throws Exception {
        FavoriteVideoAdapter adapter = new FavoriteVideoAdapter(activity, new ArrayList<>(Arrays.asList(
                new AddonItem(51, "Video", "3:20", "http://127.0.0.1:1/v.zip"),
                new AddonItem(52, "Other", "1:00", "http://127.0.0.1:1/w.zip"))), list);
        list.setAdapter(adapter);
        // ID 51 belongs to the first item, which is the row that toggleFavorite clicks.
        toggleFavorite(51);
        tapOpensTheDownloadDialog();
        filter(adapter, "Vid", 1);
    }
}
