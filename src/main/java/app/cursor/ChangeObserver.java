/*
 * Routes content-change notifications to a single target, with the integer kind chosen by the
 * constructor deciding how each callback reacts and how target is cast. Kind 0 wraps a
 * CursorSource and requeries its cursor on every change, self-made ones included. Kind 2 wraps an
 * l3_2 target and runs its work under two locks taken one after the other. Kind 1 forwards only
 * the Uri-carrying callback to a ContentChangeListener. Any other kind falls back to the
 * ContentObserver defaults.
 */
package app.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.ContentChangeListener;

import com.google.android.gms.internal.measurement.l3_2;

import java.util.Iterator;

public final class ChangeObserver extends ContentObserver {

    // selects which kind of target this observer reports changes to
    public final int kind;
    public final Object target;

    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, and onChange is posted back to that thread.
     */
    public ChangeObserver(CursorSource cursorSource) {
        super(new Handler());
        this.kind = 0;
        this.target = cursorSource;
    }

    public ChangeObserver(l3_2 observerTarget) {
        // With a null Handler, ContentObserver calls onChange directly on the notifying thread
        // instead of posting it.
        super(null);
        this.kind = 2;
        this.target = observerTarget;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        switch (this.kind) {
            // Returning true lets changes made through the observed cursor itself also reach
            // onChange and trigger a requery.
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                CursorSource cursorSource = (CursorSource) this.target;
                Cursor cursor;
                // The change is ignored unless auto-requery is on and the cursor is present and
                // still open; dataValid records whether requery succeeded.
                if (cursorSource.autoRequery && (cursor = cursorSource.cursor) != null && !cursor.isClosed()) {
                    cursorSource.dataValid = cursorSource.cursor.requery();
                    return;
                } else {
                    return;
                }

            case 2:
                l3_2 observerTarget = (l3_2) this.target;
                // The lock on the target's e is held while f is cleared and c runs, and it is
                // released before the target itself is locked.
                synchronized (observerTarget.e) {
                    observerTarget.f = null;
                    observerTarget.c.run();
                }
                synchronized (observerTarget) {
                    Iterator it = observerTarget.g.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.RequestTextViewUtils.checkNotNull(it.next());
                        throw null;
                    }
                    return;
                }

            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        switch (this.kind) {
            // Kind 1 is handled only in this two-argument callback, and the Uri is not passed on
            // to the listener.
            case 1:
                ((ContentChangeListener) this.target).onContentChanged();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
