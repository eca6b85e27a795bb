/*
 * Filters BuildAdapter's rows by a case-insensitive substring match on the name. performFiltering
 * builds the match list, and publishResults swaps it into adapter.items and redraws the view.
 */
package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.items.BuildItem;

public class BuildFilter extends Filter {
    public final BuildAdapter adapter;
    public BuildFilter(BuildAdapter adapter) {
        super();
        this.adapter=adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString().toLowerCase();
        // The result stays local until publishResults shows it on the main thread.
        List<BuildItem> shown;
        // An empty query yields originalItems itself, not a copy.
        if (query.isEmpty()) {
            shown = adapter.originalItems;
        } else {
            ArrayList<BuildItem> filteredList = new ArrayList<>();
            // Matching always starts from originalItems, so widening the query after narrowing it
            // works. For example, the query "ab" keeps "Tabby" but not "Bat".
            for (BuildItem row : adapter.originalItems) {
                // The name is lowercased to match the lowercased query.
                if (row.getName().toLowerCase().contains(query)) {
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
        adapter.items = (ArrayList<BuildItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
