/*
 * Reads and writes the favorite_channels table through the database it is given, getting a
 * readable or writable handle on each call. Lookups and deletes match on id_chaine, listing maps
 * each row into a FavoriteChannel, and inserts go through the inner InsertionAdapter, which uses
 * the outer db.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import app.items.FavoriteChannel;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class FavoriteChannelDaoImpl implements FavoriteChannelDao {
    public final Player_FavDatabase db;
    public final InsertionAdapter insertionAdapter = new InsertionAdapter();

    public FavoriteChannelDaoImpl(Player_FavDatabase db) {
        this.db = db;
    }

    @Override
    public int isFavorite(int id) {
        // Counts the rows whose id_chaine equals id and narrows the long count to int.
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "favorite_channels", "id_chaine = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void removeFavorite(FavoriteChannel channel) {
        deleteFavorite(channel);
    }

    public void deleteFavorite(FavoriteChannel channel) {
        // Removes every row with that id_chaine. An id with no row deletes nothing.
        db.getWritableDatabase().delete("favorite_channels", "id_chaine = ?", new String[]{String.valueOf(channel.getId_chaine())});
    }

    @Override
    public List<FavoriteChannel> getFavoriteChannels() {
        List<FavoriteChannel> channels = new ArrayList<>();
        // Sorting by rowid returns channels in the order they were stored, and try-with-resources
        // closes the cursor even if mapping throws.
        try (Cursor cursor = db.getReadableDatabase().query("favorite_channels", new String[]{"id_chaine", "title", "path", "logoUrl"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                FavoriteChannel channel = new FavoriteChannel();
                // Column indexes 0 to 3 follow the projection order above.
                channel.setId_chaine(cursor.getInt(0));
                channel.setTitle(cursor.getString(1));
                channel.setPath(cursor.getString(2));
                channel.setLogoUrl(cursor.getString(3));
                channels.add(channel);
            }
        }
        return channels;
    }

    /** Inserts favorite channels; the caller holds the transaction. */
    public class InsertionAdapter {
        public void insert(FavoriteChannel channel) {
            ContentValues values = new ContentValues();
            values.put("id_chaine", channel.getId_chaine());
            values.put("title", channel.getTitle());
            values.put("path", channel.getPath());
            values.put("logoUrl", channel.getLogoUrl());
            // replace deletes any row that conflicts on a unique key and then inserts this one, so
            // the call does not fail on a conflict.
            db.getWritableDatabase().replace("favorite_channels", null, values);
        }
    }
}
