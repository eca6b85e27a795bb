/*
 * Removes a favorite when its button is tapped. It deletes the item through the DAO, shows a
 * toast, turns the icon white, then removes the item from the adapter's list and redraws the view.
 */
package app.favorites;

import android.view.View;
import android.widget.Toast;

import app.items.FavoriteItem;
import us.pelnovia.configaddons.R;

public class ListRemoveClickListener implements View.OnClickListener {
    public final FavoriteItem item;
    public final FavoritesListAdapter.FavoritesViewHolder holder;
    public final FavoritesListAdapter adapter;

    public ListRemoveClickListener(FavoritesListAdapter adapter, FavoriteItem item, FavoritesListAdapter.FavoritesViewHolder holder) {
        this.item=item;
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        // No isFavorite check is made: the item is removed whatever its stored state.
        adapter.dao.removeFavorite(item);
        Toast.makeText(adapter.activity,"Remove from Favorite",Toast.LENGTH_SHORT).show();
        holder.favButton.setImageResource(R.drawable.fab_white);
        // The row leaves the list, so no later bind shows it as a favorite again.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();


    }

}
