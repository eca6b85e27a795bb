/*
 * Lists favourite addon videos in a RecyclerView and supports text search. items (what is shown)
 * and allItems (the full set) start as the same list. FavoriteVideoFilter reads allItems, replaces
 * items with its result and calls notifyDataSetChanged so the rows rebind. Each bind asks the
 * favourite DAO whether the item is a favourite to colour its star, and attaches new listeners for
 * favouriting and playback.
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
import app.items.AddonItem;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class FavoriteVideoAdapter extends RecyclerView.Adapter implements Filterable {
    public Activity activity;
    /**
     * Source list that the filter searches. It is never reassigned in this class, so an empty
     * query puts the full list back on screen.
     */
    public List<AddonItem> allItems;
    public FavoriteDao favoriteDao;
    /**
     * List currently shown. getItemCount and onBindViewHolder both index into it, so it must only
     * be swapped together with a data-set notification.
     */
    public List<AddonItem> items;

    public FavoriteVideoAdapter(Activity activity, List<AddonItem> list, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = list;
        this.allItems = list;
        // The DAO is fetched once per adapter and then used by every bind.
        this.favoriteDao= Player_FavDatabase.getInstance(activity).favoriteDao();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavoriteVideoHolder favoriteVideoHolder = (FavoriteVideoHolder) viewHolder;
        AddonItem item = this.items.get(i);
        favoriteVideoHolder.nameView.setText(item.getTitle());
        favoriteVideoHolder.lengthView.setText(item.getLength());
        // A result of 1 means the item is a favourite and gets a green star. Any other value, such
        // as 0, gets a white one. The check runs on every bind, so a recycled row always shows the
        // state of its new item.
        if (this.favoriteDao.isFavorite(item.getId()) == 1) {
            favoriteVideoHolder.favButton.setImageResource(R.drawable.fab_green);

        } else {
            favoriteVideoHolder.favButton.setImageResource(R.drawable.fab_white);
        }
        // New listeners are created on each bind, so a recycled holder acts on the item at
        // position i and not on the item it showed before.
        favoriteVideoHolder.favButton.setOnClickListener(new VideoFavoriteClickListener(this, item, favoriteVideoHolder));
        favoriteVideoHolder.rowLayout.setOnClickListener(new VideoPlayClickListener(this, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FavoriteVideoHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_item, null, false));
    }

    @Override
    public Filter getFilter() {
        return new FavoriteVideoFilter(this);
    }

    public class FavoriteVideoHolder extends RecyclerView.ViewHolder {
        public ImageView favButton;
        public ConstraintLayout rowLayout;
        public TextView lengthView;
        public TextView nameView;

        public FavoriteVideoHolder(View view) {
            super(view);
            this.favButton = view.findViewById(R.id.fav_btn);
            this.nameView = view.findViewById(R.id.m3u_nameTV);
            this.lengthView = view.findViewById(R.id.m3u_titleTV);
            this.rowLayout = view.findViewById(R.id.fullrowLayoutID);
        }
    }
}
