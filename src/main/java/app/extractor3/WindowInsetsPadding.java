/*
 * Insets listener that pads its view at the top by the status-bar height and sets the other three
 * sides to zero, then returns the insets unchanged so dispatch continues. Every kind applies the
 * same padding. WindowInsets.Type and getInsets need Android API level 30 or later.
 */
package app.extractor3;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPadding implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsPadding(int kind) {
        this.kind=kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (kind) {
            case 0:
                // Example: with a 24-pixel status bar the padding becomes (0, 24, 0, 0), replacing
                // any padding set earlier.
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);

                break;
            case 1:
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                break;
            case 2:
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                break;
            case 3:
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
              break;
            case 4:
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                break;
            default:
                v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);

                break;
        }

        return insets;
    }
}
