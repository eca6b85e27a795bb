/*
 * Plain value holder. The constructor sets all four fields and the getters return them unchanged,
 * with no checks or conversion, so length is whatever text the caller gave.
 */
package app.items;

/**
 * A video or news entry: its title, length (or date) text and video id.
 */
public class AddonItem {
    public int id;
    public String title;
    public String length;
    public String videoID;

    public AddonItem(int id, String title, String length, String videoID) {
        this.id = id;
        this.title = title;
        this.length = length;
        this.videoID = videoID;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLength() {
        return length;
    }

    public String getVideoID() {
        return videoID;
    }
}
