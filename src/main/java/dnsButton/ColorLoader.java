package dnsButton;

import androidx.core.content.ContextCompat;

/** Bridge: AndroidX ContextCompat under the name the toolbar listener uses (getColor(context, id)). */
public final class ColorLoader extends ContextCompat {
    private ColorLoader() {
    }
}
