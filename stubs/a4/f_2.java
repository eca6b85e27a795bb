// Stand-in for the ad library's banner size.
package a4;

import android.content.Context;

public class f_2 {
    public final int a;
    public final int b;
    public final String c;

    public f_2(int width, int height) {
        this.a = width;
        this.b = height;
        this.c = width + "x" + height;
    }

    /** The adaptive banner size for a width in dp: 50 to 90 dp high, about an eighth of the width. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof f_2 && ((f_2) object).a == a && ((f_2) object).b == b;
    }

    @Override
    public int hashCode() {
        return a * 31 + b;
    }
}
