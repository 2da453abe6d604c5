// Stand-in for Firebase In-App Messaging's Dagger factories (R8-merged, told apart by kind) that app.di2.AppComponent
// builds from the executors module; the stand-in builds no in-app messaging object: get() gives null.
package modules;

import inject.Provider;
import inject.internal.ScopedProvider;

public final class WrapperFactory implements ScopedProvider {
    public final Object[] inputs;
    public final int kind;

    public WrapperFactory(WrapperHolder module, int kind) {
        this.inputs = new Object[] {module};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
