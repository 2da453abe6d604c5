/*
 * Drives the splash screen's two buttons under Robolectric. The site link must start a VIEW intent
 * for the site's address. Retry must start the splash activity again while finishing the current
 * one.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Splach_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** A2: the splash screen's retry starts it afresh; its link opens the site in another app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashClickListenerTest {
    @Test
    public void retryRestartsSplashAndLinkOpensSite() {
        Splach_Screen splash = Robolectric.buildActivity(Splach_Screen.class).setup().get();

        splash.findViewById(R.id.site_splash).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's launch is read
        // right after that click and before the next click queues another.
        Intent site = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://videosite.example", site.getDataString());

        splash.findViewById(R.id.retry_splash).performClick();
        Intent again = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splach_Screen.class.getName(), again.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
