/*
 * Forwards a grid cell tap to the adapter's ChannelSelectListener with the position captured when
 * the cell was bound.
 */
package app.favorites;

import android.view.View;

public class ChannelGridSelectListener implements View.OnClickListener {
    public final int position;
    public final ChannelGridAdapter adapter;
    public ChannelGridSelectListener(ChannelGridAdapter adapter, int position) {
        this.position=position;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onChannelSelected(position);
    }
}
