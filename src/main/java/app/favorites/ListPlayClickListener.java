/*
 * Opens a DownloadDialog for a favorite's link using the adapter's activity, then records the
 * click with AppState. This is the reverse of the order used by the build and channel play
 * listeners.
 */
package app.favorites;

import android.view.View;

import app.core.AppState;
import app.download.DownloadDialog;
import app.items.FavoriteItem;

public class ListPlayClickListener implements View.OnClickListener {
    public final FavoriteItem item;
    public final FavoritesListAdapter adapter;
    public ListPlayClickListener(FavoritesListAdapter adapter, FavoriteItem item) {
        this.item=item;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        String url = item.getLink();
        new DownloadDialog().showDownloadDialog(adapter.activity,url);
        AppState.registerClick();
    }

}
