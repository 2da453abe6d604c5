/*
 * Click handler for the splash screen, with two actions chosen by mode. Mode 0 restarts the screen
 * by starting a fresh Splach_Screen and finishing the current one. Any other mode opens a fixed
 * web address with an ACTION_VIEW intent and leaves the splash screen running.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.Splach_Screen;

public final class SplashClickListener implements View.OnClickListener {
    public final int mode;

    public final Splach_Screen screen;

    public SplashClickListener(Splach_Screen splashScreen, int i) {
        this.mode = i;
        this.screen = splashScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Splach_Screen splashScreen = this.screen;
        switch (i) {
            case 0: {
                int state = Splach_Screen.splashState;
                splashScreen.getClass();
                // The new instance is started before finish(), so the task never drops to an empty
                // screen in between.
                splashScreen.startActivity(new Intent(splashScreen, Splach_Screen.class));
                splashScreen.finish();
                return;
            }
            default: {
                int state = Splach_Screen.splashState;
                splashScreen.getClass();
                // The address goes to whatever app handles ACTION_VIEW for it, and startActivity
                // throws ActivityNotFoundException if no app does.
                splashScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://videosite.example")));
                return;
            }
        }
    }
}
