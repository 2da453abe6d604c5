package handlers;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentErrorHandler;
import consent.ConsentForm;

/**
 * Success callback of the consent information update (case 4, the only one the first commit
 * selects): shows the consent form when UMP requires one; ConsentErrorHandler then lets the app
 * proceed, whatever the outcome.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentForm consentForm;
    public final int mode;
    public final Activity activity;

    public ConsentUpdateListener(ConsentForm consentForm, int mode, Activity activity) {
        this.consentForm = consentForm;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (mode) {
            default:
                ConsentErrorHandler errorHandler = new ConsentErrorHandler(consentForm);
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, errorHandler::onConsentError);
                break;
        }
    }
}
