package androidx.work.impl;

import android.content.Context;

/**
 * WorkManager's WorkDatabase (WorkManager is not on the class path): the app's own work code
 * only takes it as the owner of its queries, and keeps the context it belongs to.
 */
public class WorkDatabase {
    public final Context context;

    public WorkDatabase(Context context) {
        this.context = context;
    }
}
