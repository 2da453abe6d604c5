package com.lanrivex.see;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testsupport.StandIn;

/**
 * The start: Robolectric (the app's host here) creates the manifest's Application, launches the
 * launcher Activity and this prints what its screen shows (visible views, their ids and texts).
 * The app's servers are the stand-ins of stubs/standin (config and site pages from src/test/resources/www).
 * Run it with the README's start command; it is not part of the test run (its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStart {
    static final String LAUNCHER = "com.lanrivex.see.Server_MO.Activity.MainActivity";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        StandIn.await("the config", () -> StandIn.server().requests("/config.example/api.php").size() > 0);
        Thread.sleep(1000);
        StandIn.await("the screen", () -> true);
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " @" + idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
