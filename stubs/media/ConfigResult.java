// Stand-in for ExoPlayer 2's Bundleable under the name the code uses; the stand-ins rebuilt from a Bundle write none.
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public interface ConfigResult extends Bundleable {
    @Override
    default Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
