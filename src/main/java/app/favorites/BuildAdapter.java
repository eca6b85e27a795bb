/*
 * Binds a list of BuildItem rows into a RecyclerView. Each row gets a Picasso-loaded image, its
 * name and date, and a favorite button coloured from FavoriteDao. Each bind attaches two listeners
 * that hold this adapter: BuildFavoriteClickListener toggles the favorite, and
 * BuildPlayClickListener opens a download dialog for the item's link. getFilter returns a
 * BuildFilter, which reads originalItems and replaces items with the matches, so items is what the
 * view shows and originalItems keeps the full list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.dao.FavoriteDao;
import app.items.BuildItem;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class BuildAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<BuildItem> items;
    /**
     * Starts as the same list object as items. Filtering reassigns items but only reads this list,
     * so an empty query brings back the full list.
     */
    public List<BuildItem> originalItems;
    public FavoriteDao dao;


    public BuildAdapter(Context context, List<BuildItem> items, RecyclerView recyclerView, Activity activity) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
        // The DAO is fetched once here and reached by both listener types through this public
        // field.
        this.dao= Player_FavDatabase.getInstance(activity).favoriteDao();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BuildViewHolder buildViewHolder = (BuildViewHolder) holder;
        BuildItem item=items.get(position);
        // Picasso loads the URL asynchronously, and the placeholder animation stays in the
        // ImageView until the image arrives.
        RequestCreator req = Picasso.get().load(item.getUrl());
        req.placeholder(R.drawable.progress_animation);

        req.into(buildViewHolder.imageView, null);

        buildViewHolder.titleText.setText(items.get(position).getName());
        buildViewHolder.dateText.setText(items.get(position).getPdate());

        // The DAO is queried on every bind, so a recycled holder gets a green or white icon for
        // its new item instead of keeping the previous row's.
        if (dao.isFavorite(item.getId())==1){
            buildViewHolder.favButton.setImageResource(R.drawable.fab_green);
        }else {
            buildViewHolder.favButton.setImageResource(R.drawable.fab_white);
        }
        // Listeners are created per bind so that each one captures the current item and holder,
        // replacing those left by an earlier bind of a recycled holder.
        buildViewHolder.favButton.setOnClickListener(new BuildFavoriteClickListener(this, item,buildViewHolder));
        buildViewHolder.rowLayout.setOnClickListener(new BuildPlayClickListener(this, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_build,null, false);
        return new BuildViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new BuildFilter(this);
    }

    public class BuildViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView titleText;
        public TextView dateText;
        public RelativeLayout rowLayout;
        public ImageView favButton;

        public BuildViewHolder(View itemView) {
            super(itemView);
            this.favButton = itemView.findViewById(R.id.fav_btn);
            this.titleText = itemView.findViewById(R.id.buildTxtTV);
            this.dateText = itemView.findViewById(R.id.build_titleTV);
            this.imageView = itemView.findViewById(R.id.build_imageViewID);
            this.rowLayout = itemView.findViewById(R.id.fullBuildLayout);

        }
    }
}
