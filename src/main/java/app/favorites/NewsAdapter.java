/*
 * Shows news entries (AddonItem values) in a RecyclerView, with a title and a date line, and
 * supports search through NewsFilter. items and allItems start as the same list; the filter reads
 * allItems and replaces items. Each bind gives the row a VideoClickListener for its own entry,
 * which opens the entry when tapped.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.items.AddonItem;
import us.pelnovia.configaddons.R;

public class NewsAdapter extends RecyclerView.Adapter implements Filterable {
	public Context context;
	/**
	 * List currently shown; NewsFilter replaces it with each published result.
	 */
	public List<AddonItem> items;
	/**
	 * Unfiltered source for NewsFilter. An empty query puts this same reference back into items.
	 */
	public List<AddonItem> allItems;

	public NewsAdapter(Context context, List<AddonItem> items, RecyclerView recyclerView) {
		this.context = context;
		this.items = items;
		allItems = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NewsHolder newsHolder = (NewsHolder) holder;
		AddonItem video = items.get(position);

		newsHolder.titleView.setText(video.getTitle());
		// The date label is filled from getLength, so the length field carries the date text for
		// news entries.
		newsHolder.dateView.setText(video.getLength());
		// The listener is rebuilt on each bind, so a recycled row opens the entry it now shows.
		newsHolder.rowLayout.setOnClickListener(new VideoClickListener(this, video));

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.news_view, null, false));
	}

	@Override
	public Filter getFilter() {
		return new NewsFilter(this);
	}

	public class NewsHolder extends RecyclerView.ViewHolder {


		public TextView titleView;
		public TextView dateView;
		public ConstraintLayout rowLayout;

		public NewsHolder(View itemView) {
			super(itemView);

			titleView = itemView.findViewById(R.id.newsTitleTV);
			dateView = itemView.findViewById(R.id.newsDateTV);
			rowLayout = itemView.findViewById(R.id.fullNewsLayout);
		}
	}
}
