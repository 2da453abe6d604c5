package app.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** The measurement runtime's persisted flags. */
public final class PersistedConfig {
    public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean(false);
}
