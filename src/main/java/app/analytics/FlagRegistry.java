package app.analytics;

import java.util.Collections;
import java.util.List;

/** The registered analytics flags (none are registered here). */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new java.util.ArrayList());

    private FlagRegistry() {
    }
}
