/*
 * Opens a DownloadDialog for the addon item's video id, using FavoriteVideoAdapter's activity, and
 * then records the click with AppState.
 */
package app.favorites;

import android.view.View;

import app.core.AppState;
import app.download.DownloadDialog;
import app.items.AddonItem;

public class VideoPlayClickListener implements View.OnClickListener {
    public final AddonItem item;
    public final FavoriteVideoAdapter adapter;
    public VideoPlayClickListener(FavoriteVideoAdapter adapter, AddonItem item) {
        this.item=item;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        // The video id is what the dialog receives as its URL argument.
        String url = item.getVideoID();
        new DownloadDialog().showDownloadDialog(adapter.activity,url);
        AppState.registerClick();
    }

}
