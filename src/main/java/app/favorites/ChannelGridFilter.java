/*
 * Filters ChannelGridAdapter's channels by a case-insensitive substring match on the title.
 * performFiltering builds the match list, and publishResults swaps it into adapter.items and
 * redraws the grid.
 */
package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.items.Channel;

public class ChannelGridFilter extends Filter {
    public final ChannelGridAdapter adapter;
    public ChannelGridFilter(ChannelGridAdapter adapter) {
        super();
        this.adapter=adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString().toLowerCase();
        // The result stays local until publishResults shows it on the main thread.
        List<Channel> shown;
        // An empty query yields originalItems itself, so the whole grid returns.
        if (query.isEmpty()) {
            shown = adapter.originalItems;
        } else {
            ArrayList<Channel> filteredList = new ArrayList<>();
            // Matching always scans originalItems, so widening the query after narrowing it works.
            // For example, "sport" keeps "Eurosport 1" but not "Sports" written as "Sp orts".
            for (Channel row : adapter.originalItems) {
                // The title is lowercased to match the lowercased query.
                if (row.getTitle().toLowerCase().contains(query)) {
                    filteredList.add(row);
                }
            }
            shown = filteredList;
        }
        final FilterResults filterResults = new FilterResults();
        filterResults.values = shown;
        return filterResults;
    }
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<Channel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
