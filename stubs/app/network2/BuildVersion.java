// Stand-in for ExoPlayer 2's Util.SDK_INT.
package app.network2;

import android.os.Build;

public final class BuildVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildVersion() {
    }
}
