/*
 * Checks that the inset listener built with kind 3 sets the view's top padding to the status-bar
 * inset, zeroes the other sides, and returns the same insets object it received.
 */
package app.extractor3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The edge-to-edge screens pad their root below the status bar and drop the layout's own padding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WindowInsetsPaddingTest {
    @Test
    public void padsTopByStatusBarAndPassesInsetsOn() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Padding of 7 on every side shows that the listener replaces the layout's own padding
        // rather than adding to it: the top becomes 42, and left and bottom become 0.
        view.setPadding(7, 7, 7, 7);
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 42, 0, 0)).build();

        WindowInsets out = new WindowInsetsPadding(3).onApplyWindowInsets(view, insets);

        assertEquals(42, view.getPaddingTop());
        assertEquals(0, view.getPaddingLeft());
        assertEquals(0, view.getPaddingBottom());
        assertSame(insets, out);
    }
}
