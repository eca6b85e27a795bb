/*
 * Toggles an AddonItem's favorite state for FavoriteVideoAdapter. It copies the item's id, title,
 * length and video id into a FavoriteItem and checks favoriteDao. It then adds or removes the
 * FavoriteItem, with the matching icon and toast.
 */
package app.favorites;

import android.view.View;
import android.widget.Toast;

import app.items.AddonItem;
import app.items.FavoriteItem;
import us.pelnovia.configaddons.R;

public class VideoFavoriteClickListener implements View.OnClickListener {
    public final AddonItem item;
    public final FavoriteVideoAdapter.FavoriteVideoHolder holder;
    public final FavoriteVideoAdapter adapter;

    public VideoFavoriteClickListener(FavoriteVideoAdapter adapter, AddonItem item, FavoriteVideoAdapter.FavoriteVideoHolder holder) {
        this.item=item;
        this.holder=holder;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        FavoriteItem fitem = new FavoriteItem();
        int id = item.getId();
        String name = item.getTitle();
        // The length goes into the FavoriteItem's title field and the video id into its link
        // field. ListPlayClickListener later passes that link to the download dialog.
        String length = item.getLength();
        String url = item.getVideoID();

        fitem.setId(id);
        fitem.setName(name);
        fitem.setTitle(length);
        fitem.setLink(url);

        // Any result other than 1 leads to an add, and exactly 1 leads to a remove.
        if (adapter.favoriteDao.isFavorite(id)!=1){
            holder.favButton.setImageResource(R.drawable.fab_green);
            adapter.favoriteDao.addFavorite(fitem);
            Toast.makeText(adapter.activity," Add to Favorite ",Toast.LENGTH_SHORT).show();
        }else {
            holder.favButton.setImageResource(R.drawable.fab_white);
            adapter.favoriteDao.removeFavorite(fitem);
            Toast.makeText(adapter.activity,"Remove From Favorite",Toast.LENGTH_SHORT).show();
        }



    }

}
