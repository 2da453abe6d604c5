package app.navigation;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.internal.NavigationMenuItemView;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** Material's navigation-drawer menu row. */
public class NavigationItemView extends NavigationMenuItemView {
    public NavigationItemView(Context context) {
        super(context);
    }

    public NavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value app.ui.updater.ResponseRunnable kind 2 hands over (the library member it stood for is not identifiable). */
    public int value;

    public void update(int value) {
        this.value = value;
    }
}
