/*
 * Filters a PlayListAdapter by channel name rather than title. performFiltering keeps the entries
 * of allItems whose lowercased name contains the lowercased query, and publishResults installs
 * that list and refreshes the rows.
 */
package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.items.ChannelItem;

public class PlayListFilter extends Filter {
    public final PlayListAdapter adapter;

    public PlayListFilter(PlayListAdapter playListAdapter) {
        super();
        this.adapter = playListAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filter = charSequence.toString().toLowerCase();
        // The result stays local until publishResults shows it on the main thread.
        List<ChannelItem> shown;
        // An empty query returns allItems unchanged, so clearing the search shows every channel
        // again.
        if (filter.isEmpty()) {
            shown = this.adapter.allItems;
        } else {
            ArrayList<ChannelItem> filteredList = new ArrayList<>();
            // Example: the query "BBC" becomes "bbc". It keeps a channel named "bbc One" and drops
            // "CNN"; the order of allItems is kept.
            for (ChannelItem channel : this.adapter.allItems) {
                // The name is lowercased to match the lowercased query. A null name throws.
                if (channel.getName().toLowerCase().contains(filter)) {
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
        // The cast expects an ArrayList, and the assignment must come before notifyDataSetChanged
        // so the rebind reads the new list.
        this.adapter.items = (ArrayList<ChannelItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
