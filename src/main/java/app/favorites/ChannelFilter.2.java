package app.favorites;

import android.widget.Filter;

import java.util.ArrayList;

import model.Channel2;

/**
 * Filters ChannelAdapter2 by title. performFiltering runs on a worker thread; publishResults runs
 * on the main thread and redraws.
 */
public class ChannelFilter extends Filter {
    public final ChannelAdapter2 adapter;

    public ChannelFilter(ChannelAdapter2 channelAdapter2) {
        super();
        this.adapter = channelAdapter2;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filter = charSequence.toString();
        // An empty query puts back allItems itself, not a copy.
        if (filter.isEmpty()) {
            this.adapter.items = this.adapter.allItems;
        } else {
            ArrayList<Channel2> filteredList = new ArrayList<Channel2>();
            for (Channel2 channel : this.adapter.allItems) {
                // Only the title is lowercased; the query is compared as given. A null title
                // throws.
                if (channel.getTitle().toLowerCase().contains(filter)) {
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
        this.adapter.items = (ArrayList<Channel2>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
