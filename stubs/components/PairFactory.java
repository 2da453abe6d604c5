// Stand-in for Firebase In-App Messaging's Dagger factories (R8-merged, told apart by kind) that app.di2.AppComponent
// builds from a module or provider and a second provider; the stand-in builds no in-app messaging object: get() gives null.
package components;

import inject.Provider;
import inject.internal.ScopedProvider;

public final class PairFactory implements ScopedProvider {
    public final Object[] inputs;
    public final int kind;

    public PairFactory(Object module, Provider input, int kind) {
        this.inputs = new Object[] {module, input};
        this.kind = kind;
    }

    public PairFactory(Provider first, Provider second) {
        this.inputs = new Object[] {first, second};
        this.kind = -1;
    }

    @Override
    public Object get() {
        return null;
    }
}
