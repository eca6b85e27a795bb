/*
 * Base class for the Robolectric tests. Each test gets a new application and a cleared favorites
 * singleton, can serve pages from a local HTTP server that is stopped afterwards, and waits for
 * posted work by idling the main looper. The view helpers lay a list out before asking for a row,
 * because rows exist only after layout. filter checks that an adapter filters off the main thread
 * and changes no rows until the results are published.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.pelnovia.configaddons.database.Player_FavDatabase;

/** What the tests share: a fresh app, a local HTTP server, waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created by the first serve call; stays null in tests that serve nothing.
     */
    public HttpServer server;
    /**
     * The server's handler reads this map on the server's own thread while the test thread writes
     * to it, so the map has to be concurrent.
     */
    public final Map<String, String> pages = new ConcurrentHashMap<>();

    @Before
    public void freshApp() {
        // Static fields outlive a test, so without this line the helper from an earlier test, tied
        // to that test's application, would be reused.
        Player_FavDatabase.instance = null;
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Serves the text at the path on 127.0.0.1 (again: replaces it) and returns its URL. */
    public String serve(String path, String body) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; the URL built below reads the chosen port
            // back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        // createContext throws for a path that already has a context, so it runs only the first
        // time a path is served. The handler looks the body up on each request, so serving the
        // same path again changes what it returns.
        if (pages.put(path, body) == null) {
            server.createContext(path, exchange -> {
                byte[] bytes = pages.get(path).getBytes(StandardCharsets.UTF_8);
                // A length of 0 makes the server use chunked encoding, so an empty page is still
                // sent.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of main-looper tasks with a 10 ms sleep each, about 5 seconds,
        // before the assertion below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Filtering as the filter's worker thread does leaves the shown rows alone until the result is published. */
    public static void filterOnTheWorker(RecyclerView.Adapter adapter, String query) throws Exception {
        int shown = adapter.getItemCount();
        // performFiltering is protected, so it is reached by reflection. Called here on the test
        // thread, its result is never published.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        perform.setAccessible(true);
        perform.invoke(((Filterable) adapter).getFilter(), query);
        // A changed count means performFiltering altered the adapter's list itself instead of
        // leaving that to publishResults.
        assertEquals("rows changed off the main thread", shown, adapter.getItemCount());
    }

    /** After filterOnTheWorker, the query, whatever its case, keeps the expected rows, and an empty one brings all back. */
    public static void filter(RecyclerView.Adapter adapter, String query, int expected) throws Exception {
        filterOnTheWorker(adapter, query);
        // The call above asserted the count was unchanged, so this is still the full list.
        int all = adapter.getItemCount();
        Filter filter = ((Filterable) adapter).getFilter();
        // Starts at -1 so that any count the listener receives, even 0, shows that filtering has
        // finished.
        AtomicInteger published = new AtomicInteger(-1);
        filter.filter(query, published::set);
        // filter runs performFiltering on a worker thread and publishes on the main looper, which
        // waitFor idles.
        waitFor(() -> published.get() >= 0);
        assertEquals(expected, adapter.getItemCount());
        published.set(-1);
        filter.filter("", published::set);
        waitFor(() -> published.get() >= 0);
        assertEquals(all, adapter.getItemCount());
    }

    /** Lays the list out so its rows exist, and returns the row view at the position. */
    public static View row(RecyclerView list, int position) {
        // The list is made 20000 pixels tall so every test row is bound. A position with no holder
        // would make the call below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the activity's window out at a phone's size, 720x1400, and returns the row it shows at the position. */
    public static View shownRow(Activity activity, RecyclerView list, int position) {
        View window = activity.getWindow().getDecorView();
        // Only rows that fit within 1400 pixels get holders, so a position below that fails the
        // assertion.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the window shows no row " + position, holder);
        return holder.itemView;
    }

    public Intent nextStarted() {
        // Each call removes the next started intent from the queue and returns null when no
        // activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public void offline() {
        // With no active network info, the app sees itself as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
