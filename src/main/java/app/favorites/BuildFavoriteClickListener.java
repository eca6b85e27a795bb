/*
 * Toggles one BuildItem's favorite state. It copies the item's id, name, date and link into a
 * FavoriteItem, then asks the adapter's DAO whether that id is stored. It then adds or removes the
 * FavoriteItem, switches the button icon to match and shows a toast.
 */
package app.favorites;

import android.view.View;
import android.widget.Toast;

import app.items.BuildItem;
import app.items.FavoriteItem;
import us.pelnovia.configaddons.R;

public class BuildFavoriteClickListener implements View.OnClickListener {
    public final BuildItem item;
    public final BuildAdapter.BuildViewHolder holder;
    public final BuildAdapter adapter;
    public BuildFavoriteClickListener(BuildAdapter adapter,BuildItem item, BuildAdapter.BuildViewHolder holder) {
        this.item=item;
        this.holder=holder;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        FavoriteItem fitem = new FavoriteItem();
        int id = item.getId();
        String name = item.getName();
        String pdate = item.getPdate();
        String url = item.getLink();

        fitem.setId(id);
        fitem.setName(name);
        // The publish date is stored in the FavoriteItem's title field.
        fitem.setTitle(pdate);
        fitem.setLink(url);

        // Any result other than 1 counts as not stored, so the click adds; exactly 1 removes. The
        // icon changes before the DAO call.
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
