/*
 * Shows home-screen channel tiles, each with an image resource and a name. A tap notifies AppState
 * and then passes the tile's adapter position to a ChannelSelectListener. Unlike the list adapters
 * here, the click listener is attached once in each holder's constructor, so the position is read
 * when the tap happens rather than captured at bind time.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.AppState;
import app.listeners.ChannelSelectListener;
import app.items.ChannelItem;
import app.ui.ClickAware;
import us.pelnovia.configaddons.R;

public class HomeAdapter extends RecyclerView.Adapter {
	public ChannelSelectListener callback;
	public Context context;
	public List<ChannelItem> items;

	public HomeAdapter(Context context, List<ChannelItem> list, RecyclerView recyclerView, ClickAware clickAware) {
		this.context = context;
		this.items = list;
		// The ClickAware passed in must also implement ChannelSelectListener, or this cast throws
		// ClassCastException when the adapter is built.
		this.callback = (ChannelSelectListener) clickAware;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		HomeHolder homeHolder = (HomeHolder) viewHolder;
		// getImage must return a drawable resource id, because setImageResource takes one.
		homeHolder.imageView.setImageResource(this.items.get(i).getImage());
		homeHolder.nameView.setText(this.items.get(i).getName());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new HomeHolder(LayoutInflater.from(this.context).inflate(R.layout.home_view, null, false));
	}

	public class HomeHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView nameView;

		public HomeHolder(View view) {
			super(view);
			this.imageView = view.findViewById(R.id.imageView);
			this.nameView = view.findViewById(R.id.nameTxtId);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AppState.onItemClicked();
					// getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the tap
					// arrives while the data is changing, and the callback receives that value
					// unchanged.
					HomeAdapter.this.callback.onChannelSelected(HomeHolder.this.getAdapterPosition());
				}
			});
		}
	}
}
