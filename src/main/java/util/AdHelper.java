/*
 * Makes a banner view the only child of its container, then hands back a new e_2.a_2 for the
 * caller to build on.
 */
package util;

import android.widget.FrameLayout;

import a4.e_2;
import a4.h_2;

public class AdHelper {

    /** Puts the banner into its container and starts a new request for it. */
    public static e_2.a_2 createBuilder(FrameLayout container, h_2 adView) {
        container.removeAllViews();
        container.addView(adView);
        return new e_2.a_2();
    }
}
