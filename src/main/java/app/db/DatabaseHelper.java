/*
 * Owns the SQLite file playlists.db with three tables: playlists keyed by a text id, channels tied
 * to a playlist through id_playlist, and a key-value table. A playlist row is added with
 * addPlaylist and its channels with insertChannels under the same id, and deletePlaylist removes
 * both. Every method opens its handle through getReadableDatabase or getWritableDatabase, which
 * the helper caches.
 */
package app.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import java.util.ArrayList;

import app.items.Channel;
import app.items.Playlist;

/**
 * The stored playlists, keyed by their M3U's URL, and the channels of each.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 1 with a null cursor factory. A higher version would call onUpgrade, which
        // changes nothing.
        super(context, "playlists.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlists (id_playlist TEXT PRIMARY KEY, cat_name TEXT)");
        // AUTOINCREMENT gives each channel a rising id_chaine, and getChannels sorts on it to
        // return channels in insertion order.
        db.execSQL("CREATE TABLE channels (id_chaine INTEGER PRIMARY KEY AUTOINCREMENT, id_playlist TEXT,"
                + " title TEXT, path TEXT, logo_url TEXT, mime_type TEXT)");
        db.execSQL("CREATE TABLE saved_values (key TEXT PRIMARY KEY, id INTEGER, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean playlistExists(String id) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "playlists", "id_playlist = ?", new String[]{id}) > 0;
    }

    public ArrayList<Playlist> getPlaylists() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("playlists", new String[]{"id_playlist", "cat_name"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                playlists.add(new Playlist(cursor.getString(0), cursor.getString(1)));
            }
        }
        return playlists;
    }

    public void deletePlaylist(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // Both the channels and the playlist row are removed by id. An id that is not stored
        // changes nothing.
        db.delete("channels", "id_playlist = ?", new String[]{id});
        db.delete("playlists", "id_playlist = ?", new String[]{id});
    }

    public void addPlaylist(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("id_playlist", id);
        values.put("cat_name", name);
        // Because id_playlist is the primary key, a duplicate id makes insert return -1 instead of
        // throwing, so the first name stored for that id stays.
        getWritableDatabase().insert("playlists", null, values);
    }

    public void saveValue(int id, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("id", id);
        values.put("value", value);
        // replace is keyed on key, so saving the same key again overwrites its id and value.
        getWritableDatabase().replace("saved_values", null, values);
    }

    /**
     * Stores the channels under the playlist in one transaction, showing the count so far in the
     * first text and the total in the second.
     */
    public void insertChannels(ArrayList<Channel> channels, String id, TextView progressText, TextView totalText, Activity activity) {
        SQLiteDatabase db = getWritableDatabase();
        // All inserts share one transaction. setTransactionSuccessful runs only after the last
        // insert, so an exception partway through makes endTransaction roll back every channel
        // from this call.
        db.beginTransaction();
        try {
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = channels.get(i);
                ContentValues values = new ContentValues();
                values.put("id_playlist", id);
                values.put("title", channel.getTitle());
                values.put("path", channel.getPath());
                values.put("logo_url", channel.getLogoUrl());
                values.put("mime_type", channel.mime_type);
                db.insert("channels", null, values);
                // The count is copied into a final local so the lambda can capture it. For 250
                // channels the texts end at Channels : 250 and of 250.
                final String done = "Channels : " + (i + 1);
                // runOnUiThread posts the update when called off the main thread and runs it at
                // once when already on it.
                activity.runOnUiThread(() -> {
                    progressText.setText(done);
                    totalText.setText("of " + channels.size());
                });
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int countChannels(String id) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "channels", "id_playlist = ?", new String[]{id});
    }

    public int countPlaylistItems(String id) {
        return countChannels(id);
    }

    /**
     * The playlist's channels in the order they were stored.
     */
    public ArrayList<Channel> getChannels(String id) {
        ArrayList<Channel> channels = new ArrayList<>();
        // Columns are read back by index in projection order, and mime_type is restored through
        // its setter.
        try (Cursor cursor = getReadableDatabase().query("channels", new String[]{"id_chaine", "title", "path", "logo_url", "mime_type"},
                "id_playlist = ?", new String[]{id}, null, null, "id_chaine")) {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setIdChaine(cursor.getInt(0));
                channel.setTitle(cursor.getString(1));
                channel.setPath(cursor.getString(2));
                channel.setLogoUrl(cursor.getString(3));
                channel.setMime_type(cursor.getString(4));
                channels.add(channel);
            }
        }
        return channels;
    }
}
