// Stand-in for the media library's seek map; b_2 is one that cannot seek.
package t2;

/**
 * The library's seek map also declares its duration, seekability and seek points.
 */
public interface m_2 {

    final class b_2 implements m_2 {
        public final long a;
        public final long b;

        public b_2(long durationUs, long startPosition) {
            this.a = durationUs;
            this.b = startPosition;
        }
    }
}
