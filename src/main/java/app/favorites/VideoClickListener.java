/*
 * Opens the Web activity for a tapped news entry, passing its video id as the "url" extra.
 * AppState is told of the click before the activity starts, whereas ChannelClickListener reports
 * it after.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import app.core.AppState;
import app.items.AddonItem;
import us.pelnovia.configaddons.activity.Web;

public class VideoClickListener implements View.OnClickListener {
	public final NewsAdapter adapter;
	public final AddonItem video;

	public VideoClickListener(NewsAdapter adapter, AddonItem video) {
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		AppState.onItemClicked();
		adapter.context.startActivity(new Intent(adapter.context, Web.class)
				.putExtra("url", video.getVideoID())
		);
	}
}
