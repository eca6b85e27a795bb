/*
 * Sends three overridden callbacks to a shared AppOpenManager: i() drops the held ad, clears the
 * showing flag and requests a new load; k() sets that flag; j() ignores its error.
 */
package app.core;

import a4.l;

import us.pelnovia.configaddons.classfile.AppOpenManager;

public class AppOpenCallback extends l {
    public final AppOpenManager appOpenManager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void i() {
        // Đặt trạng thái của AppOpenAd về chưa được tải.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void j(a4.a_2 loadAdError) {
    }

    @Override
    public void k() {
        appOpenManager.isShowingAd = true;
    }
}
