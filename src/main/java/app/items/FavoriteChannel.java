/*
 * Mutable favorite-channel row filled field by field from the DAO's cursor. Unset strings stay
 * null, and a null logoUrl makes FavoriteChannelAdapter's isEmpty check throw.
 */
package app.items;

/**
 * A row of the favorite-channels table.
 */
public class FavoriteChannel {
    public int id_chaine;
    public String title;
    public String path;
    public String logoUrl;

    public int getId_chaine() {
        return id_chaine;
    }

    public void setId_chaine(int id_chaine) {
        this.id_chaine = id_chaine;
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
}
