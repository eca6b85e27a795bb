// Stand-in for the media library's extractor interface: a sniffs, b initialises, c reads.
package t2;

import java.io.IOException;

/**
 * The library's extractor also declares seek and release.
 */
public interface g_2 {
    boolean a(d_2 input) throws IOException, InterruptedException;

    void b(h_2 output);

    int c(d_2 input, l position) throws IOException, InterruptedException;
}
