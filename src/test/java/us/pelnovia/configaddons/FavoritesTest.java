/*
 * Opens More_Activity at pos 13 for saved favorites and at pos 21 for favorite channels, after
 * putting rows into the database directly. It then checks the listed rows, removal through the
 * favorite buttons, filtering, and playing a channel both online and offline.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dao.FavoriteChannelDaoImpl;
import app.dao.FavoriteDao;
import app.items.FavoriteChannel;
import app.items.FavoriteItem;
import us.pelnovia.configaddons.activity.More_Activity;
import us.pelnovia.configaddons.activity.PlayerAct;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class FavoritesTest extends AppTestBase {

    public RecyclerView open(int pos) {
        return Robolectric.buildActivity(More_Activity.class, new Intent(app(), More_Activity.class).putExtra("pos", pos))
                .setup().get().findViewById(R.id.listRecyclerID);
    }

    @Test
    public void savedFavoritesAreListedAndTheButtonRemovesOne() {
        FavoriteDao dao = Player_FavDatabase.getInstance(app()).favoriteDao();
        for (int id = 1; id <= 2; id++) {
            FavoriteItem item = new FavoriteItem();
            item.setId(id);
            item.setName("Repo " + id);
            item.setLink("http://127.0.0.1:1/" + id + ".zip");
            // Saved before the activity opens, so the screen finds them when it starts.
            dao.addFavorite(item);
        }
        RecyclerView list = open(13);
        assertEquals(2, list.getAdapter().getItemCount());
        // The items are expected to be listed in the order they were saved, with Repo 2 second.
        assertEquals("Repo 2", ((TextView) row(list, 1).findViewById(R.id.m3u_nameTV)).getText().toString());
        ImageView button = row(list, 0).findViewById(R.id.fav_btn);
        button.performClick();
        assertEquals(0, dao.isFavorite(1));
        assertEquals(1, dao.getFavorites().size());
        // The button's icon is expected to switch to fab_white once the item is removed.
        assertEquals(R.drawable.fab_white, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favoriteChannelsAreListedRemovedAndPlayed() throws Exception {
        FavoriteChannelDaoImpl dao = Player_FavDatabase.getInstance(app()).favoriteChannelDao();
        for (int id = 7; id <= 8; id++) {
            FavoriteChannel channel = new FavoriteChannel();
            channel.setId_chaine(id);
            channel.setTitle("Channel " + id);
            channel.setPath("http://127.0.0.1:1/" + id + ".m3u8");
            channel.setLogoUrl("");
            dao.insertionAdapter.insert(channel);
        }
        RecyclerView list = open(21);
        assertEquals(2, list.getAdapter().getItemCount());
        // The upper-case query matches "Channel 8", and filter restores both rows before the
        // clicks below.
        filter(list.getAdapter(), "CHANNEL 8", 1);
        row(list, 0).findViewById(R.id.favID).performClick();
        assertEquals(0, dao.isFavorite(7));
        // Only the clicked row's channel leaves the table.
        assertEquals(1, dao.isFavorite(8));

        // Row 1 still exists and still holds channel 8, so removing a channel from the table
        // leaves the shown list as it was.
        row(list, 1).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerAct.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/8.m3u8", play.getStringExtra("link"));
        offline();
        row(list, 1).performClick();
        assertNull(nextStarted());
        // Offline, the click starts nothing and only shows this toast.
        assertEquals("Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
    }
}
