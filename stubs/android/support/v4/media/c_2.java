// Stand-in for a shrunk helper class of the app's libraries.
package android.support.v4.media;

public class c_2 {

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
