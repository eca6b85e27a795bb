// Stand-in for a shrunk helper class of the app's libraries.
package androidx.appcompat.widget;

import android.util.DisplayMetrics;
import android.view.Display;

public class z_2 {

    /** The display's metrics. */
    public static DisplayMetrics d(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    public static String e(String text, int number) {
        return text + number;
    }
}
