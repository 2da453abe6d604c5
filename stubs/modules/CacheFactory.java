// Stand-in for Firebase In-App Messaging's Dagger factories (R8-merged, told apart by kind) that app.di2.AppComponent
// builds from a module and a provider; the stand-in builds no in-app messaging object: get() gives null.
package modules;

import inject.Provider;
import inject.internal.ScopedProvider;

public final class CacheFactory implements ScopedProvider {
    public final Object[] inputs;
    public final int kind;

    public CacheFactory(Object module, Provider input, int kind) {
        this.inputs = new Object[] {module, input};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
