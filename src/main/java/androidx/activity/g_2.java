package androidx.activity;

import android.content.Intent;
import android.util.Pair;

/**
 * The activity's result registry under its short name: {@link #a} dispatches a result code and
 * data for a request code.
 */
public class g_2 extends androidx.activity.result.g_2 {
    public boolean a(int requestCode, int resultCode, Intent data) {
        return dispatch(requestCode, Pair.create(Integer.valueOf(resultCode), data));
    }
}
