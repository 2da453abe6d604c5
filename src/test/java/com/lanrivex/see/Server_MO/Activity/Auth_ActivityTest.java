/*
 * Builds the contact screen and taps each row, checking that each one starts a VIEW Intent for its
 * link, then checks that the back arrow finishes the screen.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivex.see.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D5: the contact rows open their links; the arrow goes back. */
@RunWith(RobolectricTestRunner.class)
public class Auth_ActivityTest {
    @Test
    public void rowsOpenLinks() {
        Auth_Activity activity = Robolectric.buildActivity(Auth_Activity.class).setup().get();
        // The rows and links arrays are matched by index, so the two arrays must stay the same
        // length and order.
        int[] rows = {R.id.instgram, R.id.telegram, R.id.site};
        String[] links = {"https://instagram.example", "https://telegram.example", "https://videosite.example"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(links[i], open.getDataString());
        }
        // isFinishing becomes true once the arrow's click finishes the activity.
        activity.findViewById(R.id.back_auth).performClick();
        assertTrue(activity.isFinishing());
    }
}
