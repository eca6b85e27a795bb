package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;

import app.items.BuildItem;

/**
 * Filters builds by a substring of their name.
 */
public class BuildFilter extends Filter {
    public final BuildAdapter adapter;
    public BuildFilter(BuildAdapter adapter) {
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
            ArrayList<BuildItem> filteredList = new ArrayList<>();
            for (BuildItem row : adapter.originalItems) {
                // Only the name is lowercased. The query is compared as given.
                if (row.getName().toLowerCase().contains(query)) {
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
        adapter.items = (ArrayList<BuildItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
