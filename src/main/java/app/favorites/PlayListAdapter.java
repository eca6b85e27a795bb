/*
 * Lists channel entries (ChannelItem) by name and title, and can be filtered by name through
 * PlayListFilter. It holds a Context, used to inflate rows and build intents, and an Activity,
 * which PlayListItemClickListener uses to start the playlist screen. items starts as the same
 * reference as allItems until a filter result replaces it.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.items.ChannelItem;
import us.pelnovia.configaddons.R;

public class PlayListAdapter extends RecyclerView.Adapter implements Filterable {
	public Activity activity;
	public Context context;
	/**
	 * List currently shown. getItemCount and onBindViewHolder read it, and PlayListFilter swaps it
	 * out.
	 */
	public List<ChannelItem> items;
	/**
	 * Full list searched by PlayListFilter and restored when the query is empty.
	 */
	public List<ChannelItem> allItems;

	public PlayListAdapter(Context context, List<ChannelItem> items, RecyclerView recyclerView, Activity activity) {
		this.context = context;
		this.items = items;
		this.allItems = items;
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PlayListHolder playListHolder = (PlayListHolder) holder;
		ChannelItem item = items.get(position);

		// The name and title are read again by position; item refers to the same element and is
		// kept for the click listener.
		playListHolder.nameView.setText(this.items.get(position).getName());

		playListHolder.titleView.setText(this.items.get(position).getTitle());
		// A new listener is made on each bind, so a recycled row opens the channel it now shows.
		playListHolder.rowLayout.setOnClickListener(new PlayListItemClickListener(this, item));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PlayListHolder(LayoutInflater.from(context).inflate(R.layout.row_item, null, false));
	}

	@Override
	public Filter getFilter() {
		return new PlayListFilter(this);
	}

	/**
	 * Uses the same row_item layout and view ids as FavoriteVideoAdapter's holder.
	 */
	public class PlayListHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView titleView;
		public ConstraintLayout rowLayout;

		public PlayListHolder(View itemView) {
			super(itemView);

			ImageView favButton = itemView.findViewById(R.id.fav_btn);
			nameView = itemView.findViewById(R.id.m3u_nameTV);
			titleView = itemView.findViewById(R.id.m3u_titleTV);
			ImageView logoView = itemView.findViewById(R.id.m3u_imageViewID);
			rowLayout = itemView.findViewById(R.id.fullrowLayoutID);
		}
	}
}
