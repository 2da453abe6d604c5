package com.google.android.gms.internal.ads;

import android.view.Window;

/**
 * Edge-to-edge window setup that R8 placed in this package (it is not ads code). The screens call
 * it on API 35 and above, before they pad their content by the system-bar insets; some screens use
 * the name configureWindow.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void configureWindow(Window window) {
        enableEdgeToEdge(window);
    }

    /** Lets the content draw behind the system bars; the screen then pads itself by the insets. */
    public static void enableEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
