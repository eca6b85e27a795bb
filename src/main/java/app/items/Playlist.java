/*
 * Stored playlist pair, set once by the constructor and read by getters.
 * DatabaseHelper.getPlaylists builds one per playlists row.
 */
package app.items;

/**
 * A stored playlist: its id is the M3U's URL, cat_name its name.
 */
public class Playlist {
    public String id_playlist;
    public String cat_name;

    public Playlist(String id_playlist, String cat_name) {
        this.id_playlist = id_playlist;
        this.cat_name = cat_name;
    }

    public String getId_playlist() {
        return id_playlist;
    }

    public String getCat_name() {
        return cat_name;
    }
}
