// Stand-in for Firebase In-App Messaging's Dagger module factories (R8-merged, told apart by kind) that
// app.di2.AppComponent builds from a module: kind 0 gives the Application of its app.di.AppHolder (as
// app.di.ApplicationProvider 0); the other kinds (service host, clock) build nothing here: get() gives null.
package modules;

import app.di.AppHolder;
import inject.internal.ScopedProvider;

public final class ServerItemHolder implements ScopedProvider {
    public final Object module;
    public final int kind;

    public ServerItemHolder(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? ((AppHolder) module).application : null;
    }
}
