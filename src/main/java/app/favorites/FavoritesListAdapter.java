/*
 * Lists FavoriteItem rows, each with a name, a title, an image resource and a favorite button that
 * binding always sets green, without asking the DAO. The button is wired to
 * ListRemoveClickListener, which deletes the favorite and drops the row from items. A row tap goes
 * to ListPlayClickListener, which opens a download dialog for the link. The adapter reuses the
 * row_item layout and view ids that ChannelAdapter uses.
 */
package app.favorites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dao.FavoriteDao;
import app.items.FavoriteItem;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class FavoritesListAdapter extends RecyclerView.Adapter implements Filterable {
    public Activity activity;
    /**
     * Shared with ListRemoveClickListener, which removes entries from it directly; no separate
     * full copy is kept.
     */
    public List<FavoriteItem > items;
    public FavoriteDao dao;

    public FavoritesListAdapter(Activity activity, List<FavoriteItem> items) {
        this.activity = activity;
        this.items = items;
        // Binding never queries the DAO; ListRemoveClickListener uses it to delete entries.
        this.dao= Player_FavDatabase.getInstance(activity).favoriteDao();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) holder;
        FavoriteItem item=items.get(position);
        favoritesViewHolder.nameText.setText(item.getName());
        favoritesViewHolder.titleText.setText(item.getTitle());
        favoritesViewHolder.imageView.setImageResource(item.getImage());
        // Set to green on every bind, so a recycled holder whose icon was turned white is reset.
        favoritesViewHolder.favButton.setImageResource(R.drawable.fab_green);

        // The listener captures the FavoriteItem object, so removal finds the row in items with
        // List.remove(Object), which matches by equals, not by position.
        favoritesViewHolder.favButton.setOnClickListener(new ListRemoveClickListener(this, item,favoritesViewHolder));
        favoritesViewHolder.rowLayout.setOnClickListener(new ListPlayClickListener(this, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item,null, false);
        return new FavoritesViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class FavoritesViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public TextView titleText;
        public ConstraintLayout rowLayout;
        public ImageView favButton;

        public FavoritesViewHolder(View itemView) {
            super(itemView);

            this.favButton = itemView.findViewById(R.id.fav_btn);
            this.nameText = itemView.findViewById(R.id.m3u_nameTV);
            this.titleText = itemView.findViewById(R.id.m3u_titleTV);
            this.imageView = itemView.findViewById(R.id.m3u_imageViewID);
            this.rowLayout = itemView.findViewById(R.id.fullrowLayoutID);

        }
    }
}
