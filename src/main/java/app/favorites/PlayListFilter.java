package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;

import app.items.ChannelItem;

/**
 * Filters PlayListAdapter by name, not title.
 */
public class PlayListFilter extends Filter {
    public final PlayListAdapter adapter;

    public PlayListFilter(PlayListAdapter playListAdapter) {
        super();
        this.adapter = playListAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filter = charSequence.toString();
        // An empty query puts back allItems itself, not a copy.
        if (filter.isEmpty()) {
            this.adapter.items = this.adapter.allItems;
        } else {
            ArrayList<ChannelItem> filteredList = new ArrayList<>();
            for (ChannelItem channel : this.adapter.allItems) {
                // Only the name is lowercased; the query is compared as given. A null name throws.
                if (channel.getName().toLowerCase().contains(filter)) {
                    filteredList.add(channel);
                }
            }
            this.adapter.items = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = this.adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the main thread to swap in the result and redraw all rows.
        this.adapter.items = (ArrayList<ChannelItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
