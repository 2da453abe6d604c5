package consent;

import android.util.Log;

import forms.FormError;

import privacy.ConsentForm;

public final class ConsentErrorHandler {
    public final ConsentForm consentForm;

    public ConsentErrorHandler(ConsentForm consentForm) {
        this.consentForm = consentForm;
    }


    /**
     * A null error is just not logged. The form proceeds either way, so an error never stops the
     * flow.
     */
    public final void onConsentError(FormError formError) {
        ConsentForm consentForm = this.consentForm;
        if (formError != null) {
            Log.w("ConsentError", String.format("%s: %s", Integer.valueOf(formError.errorCode), formError.message));
        }
        consentForm.proceed();
    }

}
