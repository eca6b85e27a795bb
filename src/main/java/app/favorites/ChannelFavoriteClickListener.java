/*
 * Toggles one ChannelItem's favorite state. It copies the item's id, name, title, link and image
 * id into a FavoriteItem, then checks the adapter's DAO. It then adds or removes the FavoriteItem,
 * sets the green or white icon and shows a toast.
 */
package app.favorites;

import android.view.View;
import android.widget.Toast;

import app.items.ChannelItem;
import app.items.FavoriteItem;
import us.pelnovia.configaddons.R;

public class ChannelFavoriteClickListener implements View.OnClickListener {
    public final ChannelItem item;
    public final ChannelAdapter.ChannelViewHolder holder;
    public final ChannelAdapter adapter;
    public ChannelFavoriteClickListener(ChannelAdapter adapter, ChannelItem item, ChannelAdapter.ChannelViewHolder holder) {
        this.item=item;
        this.holder=holder;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        FavoriteItem fitem = new FavoriteItem();
        int id = item.getId();
        String name = item.getName();
        String title = item.getTitle();
        String url = item.getLink();
        // The image resource id is also copied, because FavoritesListAdapter sets its row image
        // from getImage().
        int image = item.getImage();

        fitem.setId(id);
        fitem.setName(name);
        fitem.setTitle(title);
        fitem.setLink(url);
        fitem.setImage(image);
        // Any result other than 1 leads to an add, and 1 leads to a remove; the icon is set before
        // the DAO call.
        if (adapter.dao.isFavorite(id)!=1){
            holder.favButton.setImageResource(R.drawable.fab_green);
            adapter.dao.addFavorite(fitem);
            Toast.makeText(adapter.context," Add to Favorite ",Toast.LENGTH_SHORT).show();
        }else {
            holder.favButton.setImageResource(R.drawable.fab_white);
            adapter.dao.removeFavorite(fitem);
            Toast.makeText(adapter.context,"Remove From Favorite",Toast.LENGTH_SHORT).show();
        }
    }
}
