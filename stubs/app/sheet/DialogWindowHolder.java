package app.sheet;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** Material's bottom-sheet dialog state for a touch outside the sheet. */
public class DialogWindowHolder extends AppCompatDialog {
    public boolean closeOnTouchOutside = true;
    public boolean touchChecked;
    public boolean cancelOnTouch;

    public DialogWindowHolder(Context context, int theme) {
        super(context, theme);
    }
}
