package app.favorites;

import android.view.View;

import app.dao.FavoriteChannelDaoImpl;
import app.items.Channel2;
import us.pelnovia.configaddons.R;

/**
 * Favorite button handler for channel rows. Each tap removes the channel from favorites; it never
 * adds one.
 */
public class FavoriteToggleListener implements View.OnClickListener {
	public final ChannelAdapter2 adapter;
	public final ChannelAdapter2.ChannelHolder holder;
	public final Channel2 channel;

	public FavoriteToggleListener(ChannelAdapter2 adapter, ChannelAdapter2.ChannelHolder holder, Channel2 channel) {
		this.adapter = adapter;
		this.holder = holder;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		// The icon turns white before the delete runs. The adapter's DAO must be a
		// FavoriteChannelDaoImpl, or the cast below throws.
		holder.favButton.setImageResource(R.drawable.fab_white);

		((FavoriteChannelDaoImpl) adapter.favoriteDao).deleteFavorite(channel);
	}
}
