// Stand-in for the ad library's ad request and its builder.
package a4;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Set<String> testDevices;

    public e_2(a_2 builder) {
        this.testDevices = builder.a.d;
    }

    public static class a_2 {
        public final b_2 a = new b_2();

        public e_2 build() {
            return new e_2(this);
        }
    }

    /** The builder's settings: d is the set of test devices. */
    public static class b_2 {
        public final HashSet<String> d = new HashSet<>();
    }
}
