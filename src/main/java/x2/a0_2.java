/*
 * Pairs a list with an array of the same size whose slots start out null.
 */
package x2;

import java.util.List;

public final class a0_2 {
    public final List<o2.w_2> a;
    public final t2.o_2[] b;

    public a0_2(List<o2.w_2> tracks) {
        this.a = tracks;
        b = new t2.o_2[tracks.size()];
    }
}
