// Stand-in for Google Mobile Ads' MobileAds: initialisation does nothing (no ads SDK runs).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
