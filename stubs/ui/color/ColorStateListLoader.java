package ui.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import androidx.core.content.res.ColorStateListInflaterCompat;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** Inflates a <selector> colour list (androidx.core's ColorStateListInflaterCompat). */
public final class ColorStateListLoader {
    private ColorStateListLoader() {
    }

    public static ColorStateList inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return ColorStateListInflaterCompat.createFromXmlInner(res, parser, attrs, theme);
    }
}
