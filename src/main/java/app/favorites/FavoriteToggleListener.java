/*
 * Removes a channel from favourites when its star is tapped. The row's button turns white first,
 * and then the channel is deleted through the adapter's DAO, which must be a
 * FavoriteChannelDaoImpl or the cast throws ClassCastException.
 */
package app.favorites;

import android.view.View;

import app.dao.FavoriteChannelDaoImpl;
import app.items.FavoriteChannel;
import us.pelnovia.configaddons.R;

public class FavoriteToggleListener implements View.OnClickListener {
	public final FavoriteChannelAdapter adapter;
	public final FavoriteChannelAdapter.ChannelHolder holder;
	public final FavoriteChannel channel;

	public FavoriteToggleListener(FavoriteChannelAdapter adapter, FavoriteChannelAdapter.ChannelHolder holder, FavoriteChannel channel) {
		this.adapter = adapter;
		this.holder = holder;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		// The holder and channel were captured when the listener was built, so this updates the
		// row the listener was bound to.
		holder.favButton.setImageResource(R.drawable.fab_white);

		((FavoriteChannelDaoImpl) adapter.favoriteDao).deleteFavorite(channel);
	}
}
