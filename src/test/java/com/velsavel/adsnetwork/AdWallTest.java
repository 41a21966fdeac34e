/*
 * Robolectric tests of the app wall against a local HTTP server that serves two apps as JSON. Each
 * test points EditorApplication.siteUrl at the server before it builds the activity. One test
 * waits for the grid to fill, taps the second app and expects a view intent for its link, then
 * expects the back button to open the main menu. The other removes the active network and expects
 * a warning toast and no request to the server.
 */
package com.velsavel.adsnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdWallTest {

    private HttpServer server;
    /**
     * Counts hits on the list endpoint so the offline test can prove nothing was fetched.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void serveTheAppList() throws Exception {
        // Port 0 takes any free port; the real one is read back for siteUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exit.html", exchange -> {
            requests.incrementAndGet();
            byte[] body = ("{\"Applications\":["
                    + "{\"ap_link\":\"market://details?id=one.app\",\"ap_icon\":\"http://127.0.0.1/one.png\"},"
                    + "{\"ap_link\":\"market://details?id=two.app\",\"ap_icon\":\"http://127.0.0.1/two.png\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A static field, so it must be set before the activity under test reads it.
        EditorApplication.siteUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so the next test can start its own.
        server.stop(0);
    }

    @Test
    public void wallShowsTheFetchedAppsAndOpensTheTappedOne() throws Exception {
        PCPE_AdnetworkE wall = Robolectric.buildActivity(PCPE_AdnetworkE.class).setup().get();
        GridView grid = wall.findViewById(R.id.Grid_ad);
        // Polls up to 500 times at 10 ms, about 5 seconds: sleeping lets any background work go
        // on, and idling runs whatever it has posted to the main looper.
        for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the second app in the served list.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent view = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AdData.links.get(1), view.getDataString());
        assertTrue(AdData.links.contains("market://details?id=two.app"));

        wall.findViewById(R.id.btn_ad_back).performClick();
        assertEquals(ACT_COLLAGE_MAINACTIVITY.class.getName(),
                shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineSaysSoAndFetchesNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity should treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(PCPE_AdnetworkE.class).setup();
        // Waits and drains the main looper so any request or toast would have happened before the
        // checks.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.get());
    }
}
