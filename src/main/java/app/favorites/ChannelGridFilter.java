package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;

import app.items.Channel;

/**
 * Filters grid channels by a substring of their title.
 */
public class ChannelGridFilter extends Filter {
    public final ChannelGridAdapter adapter;
    public ChannelGridFilter(ChannelGridAdapter adapter) {
        super();
        this.adapter=adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        // An empty query restores the full list.
        if (query.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {
            ArrayList<Channel> filteredList = new ArrayList<>();
            for (Channel row : adapter.originalItems) {
                // Only the title is lowercased. The query is compared as given.
                if (row.getTitle().toLowerCase().contains(query)) {
                    filteredList.add(row);
                }
            }
            adapter.items = filteredList;
        }
        final FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // This cast requires the constructor's list to be an ArrayList, because an empty query
        // publishes originalItems itself.
        adapter.items = (ArrayList<Channel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
