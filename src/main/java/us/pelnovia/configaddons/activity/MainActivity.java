/*
 * Home screen. It builds five fixed sections, shows them in a three-column grid through
 * HomeAdapter with itself as the tap listener, and adds MoreFragment below on first creation. A
 * section tap arrives in onChannelSelected, which opens the matching screen or the URL download
 * dialog.
 */
package us.pelnovia.configaddons.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.AppState;
import app.download.UrlDownloader;
import app.favorites.HomeAdapter;
import app.items.ChannelItem;
import app.listeners.ChannelSelectListener;
import app.ui.ClickAware;
import app.ui.MoreFragment;
import us.pelnovia.configaddons.R;

/**
 * Home: a grid of the app's sections, and the More menu below it.
 */
public class MainActivity extends ClickAware implements ChannelSelectListener {
    public ArrayList<ChannelItem> sections = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sets the shared appContext that AppState's static helpers need before they are used.
        new AppState(this);
        // The cases 0 to 4 in onChannelSelected follow this order, so reordering the sections
        // needs the same change in the switch.
        sections.add(new ChannelItem(0, "", "Movies", "home", R.drawable.b1));
        sections.add(new ChannelItem(1, "", "Favourites", "home", R.drawable.b2));
        sections.add(new ChannelItem(2, "", "Favourite channels", "home", R.drawable.b3));
        sections.add(new ChannelItem(3, "", "Playlists", "home", R.drawable.b4));
        sections.add(new ChannelItem(4, "", "Download by URL", "home", R.drawable.b6));
        RecyclerView grid = findViewById(R.id.homeRecyclerID);
        // Three columns, so the five sections fill one row of three and one of two.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new HomeAdapter(this, sections, grid, this));
        // A saved state means the fragment manager restores MoreFragment itself, and adding it
        // again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.moreContainerID, new MoreFragment()).commit();
        }
    }

    @Override
    public void onChannelSelected(int position) {
        switch (position) {
            case 0:
                // More_Activity reads pos: 9 opens the movie repositories, 13 the favorites and 21
                // the favorite channels.
                startActivity(new Intent(this, More_Activity.class).putExtra("pos", 9));
                break;
            case 1:
                startActivity(new Intent(this, More_Activity.class).putExtra("pos", 13));
                break;
            case 2:
                startActivity(new Intent(this, More_Activity.class).putExtra("pos", 21));
                break;
            case 3:
                // The pid and pn extras are sent empty.
                startActivity(new Intent(this, PlayListActvity.class).putExtra("pid", "").putExtra("pn", ""));
                break;
            case 4:
                // Any position outside 0 to 4 matches no case and does nothing.
                new UrlDownloader().show(this);
                break;
        }
    }
}
