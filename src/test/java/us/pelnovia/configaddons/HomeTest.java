/*
 * Starts MainActivity and checks its home grid and More menu rows. Each row must start exactly the
 * screen it names, usually More_Activity with a pos extra. Network rows only show a warning when
 * offline. The last grid item opens a URL dialog that enqueues a download only for a valid URL.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import us.pelnovia.configaddons.activity.MainActivity;
import us.pelnovia.configaddons.activity.More_Activity;
import us.pelnovia.configaddons.activity.PlayListActvity;
import us.pelnovia.configaddons.activity.Web;

public class HomeTest extends AppTestBase {

    public MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheHomeGridAndTheMoreMenu() {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.homeRecyclerID);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Playlists", ((TextView) row(grid, 3).findViewById(R.id.nameTxtId)).getText().toString());
        assertTrue(activity.findViewById(R.id.favorite_LAYOUT).isShown());
    }

    @Test
    public void moreRowsStartTheirScreens() {
        MainActivity activity = start();
        int[] rows = {R.id.allchanel_LAYOUT, R.id.channel_fav_LAYOUT, R.id.terms_LAYOUT, R.id.help_and_support_LAYOUT,
                R.id.english_latin_LAYOUT, R.id.liveTv_LAYOUT, R.id.spanish_LAYOUT, R.id.movie_LAYOUT,
                R.id.newAddons_LAYOUT, R.id.news_LAYOUT, R.id.favorite_LAYOUT};
        // Aligned with rows by index: each pair is a row and the pos its More_Activity intent
        // carries; for example, news_LAYOUT sends 16.
        int[] positions = {20, 21, 4, 5, 6, 7, 8, 9, 11, 16, 13};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // nextStarted removes the intent it returns, so each click must start exactly one
            // activity for the pairs to stay aligned.
            Intent intent = nextStarted();
            assertEquals(More_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(positions[i], intent.getIntExtra("pos", -1));
        }
        activity.findViewById(R.id.webview_LAYOUT).performClick();
        assertEquals("https://guide.example/", nextStarted().getStringExtra("url"));
        activity.findViewById(R.id.useAppID).performClick();
        Intent useApp = nextStarted();
        assertEquals(Web.class.getName(), useApp.getComponent().getClassName());
        assertTrue(useApp.getStringExtra("url").contains("how-to-use"));
        activity.findViewById(R.id.privacy_LAYOUT).performClick();
        // The privacy row opens a plain view intent rather than one of the app's own screens.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void offlineNetworkRowsOnlyWarn() {
        MainActivity activity = start();
        offline();
        activity.findViewById(R.id.news_LAYOUT).performClick();
        // No activity starts, and the toast text must match exactly, spacing included.
        assertNull(nextStarted());
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGridOpensEachSection() {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.homeRecyclerID);
        // Grid items 0 to 2 open More_Activity at these positions, in this order.
        int[] positions = {9, 13, 21};
        for (int i = 0; i < 3; i++) {
            row(grid, i).performClick();
            assertEquals(positions[i], nextStarted().getIntExtra("pos", -1));
        }
        row(grid, 3).performClick();
        Intent playlists = nextStarted();
        assertEquals(PlayListActvity.class.getName(), playlists.getComponent().getClassName());
        // The Playlists item opens PlayListActvity with an empty pid.
        assertEquals("", playlists.getStringExtra("pid"));

        row(grid, 4).performClick();
        downloadUrl("http://127.0.0.1:1/pack.zip");
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The valid URL results in exactly one DownloadManager request.
        assertEquals(1, shadowOf(manager).getRequestCount());
        row(grid, 4).performClick();
        downloadUrl("not a url");
        assertEquals("Url is Not Valid ", ShadowToast.getTextOfLatestToast());
        // The invalid URL shows a toast and adds no request, so the count stays at 1.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    public void downloadUrl(String url) {
        // The latest dialog is the one the grid click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.urlEditText)).setText(url);
        dialog.findViewById(R.id.urlDownloadBtn).performClick();
        // The dialog closes after the button is clicked, whether or not the URL was valid.
        assertFalse(dialog.isShowing());
    }
}
