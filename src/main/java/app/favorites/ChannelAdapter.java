/*
 * Binds ChannelItem rows into a RecyclerView. Each row shows an image from a drawable resource id,
 * a name, a title and a favorite button coloured from FavoriteDao. Each bind attaches
 * ChannelFavoriteClickListener to toggle the favorite and ChannelPlayClickListener to open a
 * download dialog for the link. getFilter returns a ChannelFilter, which reads originalItems and
 * replaces items with the name matches, so items is what the view shows.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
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
import app.items.ChannelItem;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class ChannelAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ChannelItem> items;
    public List<ChannelItem> originalItems;
    public FavoriteDao dao;

    public ChannelAdapter(Context context, List<ChannelItem> items, RecyclerView recyclerView, Activity activity) {
        this.context = context;
        this.items = items;
        // Starts as the same object as items. The filter reads only this list, so an empty query
        // restores the full set.
        this.originalItems = items;
        this.dao= Player_FavDatabase.getInstance(activity).favoriteDao();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        ChannelItem item=items.get(position);
        // The image is a resource id held by the item and set directly, so no network load is
        // involved.
        channelViewHolder.imageView.setImageResource(items.get(position).getImage());
        channelViewHolder.nameText.setText(items.get(position).getName());
        channelViewHolder.titleText.setText(items.get(position).getTitle());

        // Re-read on every bind so that a recycled holder's icon matches the current item's stored
        // state.
        if (dao.isFavorite(item.getId())==1){
            channelViewHolder.favButton.setImageResource(R.drawable.fab_green);
        }else {
            channelViewHolder.favButton.setImageResource(R.drawable.fab_white);
        }
        // Fresh listeners per bind capture this row's item and holder, replacing any from a
        // previous bind.
        channelViewHolder.favButton.setOnClickListener(new ChannelFavoriteClickListener(this, item,channelViewHolder));
        channelViewHolder.rowLayout.setOnClickListener(new ChannelPlayClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item,null, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new ChannelFilter(this);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView nameText;
        public TextView titleText;
        public ConstraintLayout rowLayout;
        public ImageView favButton;


        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.favButton = itemView.findViewById(R.id.fav_btn);
            this.nameText = itemView.findViewById(R.id.m3u_nameTV);
            this.titleText = itemView.findViewById(R.id.m3u_titleTV);
            this.imageView = itemView.findViewById(R.id.m3u_imageViewID);
            this.rowLayout = itemView.findViewById(R.id.fullrowLayoutID);
        }


    }

}
