/*
 * Shows saved playlists, each with its name, its id shown as a path, an item count from
 * DatabaseHelper, and an icon that marks a remote or a local source. The list can be filtered by
 * name. Each bind attaches a PlaylistOpenListener to the row and a PlaylistMenuListener to the
 * option button; the menu listener builds a PlaylistMenuItemListener from this adapter's inner
 * class. items is the shown list and allItems the full one; they start as the same reference and
 * differ once the filter publishes a result.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseHelper;
import app.items.Playlist;
import us.pelnovia.configaddons.R;

public class PlaylistAdapter extends RecyclerView.Adapter implements Filterable {
	public Context context;
	public List<Playlist> items;
	public List<Playlist> allItems;
	/**
	 * Created from the adapter's context, and used on every bind to count the stored items of a
	 * playlist.
	 */
	public DatabaseHelper dbHelper;
	/**
	 * Kept so PlaylistMenuListener can pass it on to the menu item listener.
	 */
	public RecyclerView recyclerView;

	public PlaylistAdapter(Context context, List<Playlist> items, RecyclerView recyclerView) {
		this.context = context;
		this.items = items;
		this.dbHelper = new DatabaseHelper(context);
		this.allItems = items;
		this.recyclerView = recyclerView;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PlaylistHolder playlistHolder = (PlaylistHolder) holder;
		Playlist playlist = items.get(position);

		playlistHolder.nameView.setText(playlist.getCat_name());
		// The playlist id doubles as the shown path, the key for the item count and the input to
		// the remote-or-local check below.
		playlistHolder.pathView.setText(playlist.getId_playlist());
		// Example: a playlist with 12 stored items reads "Total item : 12". The count is queried
		// again each time the row is bound.
		playlistHolder.countView.setText("Total item : "+String.valueOf(dbHelper.countPlaylistItems( playlist.getId_playlist())));
		if(playlist.getId_playlist().contains("http://")||playlist.getId_playlist().contains("https://")){
			playlistHolder.imageView.setImageResource(R.drawable.link_variant);
		}else{
			playlistHolder.imageView.setImageResource(R.drawable.file_document);
		}
		playlistHolder.rowLayout.setOnClickListener(new PlaylistOpenListener(this, playlist));
		playlistHolder.optionButton.setOnClickListener(new PlaylistMenuListener(this, playlistHolder, playlist));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PlaylistHolder(LayoutInflater.from(context).inflate(R.layout.list_itemplaylist, null, false));
	}

	@Override
	public Filter getFilter() {
		// Each call makes a new anonymous filter. It is an inner class of this adapter, so
		// publishResults writes the outer items field directly.
		return new Filter() {
			@Override
			public FilterResults performFiltering(CharSequence charSequence) {
				String filter = charSequence.toString().toLowerCase();
				// The result stays local until publishResults shows it on the main thread.
				List<Playlist> shown;
				// An empty query gives back allItems; any other query matches playlists by
				// lowercased category name.
				if (filter.isEmpty()) {
					shown = allItems;
				} else {
					ArrayList<Playlist> filteredPlaylist = new ArrayList<>();

					// Example: the query "Sport" becomes "sport". It keeps "Live SPORTS" and drops
					// "Movies".
					for (Playlist playlist : allItems) {

						// The name is lowercased to match the lowercased query. A null name
						// throws.
						if (playlist.getCat_name().toLowerCase().contains(filter)) {
							filteredPlaylist.add(playlist);
						}
					}
					shown = filteredPlaylist;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = shown;
				return filterResults;
			}

			@Override
			public void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// The outer items field is replaced, and then every row is refreshed so
				// getItemCount and the bound rows agree.
				items = (ArrayList<Playlist>) filterResults.values;
				notifyDataSetChanged();
			}
		};
	}

	public class PlaylistHolder extends RecyclerView.ViewHolder {
		public ImageView optionButton;
		public TextView nameView;
		public ImageView imageView;
		public LinearLayout rowLayout;
		public TextView pathView;
		public TextView countView;

		public PlaylistHolder(View itemView) {
			super(itemView);

			optionButton = itemView.findViewById(R.id.optionID);
			nameView = itemView.findViewById(R.id.textID);
			imageView = itemView.findViewById(R.id.image_viewPid);
			rowLayout = itemView.findViewById(R.id.Listitem);
			pathView = itemView.findViewById(R.id.pathID);
			countView = itemView.findViewById(R.id.playlistitemnumber);

		}
	}

	/**
	 * Handles clicks on items of a row's option menu. PlaylistMenuListener creates one for each
	 * tap on the option button.
	 */
	public class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
		public Playlist playlist;
		public Context context;

		public PlaylistMenuItemListener(final Playlist playlist, Context context, RecyclerView recyclerView) {
			this.playlist = playlist;
			this.context = context;
		}

		/**
		 * Returning false tells PopupMenu that the click was not handled here.
		 */
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			return false;
		}

	}
}
