/*
 * Creates one AppOpenManager at process start, and the manager registers itself for activity
 * events.
 */
package us.pelnovia.configaddons;

import android.app.Application;

import us.pelnovia.configaddons.classfile.AppOpenManager;

public class ConfigAddonsApp extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
