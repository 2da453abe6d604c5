package com.google.android.gms.internal.ads;

import android.view.Window;

/**
 * Edge-to-edge window setup that R8 placed in this package (it is not ads code). The screens call
 * it on API 35 and above, before they pad their content by the system-bar insets.
 */
public final class a_2 {
    private a_2() {
    }

    /** Lets the content draw behind the system bars; the screen then pads itself by the insets. */
    public static void n(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
