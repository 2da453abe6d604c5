package startup;

import com.google.android.gms.ads.MobileAds;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Start-up job that MyApplication runs on a background thread. Case 13 (the only one the first
 * commit selects) starts the Mobile Ads SDK for the application.
 */
public final class StartupAction implements Runnable {
    public final Object owner;
    public final int mode;

    public StartupAction(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                MobileAds.initialize((MyApplication) owner);
                break;
        }
    }
}
