// Part of the Google Mobile Ads stand-in: answers every ad load with a "no fill" LoadAdError on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoadAnswer {
    private AdLoadAnswer() {
    }

    /** The error every stand-in ad load answers with: there is no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /**
     * Hands the caller's failure callback to the main thread at once. Like the real SDK it answers
     * after load() has returned, so code that runs after the load call still comes first.
     */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
