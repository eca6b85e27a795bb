/*
 * Handles a tap on a build row: it records the click with AppState, then opens a DownloadDialog
 * for the item's link in the adapter's context.
 */
package app.favorites;

import android.view.View;

import app.core.AppState;
import app.download.DownloadDialog;
import app.items.BuildItem;

public class BuildPlayClickListener implements View.OnClickListener {
    public final BuildItem item;
    public final BuildAdapter adapter;
    public BuildPlayClickListener(BuildAdapter adapter, BuildItem item) {
        this.item=item;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        AppState.registerClick();
        String url = item.getLink();
        new DownloadDialog().showDownloadDialog(adapter.context, url);
    }

}
