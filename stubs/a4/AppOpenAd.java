// Stand-in for the ad library's app-open ad: loading answers at once with a blank ad, and show()
// tells its callback shown, then dismissed.
package a4;

import android.app.Activity;
import android.content.Context;

public class AppOpenAd {
    public l callback;

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);
    }

    public static void load(Context context, e_2 request, LoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd());
    }

    public void setFullScreenContentCallback(l callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored; the library's ad shows over it.
     */
    public void show(Activity activity) {
        callback.k();
        callback.i();
    }
}
