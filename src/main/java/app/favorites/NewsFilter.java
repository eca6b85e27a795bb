/*
 * Narrows a NewsAdapter by title. performFiltering builds the matching sublist from allItems, and
 * publishResults installs it as items and redraws the list.
 */
package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.items.AddonItem;

public class NewsFilter extends Filter {
    public final NewsAdapter adapter;

    public NewsFilter(NewsAdapter newsAdapter) {
        super();
        this.adapter = newsAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filter = charSequence.toString().toLowerCase();
        // The result stays local until publishResults shows it on the main thread.
        List<AddonItem> shown;
        // An empty query skips the loop and returns allItems itself, which restores the full list.
        if (filter.isEmpty()) {
            shown = this.adapter.allItems;
        } else {
            ArrayList<AddonItem> filteredList = new ArrayList<AddonItem>();
            // Example: the query "Vote" becomes "vote". It keeps the title "Voters Head Out" and
            // drops "Weather Update"; matches keep the order they have in allItems.
            for (AddonItem video : this.adapter.allItems) {
                // The title is lowercased to match the lowercased query. A null title
                // throws.
                if (video.getTitle().toLowerCase().contains(filter)) {
                    filteredList.add(video);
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
        // The shown list is assigned before notifyDataSetChanged, so the rebound rows read the new
        // list. The cast expects an ArrayList.
        this.adapter.items = ((ArrayList) filterResults.values);
        this.adapter.notifyDataSetChanged();
    }
}
