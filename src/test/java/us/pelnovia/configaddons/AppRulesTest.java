/*
 * Checks rules that need no list screen: showing and reloading the app-open ad, a parcel round
 * trip of ExtendableSavedState, equality of b_2 sizes, and how PlaylistParser reads #EXTINF text.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import a4.AppOpenAd;
import app.core.AppOpenCallback;
import app.savedstate.ExtendableSavedState;
import us.pelnovia.configaddons.activity.MainActivity;
import us.pelnovia.configaddons.classfile.AppOpenManager;
import util.PlaylistParser;
import x1.b_2;

public class AppRulesTest extends AppTestBase {

    @Test
    public void appOpenAdShowsThenReloads() {
        AppOpenManager manager = ((ConfigAddonsApp) app()).appOpenManager;
        AppOpenAd loaded = manager.appOpenAd;
        // An ad is expected to be loaded already when the app starts, before any activity runs.
        assertNotNull(loaded);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(loaded.callback instanceof AppOpenCallback);
        // Starting MainActivity is expected to set the loaded ad's callback and to put another
        // instance in manager.appOpenAd, leaving isShowingAd false.
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(manager.isShowingAd);

        AppOpenCallback callback = new AppOpenCallback(manager);
        // After k, the manager is expected to report an ad showing. A second MainActivity start
        // must then keep the same ad in place.
        callback.k();
        assertTrue(manager.isShowingAd);
        AppOpenAd next = manager.appOpenAd;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(next, manager.appOpenAd);
        // After i, the flag is expected to clear and a new ad to replace the one that was kept.
        callback.i();
        assertFalse(manager.isShowingAd);
        assertNotSame(next, manager.appOpenAd);
    }

    @Test
    public void extendableSavedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // The values are written in the order createFromParcel reads them: a null parcelable, the
        // entry count, the keys, then one Bundle per key.
        parcel.writeParcelable(null, 0);
        parcel.writeInt(2);
        parcel.writeStringArray(new String[]{"first", "second"});
        Bundle first = new Bundle();
        first.putString("text", "one");
        Bundle second = new Bundle();
        second.putInt("number", 2);
        parcel.writeTypedArray(new Bundle[]{first, second}, 0);
        // Reading starts again at position 0, where the writes began.
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        Parcel again = Parcel.obtain();
        // Writing this parcel and reading it back checks that writeToParcel produces the same
        // layout that createFromParcel reads.
        state.writeToParcel(again, 0);
        again.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(again);
        assertEquals(2, copy.states.size());
        assertEquals("one", copy.states.get("first").getString("text"));
        assertEquals(2, copy.states.get("second").getInt("number"));
    }

    @Test
    public void adSizesAreEqualBySizeAndTellTheWrappedText() {
        b_2 banner = new b_2(320, 50);
        assertEquals(b_2.c, banner);
        // Equal objects must share a hash code, so both equals and hashCode are checked.
        assertEquals(b_2.c.hashCode(), banner.hashCode());
        assertNotEquals(b_2.d, banner);
        assertEquals(banner.a.c, banner.toString());
    }

    @Test
    public void parserReadsAttributesTitleAndBom() {
        PlaylistParser parser = new PlaylistParser();
        // The comma inside "News, Sport" is quoted, so the title starts after the comma that
        // follows the closing quote.
        HashMap<String, String> attributes = parser.parseAttributes("-1 tvg-id=\"a\" group-title=\"News, Sport\",Name One");
        assertEquals("a", attributes.get("tvg-id"));
        assertEquals("News, Sport", attributes.get("group-title"));
        assertEquals("Name One", attributes.get("title"));
        assertFalse(parser.parseAttributes("-1 tvg-id=\"a\"").containsKey("title"));
        assertTrue(parser.startsWithBom("\uFEFF#EXTM3U"));
        assertFalse(parser.startsWithBom("#EXTM3U"));
    }
}
