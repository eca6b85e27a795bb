/*
 * Plain value holder. The constructor sets all five fields and the getters return them as given;
 * pdate stays text and is never parsed as a date.
 */
package app.items;

/**
 * A build: its name, publish date, thumbnail url and download link.
 */
public class BuildItem {
    public int id;
    public String name;
    public String pdate;
    public String url;
    public String link;

    public BuildItem(int id, String name, String pdate, String url, String link) {
        this.id = id;
        this.name = name;
        this.pdate = pdate;
        this.url = url;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPdate() {
        return pdate;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
