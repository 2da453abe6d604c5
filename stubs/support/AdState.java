package support;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.core.content.res.TypedArrayUtils;
import org.xmlpull.v1.XmlPullParser;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** androidx.core's TypedArrayUtils under the names ResourceHolder's gradient inflater calls. */
public final class AdState {
    private AdState() {
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(res, theme, set, attrs);
    }

    public static float getFloatAttr(TypedArray a, XmlPullParser parser, String name, int index, float defaultValue) {
        return TypedArrayUtils.getNamedFloat(a, parser, name, index, defaultValue);
    }

    public static int getIntAttr(TypedArray a, XmlPullParser parser, String name, int index, int defaultValue) {
        return TypedArrayUtils.getNamedInt(a, parser, name, index, defaultValue);
    }

    public static boolean hasAttr(XmlPullParser parser, String name) {
        return TypedArrayUtils.hasAttribute(parser, name);
    }
}
