/*
 * Logs a consent form error with its code and message when one is given, then lets the consent
 * form proceed either way.
 */
package consent;

import android.util.Log;

import com.google.android.ump.FormError;

public final class ConsentErrorHandler {
    public final ConsentForm consentForm;

    public ConsentErrorHandler(ConsentForm consentForm) {
        this.consentForm = consentForm;
    }


    public final void onConsentError(FormError formError) {
        ConsentForm consentForm = this.consentForm;
        if (formError != null) {
            Log.w("ConsentError", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        // Reached with or without an error.
        consentForm.proceed();
    }

}
