// Stand-in for Firebase In-App Messaging's Dagger factories (R8-merged, told apart by kind) that app.di2.AppComponent
// builds from one provider; the stand-in builds no in-app messaging object: get() gives null.
package components;

import inject.Provider;
import inject.internal.ScopedProvider;

public final class WrappedFactory implements ScopedProvider {
    public final Object[] inputs;
    public final int kind;

    public WrappedFactory(Provider input, int kind) {
        this.inputs = new Object[] {input};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
