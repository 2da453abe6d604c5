package androidx.emoji2.text;

import android.text.Html;
import android.text.Spanned;

/** Html.fromHtml in legacy mode (R8 placed this helper here). */
public final class b0_2 {
    private b0_2() {
    }

    public static Spanned h(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
