/*
 * Opens PlayListActvity for a tapped channel, passing its link as "pid" and its name as "pn", then
 * tells AppState that a playlist was opened. The intent is built with the adapter's Context but
 * started from its Activity.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import app.core.AppState;
import app.items.ChannelItem;
import us.pelnovia.configaddons.activity.PlayListActvity;

public class PlayListItemClickListener implements View.OnClickListener {
  public final PlayListAdapter adapter;
  public final ChannelItem item;

  public PlayListItemClickListener(PlayListAdapter adapter, ChannelItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    adapter.activity.startActivity(new Intent(adapter.context, PlayListActvity.class)
            .putExtra("pid",item.getLink())
            .putExtra("pn",item.getName())
    );
    // Runs after startActivity returns, so the playlist is counted as opened once the start has
    // been requested.
    AppState.onPlaylistOpened();
  }
}
