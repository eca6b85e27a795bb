/*
 * Handles a tap on a channel row: it records the click with AppState, then opens a DownloadDialog
 * for the channel's link using the adapter's context.
 */
package app.favorites;

import android.view.View;

import app.core.AppState;
import app.download.DownloadDialog;
import app.items.ChannelItem;

public class ChannelPlayClickListener implements View.OnClickListener {
    public final ChannelItem item;
    public final ChannelAdapter adapter;
    public ChannelPlayClickListener(ChannelAdapter adapter, ChannelItem item) {
        this.item=item;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        AppState.registerClick();

        String url = item.getLink();
        new DownloadDialog().showDownloadDialog(adapter.context,url);

    }

}
