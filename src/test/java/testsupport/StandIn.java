package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

/**
 * The stand-in servers for job tests: {@link #server()} starts stubs/standin/StandInServer once
 * (it serves src/test/resources/www and sets see.server, so the app's config and sites come from
 * it); call it from a @BeforeClass method, before Robolectric creates MyApplication.
 * {@link #await} runs the main looper until the app's background answers have arrived; the
 * other methods are the small view and start-up helpers the job tests share.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("see.server", server.base);
        return server;
    }

    /** Runs the main looper until done holds, failing after 15 seconds. */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the main looper until the stand-in servers have had no request for 0.3 seconds (ten
     * seconds at most), so that an answer a test's screen still waits for lands in that test and
     * not while Robolectric sets up the next one.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = server().received.size();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The application, once its start-up fetch of api.php has set the config (interstitialListener). */
    public static MyApplication awaitConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        await("the config", () -> app.interstitialListener != null);
        return app;
    }

    /** A started main screen, once the app's config has arrived. */
    public static MainActivity mainWithConfig() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitConfig();
        return main;
    }

    /**
     * What the system does on registerNetworkCallback: each callback registered with context's
     * ConnectivityManager hears the active network's link properties (no private DNS).
     */
    public static void networkUp(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new LinkProperties());
        }
    }

    /** Measures and lays v out as a 1080x1920 screen; returns v. */
    public static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The row view at position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent the last tap started, once the app has asked the system to start it. */
    public static Intent nextStarted() {
        await("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps view and returns the intent the tap started. */
    public static Intent tap(View view) {
        view.performClick();
        return nextStarted();
    }

    /** Taps the row at position (its card_eps, where the row has one) and returns what the tap started. */
    public static Intent clickRow(RecyclerView list, int position) {
        View row = row(list, position);
        View card = row.findViewById(com.lanrivex.see.R.id.card_eps);
        return tap(card != null ? card : row);
    }

    /** The stored stand-in body of path (src/test/resources/www + path), to put back after a put(). */
    public static String stored(String path) {
        try (java.io.InputStream in = StandIn.class.getClassLoader().getResourceAsStream("www" + path)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The number of rows the list's adapter holds, 0 while it has none. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of the TextViews in v's tree, depth first, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
