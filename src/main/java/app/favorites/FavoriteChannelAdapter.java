/*
 * Binds favorite channels into rows of list_itemgrid. Each logo is loaded with Picasso, the
 * favorite button is coloured from a database lookup made on every bind, and tap listeners are
 * attached per row. Filtering replaces items with a list ChannelFilter builds from allItems and
 * then redraws; allItems itself is never changed here. Both fields start as the same list object,
 * so the caller's list is shown without copying.
 */
package app.favorites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.core.AppState;
import app.dao.FavoriteChannelDao;
import app.items.FavoriteChannel;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

/**
 * Channel list with logo, title and favorite state. items is the shown list; allItems is the
 * unfiltered list ChannelFilter restores on an empty query.
 */
public class FavoriteChannelAdapter extends RecyclerView.Adapter implements Filterable {

	 public Activity activity;
	 public List<FavoriteChannel> allItems;
	/**
	 * onBindViewHolder uses this, so every bind runs one count query on the main thread.
	 */
	public FavoriteChannelDao favoriteDao;
	public List<FavoriteChannel> items;


	public FavoriteChannelAdapter(Activity activity, RecyclerView recyclerView, List<FavoriteChannel> list ) {

		this.activity = activity;

		// items and allItems are the same object until a non-empty query replaces items with a
		// filtered list.
		this.items = list;
		this.allItems = list;
         // This must yield a FavoriteChannelDaoImpl, because FavoriteToggleListener casts to it.
         this.favoriteDao= Player_FavDatabase.getInstance(activity).favoriteChannelDao();

	}

	@Override
	public int getItemCount() {
		// Counts the shown list, so after filtering only the matching channels are laid out.
		return items.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		ChannelHolder channelHolder = (ChannelHolder) viewHolder;
		FavoriteChannel channel = items.get(i);
		// The new AppState is discarded. Only its constructor's effects remain, and they repeat on
		// every bind.
		new AppState(this.activity);

		channelHolder.titleView.setText(this.items.get(i).getTitle());

		// An empty logo URL skips Picasso and shows the default TV icon. A null URL throws here.
		if (channel.getLogoUrl().isEmpty()) {
			channelHolder.logoView.setImageResource(R.drawable.ic_baseline_tv_24);
		} else {
			// The TV icon serves as placeholder and error image, so a recycled row shows it
			// instead of the previous row's logo while loading or on failure.
			Picasso.get()
					.load(channel.getLogoUrl())
					.placeholder(R.drawable.ic_baseline_tv_24)
					.error(R.drawable.ic_baseline_tv_24)
					.noFade()
					.into(channelHolder.logoView, null);
		}

		// Only a result of 1 counts as favorite.
		if (this.favoriteDao.isFavorite(channel.getId_chaine()) == 1) {
			channelHolder.favButton.setImageResource(R.drawable.fab_green);

		} else {
			channelHolder.favButton.setImageResource(R.drawable.fab_white);
		}
		// Both listeners are rebuilt on each bind so they refer to the channel now shown in this
		// recycled holder.
		channelHolder.favButton.setOnClickListener(new FavoriteToggleListener(this, channelHolder, channel));
		channelHolder.rowLayout.setOnClickListener(new ChannelClickListener(this, channel));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Each holder looks up its four views once when it is created, and later binds reuse them.
		return new ChannelHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_itemgrid, null));
	}

	@Override
	public Filter getFilter() {
		// Each call builds a new filter bound to this adapter.
		return new ChannelFilter(this);
	}


	 /**
	  * As an inner class, each holder keeps a reference to its adapter, and its four fields are
	  * the row's views.
	  */
	 public class ChannelHolder extends RecyclerView.ViewHolder {
		public ImageView favButton;
		public LinearLayout rowLayout;

		 public TextView titleView;
		 public ImageView logoView;

		public ChannelHolder(View view) {
			super(view);
			this.favButton = view.findViewById(R.id.favID);
			this.titleView = view.findViewById(R.id.textID);
			this.logoView = view.findViewById(R.id.image_viewID);
			this.rowLayout = view.findViewById(R.id.Listitemgrid);

		}
	}

	/**
	 * Filters FavoriteChannelAdapter by title. performFiltering runs on a worker thread;
	 * publishResults runs on the main thread and redraws.
	 */
	public static class ChannelFilter extends Filter {
	    /**
	     * The filter reads allItems and writes items through this reference.
	     */
	    public final FavoriteChannelAdapter adapter;

	    public ChannelFilter(FavoriteChannelAdapter favoriteChannelAdapter) {
	        super();
	        this.adapter = favoriteChannelAdapter;
	    }

	    @Override
	    public FilterResults performFiltering(CharSequence charSequence) {
	        // Both the query and the titles are lowercased, so the match ignores case: the query
	        // News matches BBC News and news24 but not Sports.
	        String filter = charSequence.toString().toLowerCase();
	        // The result stays local until publishResults shows it on the main thread.
	        List<FavoriteChannel> shown;
	        // An empty query puts back allItems itself, not a copy.
	        if (filter.isEmpty()) {
	            shown = this.adapter.allItems;
	        } else {
	            ArrayList<FavoriteChannel> filteredList = new ArrayList<FavoriteChannel>();
	            for (FavoriteChannel channel : this.adapter.allItems) {
	                // The title is lowercased to match the lowercased query. A null title
	                // throws.
	                if (channel.getTitle().toLowerCase().contains(filter)) {
	                    filteredList.add(channel);
	                }
	            }
	            shown = filteredList;
	        }

	        FilterResults filterResults = new FilterResults();
	        filterResults.values = shown;
	        return filterResults;
	    }

	    @Override
	    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
	        // The list passed to the constructor must be an ArrayList, because an empty query
	        // publishes allItems through this cast.
	        this.adapter.items = (ArrayList<FavoriteChannel>) filterResults.values;
	        // Redraws every row, because the shown list may have changed at any position.
	        this.adapter.notifyDataSetChanged();
	    }
	}
}
