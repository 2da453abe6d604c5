// Stand-in for a Firebase In-App Messaging Dagger factory without inputs (app.di2.AppComponent wraps it); it builds nothing.
package factories;

import inject.internal.ScopedProvider;

public final class SharedFactories {
    public static final ScopedProvider DEFAULT_FACTORY = () -> null;

    private SharedFactories() {
    }
}
