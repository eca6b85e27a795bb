/*
 * When a playlist row's option button is tapped, shows the pop_playlist_menu popup anchored to
 * that button. Clicks on the menu's items go to a new PlaylistMenuItemListener for this playlist.
 */
package app.favorites;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.items.Playlist;
import us.pelnovia.configaddons.R;

public class PlaylistMenuListener implements View.OnClickListener {
  public final PlaylistAdapter adapter;
  public final PlaylistAdapter.PlaylistHolder holder;
  public final Playlist playlist;

  public PlaylistMenuListener(PlaylistAdapter adapter, PlaylistAdapter.PlaylistHolder holder, Playlist playlist) {
    this.adapter = adapter;
    this.holder = holder;
    this.playlist = playlist;
  }

  @Override
  public void onClick(View v) {
    Context context = adapter.context;
    // The popup is anchored to the option button of the holder captured at bind time.
    PopupMenu popupMenu = new PopupMenu(context, holder.optionButton);
    popupMenu.getMenuInflater().inflate(R.menu.pop_playlist_menu, popupMenu.getMenu());
    // adapter.new is needed because PlaylistMenuItemListener is a non-static inner class and must
    // be bound to an adapter instance.
    popupMenu.setOnMenuItemClickListener(adapter.new PlaylistMenuItemListener(playlist, context, adapter.recyclerView));
    // throws IllegalStateException when the popup has no anchor
    popupMenu.show();
  }
}
