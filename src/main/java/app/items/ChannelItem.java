/*
 * Immutable-by-use entry set only through the constructor. MainActivity builds its home sections
 * with ids 0 to 4, empty links and the title home.
 */
package app.items;

/**
 * One entry of a fixed list: a repository or a home-grid section, with its link and drawable.
 */
public class ChannelItem {
    public int id;
    public String link;
    public String name;
    public String title;
    /**
     * A drawable resource id, not an image.
     */
    public int image;

    public ChannelItem(int id, String link, String name, String title, int image) {
        this.id = id;
        this.link = link;
        this.name = name;
        this.title = title;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
