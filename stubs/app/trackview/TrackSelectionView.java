package app.trackview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** ExoPlayer's TrackSelectionView state: C the "none" row, D the "default" row, F the track groups,
 * G the overrides by group, H allow adaptive, I allow several overrides, L disabled; a() redraws the rows. */
public class TrackSelectionView extends LinearLayout {
    public CheckedTextView C;
    public CheckedTextView D;
    public final List<Object> F = new ArrayList<>();
    public final HashMap<Object, Object> G = new HashMap<>();
    public boolean H;
    public boolean I;
    public boolean L;

    public TrackSelectionView(Context context) {
        super(context);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets each row's checked state from L and G. */
    public void a() {
        if (C != null) {
            C.setChecked(L);
        }
        if (D != null) {
            D.setChecked(!L && G.isEmpty());
        }
    }
}
