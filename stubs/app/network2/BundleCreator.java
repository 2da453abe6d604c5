// Stand-in for ExoPlayer 2's Bundleable.Creator: rebuilds one object from a Bundle.
package app.network2;

import android.os.Bundle;

import media.ConfigResult;

public interface BundleCreator {
    ConfigResult fromBundle(Bundle bundle);
}
