package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** AppCompat's alert-dialog controller: the three buttons, their click messages and the dismiss handler. */
public final class AlertController {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
