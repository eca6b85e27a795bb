/*
 * Shows Channel objects in a grid, each with a title, a Picasso-loaded logo and a favorite icon
 * coloured from FavoriteChannelDao. Tapping a cell goes through ChannelGridSelectListener to the
 * ChannelSelectListener passed in, carrying the bound position. Tapping the icon goes to
 * ChannelGridFavoriteClickListener. ChannelGridFilter narrows items by title, while originalItems
 * keeps the full list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.core.AppState;
import app.dao.FavoriteChannelDao;
import app.db.DatabaseHelper;
import app.items.Channel;
import app.listeners.ChannelSelectListener;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class ChannelGridAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public Activity activity;
    public List<Channel> items;
    /**
     * Same object as items at construction. The filter reads only this list and replaces items.
     */
    public List<Channel> originalItems;
    /**
     * Receives positions that index items as it stood at bind time, which may be a filtered list.
     */
    public ChannelSelectListener listener;
    public FavoriteChannelDao dao;
    public ChannelGridAdapter(Context context, Activity activity, List<Channel> items, RecyclerView recyclerView, ChannelSelectListener listener) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        new DatabaseHelper(context);
        this.originalItems = items;
        this.listener=listener;
        this.dao=Player_FavDatabase.getInstance(activity).favoriteChannelDao();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChannelGridViewHolder channelViewHolder = (ChannelGridViewHolder) holder;
        final Channel currentChannel = items.get(position);
        new AppState(activity);
        channelViewHolder.titleText.setText(currentChannel.getTitle());

        // getLogoUrl() must not be null, since isEmpty() is called on it. An empty URL gets the
        // fallback TV icon without any network request.
        if(currentChannel.getLogoUrl().isEmpty()){
            channelViewHolder.imageView.setImageResource(R.drawable.ic_baseline_tv_24);
        }else{
            final RequestCreator req = Picasso.get().load(currentChannel.getLogoUrl());
            // The same fallback drawable serves as placeholder and error image.
            req.placeholder(R.drawable.ic_baseline_tv_24);
            req.error(R.drawable.ic_baseline_tv_24);
            // The loaded logo appears at once, without Picasso's fade-in.
            req.noFade();
            req.into(channelViewHolder.imageView, null);
        }

        // The position is captured rather than the Channel, so the tap reports an index into the
        // list that was bound.
        channelViewHolder.container.setOnClickListener(new ChannelGridSelectListener(this, position));

        // The favorite state is keyed by getIdChaine() and re-read on every bind, so recycled
        // cells show the right icon.
        if (dao.isFavorite(currentChannel.getIdChaine())==1){
            channelViewHolder.favIcon.setImageResource(R.drawable.fab_green);
        }else {
            channelViewHolder.favIcon.setImageResource(R.drawable.fab_white);
        }
        channelViewHolder.favIcon.setOnClickListener(new ChannelGridFavoriteClickListener(this, currentChannel,channelViewHolder));

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_itemgrid,null, false);
        return new ChannelGridViewHolder(view);
    }
    @Override
    public Filter getFilter() {
        return new ChannelGridFilter(this);
    }

    public class ChannelGridViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView titleText;
        public LinearLayout container;
        public ImageView favIcon;



        public ChannelGridViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.textID);
            this.imageView = itemView.findViewById(R.id.image_viewID);
            this.container = itemView.findViewById(R.id.Listitemgrid);
            this.favIcon = itemView.findViewById(R.id.favID);

        }
    }
}
