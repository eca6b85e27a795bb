/*
 * Picks its content from the pos extra. For 9 it adds MovieFragment to the container; for 13 and
 * 21 it reads a list from Player_FavDatabase once and gives it to the matching adapter. Every
 * other value leaves an empty list with no adapter.
 */
package us.pelnovia.configaddons.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.favorites.FavoriteChannelAdapter;
import app.favorites.FavoritesListAdapter;
import app.ui.MovieFragment;
import androidx.appcompat.app.AppCompatActivity;
import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.database.Player_FavDatabase;

/**
 * The screen a More row or home section opens, chosen by "pos": 9 the movie repositories, 13 the
 * saved favorites, 21 the favorite channels. The other rows have no content in this app.
 */
public class More_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Sets the shared appContext before any AppState helper runs.
        new AppState(this);
        RecyclerView list = findViewById(R.id.listRecyclerID);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra reads as 0, which matches no case.
        switch (getIntent().getIntExtra("pos", 0)) {
            case 9:
                // Only added on first creation, because after a restart the fragment manager
                // restores the fragment itself.
                if (savedInstanceState == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.listContainerID, new MovieFragment()).commit();
                }
                break;
            case 13:
                // The favorites are read synchronously when the screen is created, so the list
                // does not follow later database changes while the screen is open.
                list.setAdapter(new FavoritesListAdapter(this, Player_FavDatabase.getInstance(this).favoriteDao().getFavorites()));
                break;
            case 21:
                list.setAdapter(new FavoriteChannelAdapter(this, list, Player_FavDatabase.getInstance(this).favoriteChannelDao().getFavoriteChannels()));
                break;
        }
    }
}
