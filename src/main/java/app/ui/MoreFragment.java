/*
 * Builds a menu screen of tappable rows, wires each row to open another screen, the in-app Web
 * screen or an external viewer, and then sets up and loads an h_2 view inside a container.
 * onCreateView only inflates the layout. All lookups, listeners and the h_2 setup happen in
 * onViewCreated, so they run only once the view hierarchy exists. Most rows call AppState.reset()
 * and start More_Activity with an int extra "pos" that differs per row, while two guide rows start
 * Web with a "url" extra instead. The fragment also stores its host activity in the shared static
 * AppState.currentActivity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ads.AdRequestFactory;
import util.AdHelper;

import us.pelnovia.configaddons.R;
import us.pelnovia.configaddons.activity.More_Activity;
import us.pelnovia.configaddons.activity.Web;

import a4.e_2;
import a4.f_2;
import a4.h_2;
import app.core.AppState;

public class MoreFragment extends Fragment {



    /**
     * Row views found in onViewCreated; each stays null until then, so nothing may touch them
     * earlier in the lifecycle.
     */
    public LinearLayout allChannelLayout , newsLayout , movieLayout,channelFavLayout,favoriteLayout,liveTvLayout,spanishLayout,webviewLayout,
            newAddonsLayout,englishLatinLayout,helpAndSupportLayout,privacyLayout,useAppLayout,termsLayout;


    /**
     * Container that AdHelper.createBuilder receives together with adView; a new h_2 is created on
     * every onViewCreated call, so a recreated view gets a fresh instance.
     */
    public FrameLayout adViewContainer;
    public h_2 adView;

    /**
     * The fragment keeps no constructor state, so the host can rebuild it with no arguments after
     * configuration changes or process restore.
     */
    public MoreFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment host adds the returned view to container
        // itself; passing true would attach it here as well and return the container instead of
        // the inflated view.
        View view =inflater.inflate(R.layout.fragment_more_, container, false);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Every id must exist in fragment_more_; a missing one leaves its field null and the
        // matching setOnClickListener below throws.
        allChannelLayout = view.findViewById(R.id.allchanel_LAYOUT);
        channelFavLayout = view.findViewById(R.id.channel_fav_LAYOUT);
        newsLayout = view.findViewById(R.id.news_LAYOUT);
        movieLayout = view.findViewById(R.id.movie_LAYOUT);
        liveTvLayout = view.findViewById(R.id.liveTv_LAYOUT);
        spanishLayout = view.findViewById(R.id.spanish_LAYOUT);
        englishLatinLayout = view.findViewById(R.id.english_latin_LAYOUT);
        privacyLayout = view.findViewById(R.id.privacy_LAYOUT);
        helpAndSupportLayout = view.findViewById(R.id.help_and_support_LAYOUT);
        termsLayout = view.findViewById(R.id.terms_LAYOUT);
        webviewLayout = view.findViewById(R.id.webview_LAYOUT);
        newAddonsLayout = view.findViewById(R.id.newAddons_LAYOUT);
        useAppLayout= view.findViewById(R.id.useAppID);
        favoriteLayout = view.findViewById(R.id.favorite_LAYOUT);
        // Shared static written by each fragment that sets it, MovieFragment included, so it holds
        // whichever host activity assigned it last.
        AppState.currentActivity = getActivity();


        // Rows without a network check all follow one pattern: reset shared state first, then
        // launch More_Activity with that row's "pos" value, e.g. 20 here, 21 for favourite
        // channels, 4 for terms, 5 for help.
        allChannelLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 20));

            }
        });
        channelFavLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 21));

            }
        });
        termsLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 4));

            }
        });
        // Unlike the other rows, privacy sends an ACTION_VIEW intent for the URL, so the system
        // picks a handling app rather than the in-app Web screen.
        privacyLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                String url = "https://policy.example/2020/08/privacy-policy-addons-configurator-for.html";

                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

                startActivity(viewIntent);

            }
        });
        helpAndSupportLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 5));

            }
        });
        englishLatinLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 6));

            }
        });
        liveTvLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 7));

            }
        });
        spanishLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 8));

            }
        });
        movieLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 9));

            }
        });
        webviewLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                // Network rows check connectivity first; offline, they only show a short toast and
                // skip both the reset and the launch, leaving AppState untouched.
                if (AppState.isNetworkAvailable()) {



                    AppState.reset();

                    startActivity(new Intent(getActivity(), Web.class)
                            .putExtra("url", "https://guide.example/"));



                } else

                    Toast.makeText(AppState.appContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();

            }
        });
        newAddonsLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                if (AppState.isNetworkAvailable()) {



                    AppState.reset();

                    startActivity(new Intent(getActivity(), More_Activity.class)
                            .putExtra("pos", 11));



                } else

                    Toast.makeText(AppState.appContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();

            }
        });
        newsLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                if (AppState.isNetworkAvailable()) {



                    // The reset comes after startActivity here; both still run within this click,
                    // because startActivity only schedules the new activity on the main thread,
                    // which this handler is still occupying.
                    startActivity(new Intent(getActivity(), More_Activity.class)
                            .putExtra("pos", 16));

                    AppState.reset();


                } else

                    Toast.makeText(AppState.appContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();

            }
        });
        favoriteLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                AppState.reset();

                startActivity(new Intent(getActivity(), More_Activity.class)
                        .putExtra("pos", 13));

            }
        });
        useAppLayout.setOnClickListener (new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // Offline, this row launches nothing and shows no toast, and the reset below still
                // runs in both cases.
                if (AppState.isNetworkAvailable()) {
                    startActivity(new Intent(getActivity(), Web.class)
                            .putExtra("url", "https://guide.example/2020/08/how-to-use-addons-configurator-app.html")

                    );
                }
                AppState.reset();



            }
        });




        // Setup order: the container and a new h_2 go to AdHelper.createBuilder,
        // AdRequestFactory.build turns that builder into a request, the size is set from the
        // screen width, and only then is adView.a called with the request.
        adViewContainer = view.findViewById(R.id.ad_view_container);


        adView = new h_2(getActivity());
        final String adUnitId = getString(R.string.banneradmob);
        // The unit id is read from the banneradmob string resource, so changing it needs only a
        // resource edit.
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

        // Converts the screen width from pixels to density-independent units, with the cast
        // truncating toward zero: 1080 pixels at density 3.0 gives 360, and 1080 / 2.625 ≈ 411.4
        // gives 411.
        int adWidth = (int) (adWidthPixels / density);
        // f_2.a receives the activity and that width; the result is set on adView before adView.a
        // is called, so the size is in place when the request is passed.
        f_2 adSize = f_2.a(getActivity(), adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest2);

    }

}
