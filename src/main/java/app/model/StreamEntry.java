/*
 * Holds one stream's display text, URL, Metadata, classification strings and an integer count.
 * Every field is public and final, set once in the constructor.
 */
package app.model;

import app.metadata.Metadata;

public class StreamEntry {

    public final String name;
    public final String url;
    public final String thumbnail;
    public final String description;
    public final Metadata metadata;
    public final String category;
    public final String language;
    public final String country;
    public final int count;

    /**
     * Values are stored as given, with no checks, so nulls pass straight through.
     */
    public StreamEntry(String name, String url, String thumbnail, String description, Metadata metadata, String category, String language, String country, int count) {
        this.name = name;
        this.url = url;
        this.thumbnail = thumbnail;
        this.description = description;
        this.metadata = metadata;
        this.category = category;
        this.language = language;
        this.country = country;
        this.count = count;
    }
}
