package functions;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure callback of MainActivity's consent information update (case 24, the only one the first
 * commit selects): the error is logged and the app goes on without a consent form.
 */
public final class Function implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int mode;

    public Function(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        switch (mode) {
            default:
                Log.w("ConsentError", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                break;
        }
    }
}
