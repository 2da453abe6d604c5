package util;

import android.content.Context;

/**
 * Tells which Application class the app is running under. MainActivity finishes unless the name
 * holds "com.lanrivex.see.Server_MO.MyApplication" (the anti-repackaging check).
 */
public final class AdState {

    private AdState() {
    }

    /**
     * The class name of the running Application object, or null when there is none.
     */
    public static String getApplicationClassName(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app.getClass().getName() : null;
    }
}
