/*
 * Exercises the movie list of More_Activity under Robolectric, opened with the extra pos set to 9.
 * Before each test the activity is built and the main looper is run, then the MovieFragment and
 * its RecyclerView are looked up. The tests drive that list's search, the menu, the favourite
 * button, the download dialog and ZipDownloadTask. Expected values come from the shared AppState,
 * whose channel items fill the list and whose downloading flag the zip task raises and lowers. The
 * slower steps, filtering and downloading, are awaited with waitFor conditions.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppState;
import app.core.ZipDownloadTask;
import app.ui.MovieFragment;
import u1.c_2;
import us.pelnovia.configaddons.activity.More_Activity;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class MovieTest extends AppTestBase {
    public More_Activity activity;
    public MovieFragment fragment;
    public RecyclerView list;

    @Before
    public void openMovies() {
        activity = Robolectric.buildActivity(More_Activity.class,
                new Intent(app(), More_Activity.class).putExtra("pos", 9)).setup().get();
        // Runs the work that setup posted to the main thread, so the fragment and its list are in
        // place before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast throws at once if the container holds another fragment, so a wrong pos fails
        // here and not inside a test.
        fragment = (MovieFragment) activity.getSupportFragmentManager().findFragmentById(R.id.listContainerID);
        list = fragment.getView().findViewById(R.id.movie_recID);
    }

    @Test
    public void listsTheRepositoriesAndSearchNarrowsThem() throws Exception {
        // c_2 forwards every row of the adapter it wraps, so the count of 30 is the movie
        // adapter's own count.
        assertTrue(list.getAdapter() instanceof c_2);
        assertEquals(30, list.getAdapter().getItemCount());
        TextView name = shownRow(activity, list, 0).findViewById(R.id.m3u_nameTV);
        assertEquals(AppState.channelItems.get(0).getName(), name.getText().toString());
        // A width above zero shows the row was laid out, not only bound.
        assertTrue(name.getWidth() > 0);
        // The adapter count is polled rather than read once, so the assertion still holds if the
        // filter result lands after setQuery returns.
        filterOnTheWorker(fragment.movieAdapter, "JSergio");
        fragment.searchView.setQuery("JSergio", false);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Clearing the query must bring all 30 rows back, so filtering keeps the full list instead
        // of dropping rows from it.
        fragment.searchView.setQuery("", false);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void menuSharesRatesAndShowsMoreApps() {
        shadowOf(activity).clickMenuItem(R.id.share);
        // Each menu click starts one activity, and nextStarted is read right after it so every
        // assertion matches the intent from that click.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with this package's store details path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=us.pelnovia.configaddons"));
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        shadowOf(activity).clickMenuItem(R.id.moreApp);
        assertTrue(nextStarted().getDataString().contains("apps/dev"));
    }

    @Test
    public void favoriteButtonAddsThenRemoves() {
        // The id 210 is the one the first row's button is expected to store: isFavorite gives 1
        // after one click and 0 after the second, and the drawable follows.
        ImageView button = row(list, 0).findViewById(R.id.fav_btn);
        button.performClick();
        assertEquals(1, Player_FavDatabase.getInstance(app()).favoriteDao().isFavorite(210));
        assertEquals(R.drawable.fab_green, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(0, Player_FavDatabase.getInstance(app()).favoriteDao().isFavorite(210));
        assertEquals(R.drawable.fab_white, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadDialogCopiesOrQueuesTheLink() {
        // The link is read first so it can be compared with what each dialog button copies or
        // queues.
        String link = AppState.channelItems.get(1).getLink();
        row(list, 1).performClick();
        // The later button puts the link on the clipboard as the first item of the primary clip.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_LaterBtnId).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 1).performClick();
        // A second row click opens a new dialog, kept here so its state can be checked after the
        // download button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_DownBtnId).performClick();
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is expected at index 0, with the link as its URI, and the dialog
        // must close afterwards.
        assertEquals(link, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zipDownloadTaskWritesTheFileToDownloads() throws Exception {
        // The task saves the body under the last part of the URL with .zip added: repository.pack
        // becomes repository.pack.zip in Downloads.
        String url = serve("/repository.pack", "zip bytes");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The Downloads folder is created first so the task has a place to write.
        downloads.mkdirs();
        new ZipDownloadTask(activity, url).execute(url);
        // The flag is already true when execute returns, so it is raised before the background
        // work, and polling for false then waits for the end.
        assertTrue(AppState.downloading);
        waitFor(() -> !AppState.downloading);
        assertEquals("zip bytes", Files.readString(new File(downloads, "repository.pack.zip").toPath()));
        assertEquals("Complete Download", ShadowToast.getTextOfLatestToast());
        // An unreachable host leaves no file and reports the failure.
        String unreachable = "http://127.0.0.1:1/none.pack";
        new ZipDownloadTask(activity, unreachable).execute(unreachable);
        waitFor(() -> !AppState.downloading);
        // The failure toast must replace the success toast from the first download, and
        // none.pack.zip must not be written.
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(downloads, "none.pack.zip").exists());
    }
}
