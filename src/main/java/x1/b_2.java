/*
 * Wraps an f_2 value and offers fixed presets built from width and height pairs. Equality, hash
 * code and text all come from the wrapped value, so two wrappers around equal f_2 values compare
 * equal and hash alike.
 */
package x1;

import a4.f_2;

@Deprecated
public final class b_2 {
    public static final b_2 b = new b_2(-1, -2);
    public static final b_2 c = new b_2(320, 50);
    public static final b_2 d = new b_2(300, 250);
    public static final b_2 e = new b_2(468, 60);
    public static final b_2 f = new b_2(728, 90);

    public static final b_2 g = new b_2(160, 600);
    public final f_2 a;
    public b_2(int width, int height) {
        f_2 adSize = new f_2(width, height);
        this.a = adSize;
    }
    public b_2(f_2 delegate){
        this.a = delegate;
    }
    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof b_2)) {
            return false;
        }
        b_2 adSize = (b_2) object;
        return a.equals(adSize.a);
    }
    @Override
    public final int hashCode() {
        return a.hashCode();
    }
    @Override
    public final String toString() {
        // The text form is the wrapped value's c field.
        return a.c;
    }
}
