package app.state;

import android.content.Context;

/**
 * WorkManager's Operation.State (androidx.work.OperationFailure and OperationSuccess). R8 also
 * placed here the Volley start-up call that ConstraintEvaluator(Context) keeps: create(context) is
 * Volley.newRequestQueue(context).
 */
public class ConstantsHolder {
    public ConstantsHolder() {
    }

    public static com.android.volley.RequestQueue create(Context context) {
        return com.android.volley.toolbox.Volley.newRequestQueue(context);
    }
}
