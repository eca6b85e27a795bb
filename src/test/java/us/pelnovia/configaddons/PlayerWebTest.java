/*
 * Starts PlayerAct and Web directly with the extras they read, link and url, and checks through
 * Robolectric shadows that the player's VideoView got that URI and was started, and that the
 * WebView last loaded that URL. Nothing is fetched, since the shadows only record the calls.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import us.pelnovia.configaddons.activity.PlayerAct;
import us.pelnovia.configaddons.activity.Web;

public class PlayerWebTest extends AppTestBase {

    @Test
    public void playerPlaysItsLinkAndWebLoadsItsUrl() {
        PlayerAct player = Robolectric.buildActivity(PlayerAct.class,
                new Intent(app(), PlayerAct.class).putExtra("link", "http://127.0.0.1:1/live.m3u8")).setup().get();
        assertEquals("http://127.0.0.1:1/live.m3u8", shadowOf(player.videoView).getVideoURIString());
        // START is the state the shadow records once start() is called, so playback was requested
        // during setup.
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
        Web web = Robolectric.buildActivity(Web.class,
                new Intent(app(), Web.class).putExtra("url", "https://guide.example/")).setup().get();
        assertEquals("https://guide.example/", shadowOf(web.webView).getLastLoadedUrl());
    }
}
