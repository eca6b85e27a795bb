/*
 * Shared static state and helpers for the screens. The constructor stores the application context,
 * and the spacing, network and download helpers all read it, so an AppState must be constructed
 * before any of them runs. The tap counter and the download flag are plain static fields with no
 * locking.
 */
package app.core;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.items.ChannelItem;

/**
 * State the screens share: the app context, the shown list, the tap count and downloads.
 */
public class AppState {
    public static Context context;
    public static Context appContext;
    public static Activity currentActivity;
    public static ArrayList<ChannelItem> channelItems;
    public static RecyclerView recyclerView;
    public static int clickCount;
    public static boolean downloading;

    /**
     * Each construction overwrites the shared appContext. Storing the application context rather
     * than the activity keeps it valid after that activity ends.
     */
    public AppState(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The spacing in pixels for a size in dp. */
    public static int getSpacing(int dp) {
        // Multiplies by the screen density and rounds: 5 dp at density 1.5 gives 7.5, which rounds
        // to 8 pixels.
        return Math.round(dp * appContext.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which yields false.
        return network != null && network.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /** Queues the file in the system's download manager, into Downloads. */
    public static void startDownload(String url) {
        Uri uri = Uri.parse(url);
        // The saved file is named after the URL's last path segment, so a URL ending in
        // /files/a.zip is stored as Downloads/a.zip.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void beginDownload() {
        downloading = true;
    }

    public static void endDownload() {
        downloading = false;
    }

    /**
     * registerClick, onItemClicked and onPlaylistOpened all add one to the same counter, and reset
     * puts it back to zero.
     */
    public static void registerClick() {
        clickCount++;
    }

    public static void onItemClicked() {
        clickCount++;
    }

    public static void onPlaylistOpened() {
        clickCount++;
    }

    public static void reset() {
        clickCount = 0;
    }
}
