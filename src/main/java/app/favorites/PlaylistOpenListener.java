/*
 * Opens SingleActivity for a tapped playlist, passing its id as the "pid" extra, then reports the
 * click to AppState. Unlike PlayListItemClickListener, it starts the activity from the adapter's
 * Context rather than from an Activity.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import app.core.AppState;
import app.items.Playlist;
import us.pelnovia.configaddons.activity.SingleActivity;

public class PlaylistOpenListener implements View.OnClickListener {
  public final PlaylistAdapter adapter;
  public final Playlist playlist;

  public PlaylistOpenListener(PlaylistAdapter adapter, Playlist playlist) {
    this.adapter = adapter;
    this.playlist = playlist;
  }

  @Override
  public void onClick(View v) {
    adapter.context.startActivity(new Intent(adapter.context, SingleActivity.class)
            .putExtra("pid",playlist.getId_playlist()));
    AppState.onItemClicked();
  }
}
