package app.menu;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.r3_2;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** AppCompat's Toolbar with its expanded-action-view presenter (p0) visible. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public r3_2 p0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
