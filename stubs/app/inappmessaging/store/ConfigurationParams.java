package app.inappmessaging.store;

import android.content.Context;

/** Stand-in (library internal with no app caller): What a store's open helper is built from: the context and the database name. */
public class ConfigurationParams {
    public final Context context;
    public final String name;

    public ConfigurationParams(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
