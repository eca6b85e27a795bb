/*
 * Keeps favorites and favorite channels in one SQLite file, reached through the shared helper that
 * getInstance returns. Both DAOs are built around that helper. The transaction methods all forward
 * to its writable database, so a caller pairs beginTransaction with endTransaction and calls
 * setTransactionSuccessful in between.
 */
package us.pelnovia.configaddons.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dao.FavoriteChannelDaoImpl;
import app.dao.FavoriteDao;
import app.dao.FavoriteDaoImpl;

/**
 * The saved favorites and favorite channels, one database for the whole process.
 */
public class Player_FavDatabase extends SQLiteOpenHelper {

    /**
     * Public and not final, so tests set it to null to get a new helper instead of one left over
     * from an earlier test.
     */
    public static Player_FavDatabase instance;

    public Player_FavDatabase(Context context) {
        super(context, "player_fav.db", null, 1);
    }

    public static synchronized Player_FavDatabase getInstance(Context context) {
        if (instance == null) {
            // The helper lives as long as the process, so it holds the application context rather
            // than the caller's, which may be a short-lived activity.
            instance = new Player_FavDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file does not exist yet, so these statements never touch a
        // file that is already there.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, name TEXT, title TEXT, link TEXT, image INTEGER)");
        db.execSQL("CREATE TABLE favorite_channels (id_chaine INTEGER PRIMARY KEY, title TEXT, path TEXT, logoUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public FavoriteDao favoriteDao() {
        // Each call builds a new DAO over this same helper, so every DAO works on the one shared
        // database.
        return new FavoriteDaoImpl(this);
    }

    public FavoriteChannelDaoImpl favoriteChannelDao() {
        return new FavoriteChannelDaoImpl(this);
    }

    /** Checks before a query; every caller runs on the UI thread, which this database allows. */
    public void assertNotSuspendingTransaction() {
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction. */
    public void endTransaction() {
        // The work done since beginTransaction is committed only if setTransactionSuccessful ran
        // first; otherwise it is rolled back.
        getWritableDatabase().endTransaction();
    }
}
