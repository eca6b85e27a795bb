/*
 * Holds two public, writable strings, both set by the constructor.
 */
package app.core;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
