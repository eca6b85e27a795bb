/*
 * Shows the playlists stored in the local database and, when started with a playlist URL that is
 * not yet stored, first downloads and parses that M3U file. onCreate reads the "pid" and "pn"
 * extras and starts ParsePlaylistTask for a new URL. It then starts LoadChannelsTask if the
 * database already holds playlists. ParsePlaylistTask reads the file over the network in the
 * background, saves the playlist and its channels through the shared DatabaseHelper, and on
 * success starts LoadChannelsTask again to rebuild the list. Both tasks share the activity's
 * database, list field and text views, and the progress dialog stays up from the parse task's
 * pre-execute step until its post-execute step.
 */
package us.pelnovia.configaddons.activity;

import a4.h_2;

import ads.AdRequestFactory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.core.StringPair;

import app.db.DatabaseHelper;

import app.favorites.PlaylistAdapter;

import app.items.Channel;
import app.items.Playlist;

import util.AdHelper;
import util.PlaylistParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import us.pelnovia.configaddons.R;

public class PlayListActvity extends AppCompatActivity { //lists saved playlists and imports a new one

    public RecyclerView recyclerView;

    /**
     * Each element is a Playlist despite the field name; LoadChannelsTask replaces the whole list
     * before it builds the adapter.
     */
    public ArrayList<Playlist> channels;

    public DatabaseHelper database;

    public ProgressDialog progressDialog;

    /**
     * Extras from the starting intent: "pid" is handed to the parse task as the URL to download,
     * and "pn" is the display name, which may be empty.
     */
    public String playlistId = "", playlistName = "";

    /**
     * The first value is the URL and the second is the name, matching how doInBackground unpacks
     * it.
     */
    public StringPair playlistSource;

    public TextView emptyText, liveNumberText, fileCountText;

    public RelativeLayout relativeLayout;

    public FrameLayout adContainer;
    public h_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list_actvity);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        AppState.context = this;
        database = new DatabaseHelper(this);
        new AppState(this);
        this.recyclerView = this.findViewById(R.id.playListRecyclerID);
        this.liveNumberText = this.findViewById(R.id.livenumber);
        this.fileCountText = this.findViewById(R.id.countfile);
        this.relativeLayout = this.findViewById(R.id.relativID);
        this.emptyText = this.findViewById(R.id.emptyTxtID);

        playlistId=getIntent().getStringExtra("pid");
        playlistName=getIntent().getStringExtra("pn");
        // Only a URL not already saved is downloaded; a known URL goes straight to listing.
        if (!playlistId.isEmpty()){
            if (!database.playlistExists(playlistId)) {
                playlistSource = new StringPair(playlistId, playlistName);
                new ParsePlaylistTask().execute(playlistSource);
            }
        }

        // Read on the main thread here only to choose between starting the list task and showing
        // the empty text; the task reads the playlists again in the background.
        channels = database.getPlaylists();
        if (!channels.isEmpty()) {
            new LoadChannelsTask().execute();
        }else{
            emptyText.setVisibility(View.VISIBLE);
        }
        //ads
        adContainer = findViewById(R.id.ad_view_container);
        adView = new h_2(this);
        adView.setAdUnitId(getString(R.string.banneradmob));
        a4.e_2.a_2 adRequestBuilder = AdHelper.createBuilder(adContainer, adView);
        a4.e_2 adRequest = AdRequestFactory.build(adRequestBuilder.a.d, "B3EEABB8EE11C2BE770B684D95219ECB", adRequestBuilder);
        // Width in pixels divided by density gives dp, e.g. 1080 px at density 2.75 is 392.7,
        // which the int cast truncates to 392.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // banner width in dp
        a4.f_2 adSize = a4.f_2.a(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }

    /**
     * Rereads the playlists off the main thread, then on the main thread attaches a new
     * PlaylistAdapter, shows the list and hides the empty text.
     */
    public class LoadChannelsTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            channels = database.getPlaylists();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            recyclerView.setVisibility(View.VISIBLE);
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(PlayListActvity.this, channels, recyclerView);
            // A span count of 1 lays the grid out as a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(PlayListActvity.this, 1));
            recyclerView.setAdapter(playlistAdapter);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads the M3U file at the pair's URL, builds Channel objects from it and stores them
     * under that URL, reporting the result through the fail flag.
     */
    public class ParsePlaylistTask extends AsyncTask<StringPair , Integer,Void> {
        /**
         * Written in doInBackground and read in onPostExecute to choose between the error dialog
         * and the success path.
         */
        public boolean fail = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            relativeLayout.setVisibility(View.GONE);
            liveNumberText.setText("Please wait downlaoding...");
            fileCountText.setText("");
            // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it, which
            // happens on both outcomes.
            progressDialog = new ProgressDialog(PlayListActvity.this);
            progressDialog.setMessage("Please wait..Data Parsing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            liveNumberText.setText("Running..."+values[0]);
        }

        @Override
        protected Void doInBackground(StringPair... strings) {

            String path = strings[0].first;
            String pName = strings[0].second;

            PlaylistParser parser = new PlaylistParser();
            URL link;
            String line = "";
            // This local list hides the activity field of the same name. It stays null until an
            // #EXTM3U header is found, and null after parsing means failure.
            ArrayList<Channel> channels;
            BufferedReader in = null;
            try {

                link = new URL(path);
                URLConnection conn = link.openConnection();
                // Connecting and each read give up after 10 seconds, so a silent server ends the
                // import with the error instead of keeping the progress dialog up.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                InputStreamReader ir = new InputStreamReader(conn.getInputStream());
                in = new BufferedReader(ir);
                // Becomes true once the header is seen, which ends the first loop; any lines
                // before the header are dropped.
                boolean firstLine = false;
                channels = null;

                while (!firstLine && ((line = in.readLine()) != null)) {
                    line = line.trim();
                    // A leading byte order mark is removed so the header check can match the first
                    // line of such files.
                    if (parser.startsWithBom(line)) {
                        line = line.substring(1);
                    }

                    // The check ignores case and looks only at the prefix, so "#EXTM3U" and
                    // "#extm3u url-tvg=..." both start the list.
                    if (line.toLowerCase().startsWith("#extm3u")) {
                        channels = new ArrayList<>();
                        firstLine = true;
                    }
                }
                String extmedia = "";
                // Each #EXTINF line stores its attribute text, and the next line that is neither a
                // comment nor five characters or shorter becomes one channel using those
                // attributes.
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (firstLine) {
                        // The length check makes sure something follows the 8-character "#EXTINF:"
                        // prefix, e.g. "#EXTINF:-1 tvg-logo=\"x\",News" stores "-1
                        // tvg-logo=\"x\",News".
                        if (line.toLowerCase().startsWith("#extinf:") && line.length() > 8) {
                            extmedia = line.substring(8).trim();
                        } else if (!line.startsWith("#") && line.trim().length() > 5) {

                            // A media line with no preceding #EXTINF is still added, with its
                            // attributes parsed from an empty string.
                            Channel channel = new Channel();
                            channel.setPath(line);
                            HashMap<String, String> criteria = parser.parseAttributes(extmedia);

                            if (criteria.containsKey("title")) {

                                channel.setTitle((criteria.get("title")));
                            }

                            // When both keys are present, "logo" wins over "tvg-logo".
                            if (criteria.containsKey("logo")) {
                                channel.setLogoUrl(criteria.get("logo"));
                            } else if (criteria.containsKey("tvg-logo")) {
                                channel.setLogoUrl(criteria.get("tvg-logo"));
                            }
                            if (criteria.containsKey("mime-type")) {
                                channel.setMime_type(criteria.get("mime-type"));
                            }
                            // The list is non-null here, because firstLine can only be true after
                            // the header branch created it.
                            channels.add(channel);
                            // each entry starts without the previous #EXTINF attributes
                            extmedia = "";
                        }
                    }
                }

            } catch (Exception ex) {
                // Any exception, such as a timeout or a malformed URL, throws away the channels
                // parsed so far, so the task reports failure instead of saving a partial list.
                channels = null;
                System.out.println("ex " + ex.toString());
            } finally {
                // The reader is closed on a failure too, so a dropped connection leaves none open.
                try { if (in != null) in.close(); } catch (Exception ignored) { }
            }
            // A file that has a header but no entries still counts as success and is saved with an
            // empty channel list.
            if (channels != null) {
                // An existing entry for the same URL is removed through deletePlaylist and then
                // added again, so a re-import replaces the old data.
                if (database.playlistExists(path)) {
                    database.deletePlaylist(path);
                    // An empty name is replaced by a label that ends with the current date
                    // formatted as yyyy/MM/dd.
                    if (pName.isEmpty()){
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        database.addPlaylist(path ,"My IPTV Playlist :" +format1.format(date));
                    }else {
                        database.addPlaylist(path ,pName);
                    }
                    database.saveValue(0,"play1","nothing");
                    database.insertChannels(channels, path, liveNumberText, fileCountText,PlayListActvity.this);
                    System.out.println("ligne num :" + database.countChannels(path));
                } else {
                    if (pName.isEmpty()){
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        database.addPlaylist(path ,"My IPTV Playlist :" +format1.format(date));
                    }else {
                        database.addPlaylist(path ,pName);
                    }
                    database.saveValue(0,"play1","nothing");
                    database.insertChannels(channels, path, liveNumberText, fileCountText,PlayListActvity.this);
                    System.out.println("ligne num :" + database.countChannels(path));
                }
                // Reset explicitly so that only the null branch below marks the run as failed.
                fail = false;
            } else {
                System.out.println("error connection please try again");
                fail = true;
            }

            return null;
        }
                @Override
        protected void onPostExecute(Void aVoid) {
            // On failure, the layout hidden in onPreExecute is shown again and a dialog appears
            // whose OK button only closes it.
            if (fail) {
                progressDialog.dismiss();
                relativeLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder alertdialogbuild = new AlertDialog.Builder(PlayListActvity.this);
                alertdialogbuild.setMessage("Please check your connection or your IPTV URL source provider");
                alertdialogbuild.setTitle("Error parsing");
                alertdialogbuild.setCancelable(true);
                alertdialogbuild.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
                AlertDialog alerdialog = alertdialogbuild.create();
                alerdialog.show();

            } else {
                Toast.makeText(PlayListActvity.this, "Complete parsing", Toast.LENGTH_SHORT).show();
                relativeLayout.setVisibility(View.GONE);
                liveNumberText.setText("Complete");
                fileCountText.setText("file found");
                progressDialog.dismiss();
                // The list is rebuilt after a successful import so the new playlist appears.
                new LoadChannelsTask().execute();
            }
        }
    }
}
