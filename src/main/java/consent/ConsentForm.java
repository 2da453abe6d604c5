package consent;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one consent manager (GDPR, Google UMP). MainActivity creates it once, asks UMP for
 * fresh consent information, and the ad SDK is started as soon as ads may be requested.
 */
public final class ConsentForm {
    public static ConsentForm instance;

    public final Context context;
    public final ConsentInformation consentInformation;
    public boolean adsStarted;

    public ConsentForm(Context context) {
        this.context = context.getApplicationContext();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Consent given in an earlier session already allows ads, so they need not wait for the
     * update started just before.
     */
    public final void onConsentRequested() {
        if (consentInformation.canRequestAds()) {
            proceed();
        }
    }

    /**
     * Called once consent gathering is over (form shown, not needed, or failed): starts the ad SDK
     * once, when consent allows ads.
     */
    public final void proceed() {
        if (adsStarted || !consentInformation.canRequestAds()) {
            return;
        }
        adsStarted = true;
        MobileAds.initialize(context);
    }
}
