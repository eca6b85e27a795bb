/*
 * Shows a fixed catalogue of 30 movie items in a RecyclerView and lets the toolbar search box
 * filter them as the user types. onCreate turns on the options menu. onCreateOptionsMenu then
 * attaches a SearchView listener that passes each text change to movieAdapter's filter, and
 * onOptionsItemSelected handles the store, rate and share entries. onViewCreated replaces the
 * shared AppState.channelItems and AppState.recyclerView, builds movieAdapter over them, wraps it
 * through c_2 when an activity is attached, and sets up an h_2 view the same way MoreFragment
 * does. Filtering takes effect only after onViewCreated has created movieAdapter, because earlier
 * text changes are dropped by a null check.
 */
package app.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdRequestFactory;
import util.AdHelper;

import java.util.ArrayList;

import a4.e_2;
import a4.f_2;
import a4.h_2;
import app.core.AppState;
import app.core.SpacingItemDecoration;
import app.favorites.ChannelAdapter;
import app.items.ChannelItem;
import u1.c_2;
import us.pelnovia.configaddons.R;

public class MovieFragment extends Fragment  {


    /**
     * Created in onViewCreated; the query listener tests it for null because the options menu may
     * be built before the view.
     */
    public ChannelAdapter  movieAdapter;

    /**
     * Stays null if the menu has no action_search item or that item has no action view;
     * queryListener is then left null as well.
     */
    public SearchView searchView = null;
    public SearchView.OnQueryTextListener queryListener;


    public FrameLayout adViewContainer;
    public h_2 adView;


    public MovieFragment() {
        // Required empty public constructor
    }


    // make sure overflow menu items respond to clicks
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment, so neither the search box nor the store and share entries would be wired.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.searchmenu, menu);



        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Obtained before the null checks but used only when a SearchView was found, to attach the
        // searchable configuration declared for the host activity's component.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            // The cast assumes the menu resource declares the androidx SearchView as this item's
            // action view; any other view type throws ClassCastException here.
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            queryListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Runs on every keystroke, including clearing the box, where the empty string
                    // is passed to the filter unchanged; returning true marks the change as
                    // handled.
                    Log.i("onQueryTextChange", newText);
                    if (movieAdapter!=null)
                        movieAdapter.getFilter().filter(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting only logs, since the list already reflects the typed text;
                    // returning true keeps SearchView from running its default submit action.
                    Log.i("onQueryTextSubmit", query);

                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie, container, false);

        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        // The three external entries each start an activity and break to the shared tail, and
        // unknown ids reach that tail too; action_search returns false at once, so the host's
        // default handling of the search item still applies.
        switch (item.getItemId())
        {

            case R.id.moreApp:

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                startActivity(intent);

                break;

            case R.id.rate:

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=us.pelnovia.configaddons"));
                startActivity(intent);

                break;

            case R.id.share:

                // Plain-text share with a subject and body, wrapped in a chooser titled "Share
                // via" so the user picks the target app each time.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=us.pelnovia.configaddons");
                startActivity(Intent.createChooser(intent, "Share via"));

                break;


            case R.id.action_search:

                return false;


        }

        // Reattaches the listener instance kept in queryListener after any handled entry;
        // returning false still lets the activity and other fragments see the selection.
        searchView.setOnQueryTextListener(queryListener);

        return false;
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A new list replaces the shared one each time the view is created, so returning to this
        // screen does not append the catalogue twice, and whatever list another screen left there
        // is dropped.
        AppState.channelItems = new ArrayList<>();

        // Static shared with other code; it points at this screen's list until another screen
        // assigns it.
        AppState.recyclerView = view.findViewById(R.id.movie_recID);


        AppState.currentActivity = getActivity();

        // The new AppState instance is not kept, so only its constructor's effects with this
        // activity matter here.
        new AppState(getActivity());

        // Each item takes an int id, a download URL, a display label, the category "movie" and a
        // drawable; ids run 210 to 239 in order, and labels keep their leading and trailing spaces
        // exactly as written.
        AppState.channelItems.add(new ChannelItem(210,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.zomboided.plugins-1.0.0.zip?alt=media&token=DOWNLOAD_TOKEN"," Zomboided","movie",R.drawable.b1));
        AppState.channelItems.add(new ChannelItem(211,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.xbmchub-3.0.0.zip?alt=media&token=DOWNLOAD_TOKEN"," Xbmchub ","movie",R.drawable.b12));
        AppState.channelItems.add(new ChannelItem(212,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.vertolab-1.0.1.zip?alt=media&token=DOWNLOAD_TOKEN"," Vertolab","movie",R.drawable.b13));
        AppState.channelItems.add(new ChannelItem(213,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.twilight0-1.1.0.zip?alt=media&token=DOWNLOAD_TOKEN"," Twilight0 ","movie",R.drawable.b15));
        AppState.channelItems.add(new ChannelItem(214,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.solbero-1.0.1.zip?alt=media&token=DOWNLOAD_TOKEN","Solbero ","movie",R.drawable.b16));
        AppState.channelItems.add(new ChannelItem(215,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.solbero-1.0.1%20(1).zip?alt=media&token=DOWNLOAD_TOKEN","Solbero Crew ","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(216,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.premiumize.me.zip?alt=media&token=DOWNLOAD_TOKEN","Premiumize  ","movie",R.drawable.b7));
        AppState.channelItems.add(new ChannelItem(217,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.openmeta-1.4.zip?alt=media&token=DOWNLOAD_TOKEN"," Openmeta ","movie",R.drawable.b17));
        AppState.channelItems.add(new ChannelItem(218,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.olipassey-0.0.3.zip?alt=media&token=DOWNLOAD_TOKEN"," Olipassey  ","movie",R.drawable.b6));
        AppState.channelItems.add(new ChannelItem(219,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.nixgates.zip?alt=media&token=DOWNLOAD_TOKEN"," Nixgates  ","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(220,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.nitrocsia.zip?alt=media&token=DOWNLOAD_TOKEN","  Nitrocsia Tv ","movie",R.drawable.b3));
        AppState.channelItems.add(new ChannelItem(221,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.nextup-0.0.1.zip?alt=media&token=DOWNLOAD_TOKEN","Nextup  Build","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(222,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.micahg.zip?alt=media&token=DOWNLOAD_TOKEN","Micahg ff","movie",R.drawable.b12));
        AppState.channelItems.add(new ChannelItem(223,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.mhancoc7.public-0.1.4.zip?alt=media&token=DOWNLOAD_TOKEN","Mhancoc7 Build","movie",R.drawable.b10));
        AppState.channelItems.add(new ChannelItem(224,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.metalchris-3.3.8.zip?alt=media&token=DOWNLOAD_TOKEN","Metalchris","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(225,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.matthuisman-latest.zip?alt=media&token=DOWNLOAD_TOKEN","Matthuisman TV","movie",R.drawable.b18));
        AppState.channelItems.add(new ChannelItem(226,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.marcelveldt-1.0.2.zip?alt=media&token=DOWNLOAD_TOKEN","Marcelveldt script","movie",R.drawable.b17));
        AppState.channelItems.add(new ChannelItem(227,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.librarytools-1.0.0.zip?alt=media&token=DOWNLOAD_TOKEN","Librarytools REPO","movie",R.drawable.b16));
        AppState.channelItems.add(new ChannelItem(228,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.lanik-1.0.2.zip?alt=media&token=DOWNLOAD_TOKEN","Lanik TV","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(229,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.kodinerds-6.0.0.zip?alt=media&token=DOWNLOAD_TOKEN","Kodinerds script","movie",R.drawable.b4));
        AppState.channelItems.add(new ChannelItem(230,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.jsergio-1.0.4.zip?alt=media&token=DOWNLOAD_TOKEN","Jsergio REPO","movie",R.drawable.b3));
        AppState.channelItems.add(new ChannelItem(231,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.jsergio-1.0.4.zip?alt=media&token=DOWNLOAD_TOKEN","Jsergio REPO","movie",R.drawable.b16));
        AppState.channelItems.add(new ChannelItem(232,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.featherence-1.2.0.zip?alt=media&token=DOWNLOAD_TOKEN","Featherence REPO","movie",R.drawable.b13));
        AppState.channelItems.add(new ChannelItem(233,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.eracknaphobia.zip?alt=media&token=DOWNLOAD_TOKEN","Eracknaphobia REPO","movie",R.drawable.b10));
        AppState.channelItems.add(new ChannelItem(234,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.denimnani-0.0.2.zip?alt=media&token=DOWNLOAD_TOKEN","Denimnani REPO","movie",R.drawable.b16));
        AppState.channelItems.add(new ChannelItem(235,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.chad.parry.org-3.1.0.zip?alt=media&token=DOWNLOAD_TOKEN","Chad REPO","movie",R.drawable.b9));
        AppState.channelItems.add(new ChannelItem(236,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.catchup4kodi-1.4.zip?alt=media&token=DOWNLOAD_TOKEN","Catchup4 REPO","movie",R.drawable.b2));
        AppState.channelItems.add(new ChannelItem(237,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.castagnait-1.0.0.zip?alt=media&token=DOWNLOAD_TOKEN","Castagnait REPO","movie",R.drawable.b17));
        AppState.channelItems.add(new ChannelItem(238,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.arneson-0.1.2.zip?alt=media&token=DOWNLOAD_TOKEN","Arneson REPO","movie",R.drawable.b1));
        AppState.channelItems.add(new ChannelItem(239,"https://firebasestorage.googleapis.com/v0/b/addons-bucket.example/o/movie%2Frepository.aenemapy-2018.01.04.2.zip?alt=media&token=DOWNLOAD_TOKEN","Aenemapy ","movie",R.drawable.b6));



        // The adapter gets the shared list and RecyclerView, so the search filter works on the
        // same list the screen displays.
        movieAdapter = new ChannelAdapter(getActivity(), AppState.channelItems,AppState.recyclerView, getActivity()); // Create adapter for the channel list

        AppState.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One vertical column; the decoration added next gets a count of 1, spacing from
        // AppState.getSpacing(2) and the flag true.
        AppState.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Add margin between items
        AppState.recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppState.getSpacing(2), true));

        // Attach the adapter to the RecyclerView to populate items
        Activity activity = getActivity();
        // With an activity attached, the list adapter is wrapped by the c_2 built from the
        // admob_native_id string, movieAdapter and "medium", after the builder's a.c field is set
        // to 7; otherwise movieAdapter is attached directly.
        if (activity != null) {
            c_2.b_2 builder = c_2.b_2.b(
                    activity.getString(R.string.admob_native_id), movieAdapter, "medium");
            builder.a.c = 7;
            c_2 nativeAdAdapter = builder.a();
            // Only one adapter is ever set: this wrapper around movieAdapter, or movieAdapter
            // itself in the else branch; the search filter still calls movieAdapter either way.
            AppState.recyclerView.setAdapter(nativeAdAdapter);



        }
        else
            AppState.recyclerView.setAdapter(movieAdapter);



        // Same setup sequence as MoreFragment: the container and a new h_2 go to
        // AdHelper.createBuilder, the request comes from AdRequestFactory.build, then the size is
        // set.
        adViewContainer = view.findViewById(R.id.ad_view_container);


        adView = new h_2(getActivity());
        final String adUnitId = getString(R.string.banneradmob);
        adView.setAdUnitId(adUnitId);

        e_2.a_2 adRequestBuilder = AdHelper.createBuilder(adViewContainer,adView);

        String DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
        // build receives a value read from the builder's nested field a.d, the fixed device string
        // and the builder itself.
        e_2 adRequest2 = AdRequestFactory.build(adRequestBuilder.a.d , DEVICE_ID, adRequestBuilder);


        // Get Ad Size
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Width in density-independent units, truncated by the cast: 720 pixels at density 2.0
        // gives 360, and 1440 pixels at 3.5 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(getActivity(), adWidth);
        adView.setAdSize(adSize);
        // Called last, after the unit id and size are both set on adView.
        adView.a(adRequest2);

    }



}
