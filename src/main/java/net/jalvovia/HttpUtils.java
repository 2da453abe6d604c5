package net.jalvovia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Static helper R8 placed under this name: styles one row of the server bottom sheet. */
public final class HttpUtils {
    private HttpUtils() {
    }

    /** Gives the row its background and the label the colour of colorRes. */
    public static void applyIcon(View row, Drawable background, Context context, int colorRes, TextView label) {
        row.setBackground(background);
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
