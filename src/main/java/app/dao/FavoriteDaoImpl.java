/*
 * Maps FavoriteItem objects to and from the favorites table. Rows are matched on id, and each call
 * gets a fresh readable or writable handle from the given database.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import app.items.FavoriteItem;
import us.pelnovia.configaddons.database.Player_FavDatabase;

public class FavoriteDaoImpl implements FavoriteDao {
    public final Player_FavDatabase db;

    public FavoriteDaoImpl(Player_FavDatabase db) {
        this.db = db;
    }

    @Override
    public int isFavorite(int id) {
        // Counts the rows with this id and narrows the count from long to int.
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "favorites", "id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void addFavorite(FavoriteItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("name", item.getName());
        values.put("title", item.getTitle());
        values.put("link", item.getLink());
        values.put("image", item.getImage());
        // replace overwrites a row that conflicts on a unique key instead of failing, so saving a
        // conflicting row again updates it.
        db.getWritableDatabase().replace("favorites", null, values);
    }

    @Override
    public void removeFavorite(FavoriteItem item) {
        db.getWritableDatabase().delete("favorites", "id = ?", new String[]{String.valueOf(item.getId())});
    }

    @Override
    public List<FavoriteItem> getFavorites() {
        List<FavoriteItem> items = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().query("favorites", new String[]{"id", "name", "title", "link", "image"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                FavoriteItem item = new FavoriteItem();
                item.setId(cursor.getInt(0));
                item.setName(cursor.getString(1));
                item.setTitle(cursor.getString(2));
                item.setLink(cursor.getString(3));
                // The image is read as an int, which matches the int drawable id that addFavorite
                // wrote.
                item.setImage(cursor.getInt(4));
                items.add(item);
            }
        }
        return items;
    }
}
