// Stand-in for Firebase In-App Messaging's Dagger factories (R8-merged, told apart by kind) that app.di2.AppComponent
// builds from three providers; the stand-in builds no in-app messaging object: get() gives null.
package components;

import inject.Provider;
import inject.internal.ScopedProvider;

public final class CombinedFactory implements ScopedProvider {
    public final Object[] inputs;
    public final int kind;

    public CombinedFactory(Provider first, Provider second, Provider third, int kind) {
        this.inputs = new Object[] {first, second, third};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
