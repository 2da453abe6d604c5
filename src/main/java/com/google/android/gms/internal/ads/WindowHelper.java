package com.google.android.gms.internal.ads;

import android.view.Window;

/** The edge-to-edge window setup of {@link a_2} under the names some screens use. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void configureWindow(Window window) {
        a_2.n(window);
    }

    public static void enableEdgeToEdge(Window window) {
        a_2.n(window);
    }
}
