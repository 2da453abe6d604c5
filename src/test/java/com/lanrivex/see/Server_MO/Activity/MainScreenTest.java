/*
 * Runs MainActivity under Robolectric to check start-up behaviour: consent reaching the ads start,
 * the popup ad and update dialogs fed by FEED, the notification-permission prompt, the server
 * sheet, restoring and saving LAST_FRAGMENT, and the double back press. launch builds the activity
 * and idles the main looper so posted start-up work runs before assertions. Tests that change FEED
 * read the bundled resource first and put it back in a finally block, so other tests get the
 * original feed even when an assertion fails. resource is also used by KillSwitchTest.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;

import consent.ConsentForm;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** Main-screen jobs: A3 consent, A6/G3 popup ads and update dialog, A7 notification prompt, B2 server sheet, B3 tab persistence, B7 back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Path on the StandIn server; the bundled original sits under "www" plus this path.
     */
    static final String FEED = "/ads.panel.example/applite/anime-mainactivity_wecima.json";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without idling, work the activity posts during setup would not have run when the tests
        // assert.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void consentGatheringProceedsToAds() {
        // UMP answers that consent is not required, so the start goes on to the ads SDK.
        ConsentForm.instance = null;
        MainActivity activity = launch();
        assertFalse(activity.isFinishing());
        assertTrue(ConsentForm.instance.adsStarted);
    }

    @Test
    public void popupAdAndUpdateFeed() throws Exception {
        String original = resource("www" + FEED);
        // The single entry sets show_dialog to true and uses img1 as ads_image, the key later
        // found in MyPrefs once the ad is dismissed.
        StandIn.server().put(FEED, "[{\"ads_link\":\"https://ads.example/go\",\"ads_image\":\"img1\",\"btn_txt\":\"افتح\","
                + "\"txt_ads\":\"نص\",\"alert_text\":\"تنبيه\",\"show_dialog\":\"true\",\"text3\":\"ميزة\",\"update3\":\"update3\"}]");
        try {
            MainActivity activity = launch();
            // Both dialog fields must be set before either is inspected, since the feed arrives
            // after setup.
            StandIn.await("the feed dialogs", () -> activity.promptDialog != null && activity.updateDialog != null);
            Dialog ad = activity.promptDialog;
            assertTrue(ad.isShowing());
            // The text is alert_text, a newline, then txt_ads from the feed entry.
            assertEquals("تنبيه\nنص", ((TextView) ad.findViewById(R.id.text_txt_custom)).getText().toString());
            ad.findViewById(R.id.message_ok).performClick();
            // The OK button opens ads_link with ACTION_VIEW.
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://ads.example/go", open.getDataString());
            ad.findViewById(R.id.message_cancel).performClick();
            assertFalse(ad.isShowing());
            // Cancel records ads_image as true in MyPrefs; dismissedAdIsNotShownAgain relies on
            // this flag.
            assertTrue(activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("img1", false));

            // G3: the update dialog from update3, its download and cancel buttons
            Dialog update = activity.updateDialog;
            assertTrue(update.isShowing());
            // dialogFeaturesText shows text3 from the feed.
            assertEquals("ميزة", activity.dialogFeaturesText.getText().toString());
            update.findViewById(R.id.download_ok).performClick();
            // The download button does not use ads_link from the feed but a fixed address.
            assertEquals("https://streaming-portal.example", shadowOf(activity).getNextStartedActivity().getDataString());
            update.findViewById(R.id.dialog_cancel).performClick();
            assertFalse(update.isShowing());
        } finally {
            StandIn.server().put(FEED, original);
        }
    }

    @Test
    public void notificationPromptAsksForPermission() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled, the start shows the prompt that asks for permission.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity activity = launch();
        AlertDialog prompt = null;
        // The last AlertDialog among the shown dialogs is taken as the prompt.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                prompt = (AlertDialog) d;
            }
        }
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button leads to a request for POST_NOTIFICATIONS, the first and only
        // permission checked here.
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void serverSheetRowSelectsTab() {
        MainActivity activity = launch();
        // The server button opens the configStore sheet.
        activity.homeApiFab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.configStore.isShowing());
        // The weyak row closes the sheet, labels the button with server YO, shows its check mark
        // and puts app.content.HomeFragment in the body.
        activity.configStore.findViewById(R.id.weyak).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.configStore.isShowing());
        assertEquals("سيرفر : YO", activity.homeApiFab.getText().toString());
        assertEquals(View.VISIBLE, activity.serverCheckSix.getVisibility());
        assertTrue(shown(activity) instanceof app.content.HomeFragment);
    }

    @Test
    public void lastTabIsRestored() {
        Context app = RuntimeEnvironment.getApplication();
        // First set to 1 makes the saved LAST_FRAGMENT count; 16 restores server SM with
        // app.home3.HomeFragment.
        app.getSharedPreferences("SHARED", Context.MODE_PRIVATE).edit().putInt("First", 1).commit();
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", 16).commit();
        MainActivity activity = launch();
        assertEquals("سيرفر : SM", activity.homeApiFab.getText().toString());
        assertTrue(shown(activity) instanceof app.home3.HomeFragment);
        // selectTab writes the new position back to LAST_FRAGMENT.
        activity.selectTab(7);
        assertEquals(7, app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getInt("LAST_FRAGMENT", -1));
    }

    @Test
    public void dismissedAdIsNotShownAgain() throws Exception {
        String original = resource("www" + FEED);
        StandIn.server().put(FEED, "[{\"ads_link\":\"https://ads.example/go\",\"ads_image\":\"img1\",\"btn_txt\":\"b\","
                + "\"txt_ads\":\"t\",\"alert_text\":\"a\",\"show_dialog\":\"true\",\"text3\":\"ميزة\",\"update3\":\"update3\"}]");
        // The flag is set before launch, so the ad is skipped even though the feed says
        // show_dialog is true.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("img1", true).commit();
        try {
            MainActivity activity = launch();
            // Waiting for the update dialog shows the feed was processed, so a null promptDialog
            // means the ad was skipped, not merely not yet shown.
            StandIn.await("the feed", () -> activity.updateDialog != null);
            assertEquals(null, activity.promptDialog);
        } finally {
            StandIn.server().put(FEED, original);
        }
    }

    @Test
    public void unknownSavedTabFallsBackToFirstServer() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SHARED", Context.MODE_PRIVATE).edit().putInt("First", 1).commit();
        // A saved 2 is not restored: the start falls back to MO and rewrites LAST_FRAGMENT to 0.
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", 2).commit();
        MainActivity activity = launch();
        assertEquals("سيرفر : MO", activity.homeApiFab.getText().toString());
        assertEquals(0, app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getInt("LAST_FRAGMENT", -1));
        assertTrue(shown(activity) instanceof app.scrape2.HomeFragment);
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = launch();
        // The first back press only shows the toast; the second, asserted below, finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("اضغط مرة اخرى للخروج من التطبيق", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the fragment that is added, not hidden and has a view attached to a parent; when
     * several qualify, the latest one in getFragments() order wins, and null when none does.
     */
    static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getParent() != null) {
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Reads a classpath resource whole as UTF-8; for a missing name getResourceAsStream gives null
     * and readAllBytes throws a NullPointerException.
     */
    static String resource(String name) throws Exception {
        try (InputStream in = MainScreenTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
