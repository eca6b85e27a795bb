/*
 * Loads the channels of the pid playlist from DatabaseHelper in stored order into a three-column
 * grid, with itself as the tap listener. A tap opens PlayerAct with the chosen channel's path.
 */
package us.pelnovia.configaddons.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.db.DatabaseHelper;
import app.favorites.ChannelGridAdapter;
import app.listeners.ChannelSelectListener;
import app.ui.ClickAware;
import us.pelnovia.configaddons.R;

/**
 * The channels of the playlist in "pid"; a tap plays one.
 */
public class SingleActivity extends ClickAware implements ChannelSelectListener {
    /**
     * Kept as a field so onChannelSelected can look up the tapped position in the adapter's items.
     */
    public ChannelGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Sets the shared appContext for AppState's static helpers.
        new AppState(this);
        RecyclerView grid = findViewById(R.id.listRecyclerID);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChannelGridAdapter(this, this, new DatabaseHelper(this).getChannels(getIntent().getStringExtra("pid")), grid, this);
        grid.setAdapter(adapter);
    }

    @Override
    public void onChannelSelected(int position) {
        // The position indexes adapter.items, and that channel's path becomes the link extra that
        // PlayerAct plays.
        startActivity(new Intent(this, PlayerAct.class).putExtra("link", adapter.items.get(position).getPath()));
    }
}
