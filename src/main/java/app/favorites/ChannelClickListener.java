/*
 * Handles a tap on a favourite channel row. When AppState reports a connection, it opens PlayerAct
 * with the channel's path as the "link" extra. Otherwise it shows a short toast and starts
 * nothing.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.AppState;
import app.items.FavoriteChannel;
import us.pelnovia.configaddons.activity.PlayerAct;

public class ChannelClickListener implements View.OnClickListener {
	public final FavoriteChannelAdapter adapter;
	public final FavoriteChannel channel;

	public ChannelClickListener(FavoriteChannelAdapter adapter, FavoriteChannel channel) {
		this.adapter = adapter;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		if (AppState.isConnected()) {
			adapter.activity.startActivity(new Intent(adapter.activity, PlayerAct.class)
					.putExtra("link", channel.getPath())
			);
			// AppState counts the click only after the player start has been requested, so the
			// offline branch never counts one.
			AppState.onItemClicked();
		} else {
			Toast.makeText(adapter.activity, "Check Your Internet Connection ", Toast.LENGTH_SHORT).show();

		}

	}
}
