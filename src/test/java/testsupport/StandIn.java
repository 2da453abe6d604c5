package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;
import standin.StandInServer;

/**
 * The stand-in servers for job tests: {@link #server()} starts stubs/standin/StandInServer once
 * (it serves src/test/resources/www and sets see.server, so the app's config and sites come from
 * it); call it from a @BeforeClass method, before Robolectric creates MyApplication.
 * {@link #await} runs the main looper until the app's background answers have arrived.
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
}
