/*
 * Mutable row of the channels table, filled through setters by DatabaseHelper.getChannels.
 * idChaine stays 0 and path stays null until they are set, and the setters accept null, which
 * replaces the empty defaults.
 */
package app.items;

/**
 * A channel of a playlist. Title and logo start empty, so an entry without them still shows.
 */
public class Channel {
    public int idChaine;
    public String title = "";
    public String path;
    public String logoUrl = "";
    /**
     * There is a setter but no getter. DatabaseHelper reads this public field directly when it
     * stores channels.
     */
    public String mime_type;

    public int getIdChaine() {
        return idChaine;
    }

    public void setIdChaine(int idChaine) {
        this.idChaine = idChaine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }
}
