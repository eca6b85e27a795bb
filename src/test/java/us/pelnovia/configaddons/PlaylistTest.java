/*
 * Tests the M3U import of PlayListActvity and the screens reached from it. Each test serves the
 * M3U text and starts PlayListActvity with the URL as pid and the name as pn. It then waits until
 * the progress dialog exists and is hidden, which marks the end of the import. The stored channels
 * are read back through DatabaseHelper, keyed by the URL. The tests follow the started intents
 * from a playlist row to SingleActivity and from a channel row to PlayerAct, and check favourites
 * in Player_FavDatabase.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.StringPair;
import app.db.DatabaseHelper;
import app.items.Channel;
import us.pelnovia.configaddons.activity.PlayListActvity;
import us.pelnovia.configaddons.activity.PlayerAct;
import us.pelnovia.configaddons.activity.SingleActivity;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class PlaylistTest extends AppTestBase {
    /**
     * Starts with a byte order mark and holds three entries: a tvg-logo with a group-title that
     * has a comma inside its quotes, an entry with both logo and tvg-logo followed by a bare
     * #EXTINF, and one with no attributes, which together yield the three channels checked below.
     */
    public static final String M3U = "\uFEFF#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"http://127.0.0.1:1/news.png\" group-title=\"News, Sport\",News One\n"
            + "http://127.0.0.1:1/news.m3u8\n"
            + "#EXTINF:-1 logo=\"http://127.0.0.1:1/logo.png\" tvg-logo=\"http://127.0.0.1:1/tvg.png\",Sport\n"
            + "#EXTINF:\n"
            + "http://127.0.0.1:1/sport.m3u8\n"
            + "#EXTINF:-1,Movies\n"
            + "http://127.0.0.1:1/movies.m3u8\n";

    public PlayListActvity importPlaylist(String url, String name) throws Exception {
        PlayListActvity activity = Robolectric.buildActivity(PlayListActvity.class,
                new Intent(app(), PlayListActvity.class).putExtra("pid", url).putExtra("pn", name)).setup().get();
        // The null check keeps the condition from failing before the import has created its
        // dialog.
        waitFor(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());
        return activity;
    }

    public RecyclerView listOf(PlayListActvity activity) throws Exception {
        // A non-null adapter is taken as the sign that the list can be read.
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        return activity.recyclerView;
    }

    @Test
    public void importStoresTheChannelsAndListsThePlaylist() throws Exception {
        String url = serve("/list.m3u", M3U);
        PlayListActvity activity = importPlaylist(url, "My list");
        RecyclerView list = listOf(activity);
        ArrayList<Channel> channels = new DatabaseHelper(app()).getChannels(url);
        // Three URLs give three channels, read back in file order.
        assertEquals(3, channels.size());
        assertEquals("News One", channels.get(0).getTitle());
        assertEquals("http://127.0.0.1:1/news.png", channels.get(0).getLogoUrl());
        // logo wins over tvg-logo, and a bare #EXTINF keeps the pending attributes
        assertEquals("Sport", channels.get(1).getTitle());
        assertEquals("http://127.0.0.1:1/logo.png", channels.get(1).getLogoUrl());
        // The third channel's path is the line that follows its #EXTINF.
        assertEquals("http://127.0.0.1:1/movies.m3u8", channels.get(2).getPath());
        View row = shownRow(activity, list, 0);
        TextView name = row.findViewById(R.id.textID);
        assertEquals("My list", name.getText().toString());
        assertTrue(name.getWidth() > 0);
        // The row shows the name given as pn, and the count line reflects the 3 stored channels.
        assertEquals("Total item : 3", ((TextView) row.findViewById(R.id.playlistitemnumber)).getText().toString());
        // The query differs in case from the stored name yet must leave 1 row, so the playlist
        // search ignores case.
        filter(list.getAdapter(), "My List", 1);
    }

    @Test
    public void reimportReplacesTheOldPlaylist() throws Exception {
        String url = serve("/list.m3u", M3U);
        PlayListActvity activity = importPlaylist(url, "My list");
        // The same path now answers a single entry, so a second parse of the URL must replace the
        // three channels rather than add to them.
        serve("/list.m3u", "#EXTM3U\n#EXTINF:-1,Only\nhttp://127.0.0.1:1/only.m3u8\n");
        activity.new ParsePlaylistTask().execute(new StringPair(url, ""));
        DatabaseHelper db = new DatabaseHelper(app());
        // Polled because the task runs in the background; the count must settle at 1.
        waitFor(() -> db.countChannels(url) == 1);
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(1, db.getPlaylists().size());
        // Still a single playlist, and with the empty name it is stored under a name starting with
        // the prefix checked here.
        assertTrue(db.getPlaylists().get(0).getCat_name().startsWith("My IPTV Playlist :"));
    }

    @Test
    public void unreachableOrSilentUrlShowsTheErrorAndNoPlaylistShowsTheEmptyText() throws Exception {
        // Nothing listens on port 1, so the import must end with an Error parsing alert and leave
        // the empty text showing.
        PlayListActvity activity = importPlaylist("http://127.0.0.1:1/none.m3u", "");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error parsing", shadowOf(dialog).getTitle().toString());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        // A server that takes the connection and never answers ends the import the same way.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PlayListActvity waiting = Robolectric.buildActivity(PlayListActvity.class, new Intent(app(), PlayListActvity.class)
                    .putExtra("pid", "http://127.0.0.1:" + silent.getLocalPort() + "/none.m3u").putExtra("pn", "")).setup().get();
            // The ten-second sleep gives the stalled connection time to give up before waitFor
            // polls for the hidden dialog.
            Thread.sleep(10000);
            waitFor(() -> !waiting.progressDialog.isShowing());
            // A different alert must be the latest, so the silent server raised its own error and
            // not just the earlier one.
            assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void playlistRowOpensItsChannelsAndItsOptionsMenu() throws Exception {
        String url = serve("/list.m3u", M3U);
        RecyclerView list = listOf(importPlaylist(url, "My list"));
        // The option icon opens a popup window; a click on the row itself starts SingleActivity
        // with the playlist URL as pid.
        row(list, 0).findViewById(R.id.optionID).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        row(list, 0).performClick();
        Intent open = nextStarted();
        assertEquals(SingleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("pid"));
    }

    @Test
    public void singleActivityListsFavorsAndPlaysTheChannels() throws Exception {
        String url = serve("/list.m3u", M3U);
        importPlaylist(url, "My list");
        // SingleActivity lists the channels stored for the pid URL, so the import above must
        // finish first.
        SingleActivity single = Robolectric.buildActivity(SingleActivity.class,
                new Intent(app(), SingleActivity.class).putExtra("pid", url)).setup().get();
        RecyclerView grid = single.findViewById(R.id.listRecyclerID);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Sport", ((TextView) row(grid, 1).findViewById(R.id.textID)).getText().toString());
        // Upper-case SPORT still matches exactly one channel.
        filter(grid.getAdapter(), "SPORT", 1);
        // The id is read from the adapter's items so the check uses the same id the favourite
        // button stores.
        int id = single.adapter.items.get(1).getIdChaine();
        ImageView button = row(grid, 1).findViewById(R.id.favID);
        button.performClick();
        assertEquals(1, Player_FavDatabase.getInstance(app()).favoriteChannelDao().isFavorite(id));
        assertEquals(R.drawable.fab_green, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(0, Player_FavDatabase.getInstance(app()).favoriteChannelDao().isFavorite(id));
        row(grid, 1).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerAct.class.getName(), play.getComponent().getClassName());
        // A row click passes the channel's path to PlayerAct as link.
        assertEquals("http://127.0.0.1:1/sport.m3u8", play.getStringExtra("link"));
    }
}
