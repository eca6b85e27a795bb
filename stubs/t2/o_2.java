// Stand-in for the media library's track output: takes one whole frame with its time.
package t2;

public interface o_2 {
    /**
     * The library's track output takes bytes and each sample's time separately.
     */
    void c(byte[] frame, long timeUs);
}
