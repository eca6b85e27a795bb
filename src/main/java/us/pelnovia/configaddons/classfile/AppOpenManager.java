/*
 * Registers itself for activity events and starts one AppOpenAd load when constructed. Each time a
 * screen starts, it shows the stored ad, provided one has loaded and isShowingAd is false. An
 * AppOpenCallback built with this manager is set on the ad right before each show.
 */
package us.pelnovia.configaddons.classfile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import a4.AppOpenAd;
import a4.e_2;
import app.core.AppOpenCallback;

/**
 * Loads the app-open ad and shows it when a screen of the app comes to the front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registration happens before loading, but no screen start shows anything until the load
        // callback has stored an ad.
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        // The callback stores the loaded ad. Until it runs, appOpenAd stays null and
        // onActivityStarted skips showing.
        AppOpenAd.load(application, new e_2.a_2().build(), ad -> appOpenAd = ad);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is set again before every show, so the ad always reports to this
            // manager.
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        }
    }

    /**
     * The remaining lifecycle methods are empty and exist only because the interface requires
     * them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
