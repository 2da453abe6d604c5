package androidx.activity;

import android.content.Intent;
import android.util.Pair;

/**
 * The activity's result registry: {@link #dispatchResult} dispatches a result code and data for a
 * request code.
 */
public class IntentResultRegistry extends androidx.activity.result.ResultRegistry {
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        return dispatch(requestCode, Pair.create(Integer.valueOf(resultCode), data));
    }
}
