/*
 * Mutable favorite row filled through setters by FavoriteDaoImpl.getFavorites, which also reads
 * each field back through the getters when saving.
 */
package app.items;

import us.pelnovia.configaddons.R;

/**
 * A row of the favorites table. An item saved without an image shows the default drawable.
 */
public class FavoriteItem {
    public int id;
    public String name;
    public String title;
    public String link;
    /**
     * Holds a drawable resource id. setImage overwrites this default, and every row read from the
     * table sets it.
     */
    public int image = R.drawable.b1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
