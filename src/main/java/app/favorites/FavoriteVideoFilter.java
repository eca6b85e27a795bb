/*
 * Filters the favourite-video adapter by title. performFiltering collects the entries of allItems
 * whose lowercased title contains the lowercased query. publishResults then makes that list the
 * adapter's shown list and refreshes every row.
 */
package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.items.AddonItem;

public class FavoriteVideoFilter extends Filter {
    public final FavoriteVideoAdapter adapter;

    public FavoriteVideoFilter(FavoriteVideoAdapter favoriteVideoAdapter) {
        super();
        this.adapter = favoriteVideoAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filter = charSequence.toString().toLowerCase();
        // The result stays local until publishResults shows it on the main thread.
        List<AddonItem> shown;
        // An empty query returns the allItems reference itself, not a copy, so items and allItems
        // become the same list again.
        if (filter.isEmpty()) {
            shown = this.adapter.allItems;
        } else {
            ArrayList<AddonItem> filteredList = new ArrayList<AddonItem>();
            // Example: the query "Rock" becomes "rock". It keeps the title "Classic ROCK Hits",
            // because "classic rock hits" contains it, and drops "Jazz Night".
            for (AddonItem vid : this.adapter.allItems) {
                // The title is lowercased to match the lowercased query. A null title
                // throws here.
                if (vid.getTitle().toLowerCase().contains(filter)) {
                    filteredList.add(vid);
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
        // items is replaced first and notifyDataSetChanged follows, so getItemCount and the bound
        // rows agree. The cast expects the result to be an ArrayList.
        this.adapter.items = (ArrayList<AddonItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
