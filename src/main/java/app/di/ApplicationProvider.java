/*
 * Returns one of two values from a holder object, chosen by mode. Mode 0 casts the module to
 * AppHolder and returns its Application. Every other mode casts it to ConfigHolder and returns its
 * FirebaseInAppMessaging.
 */
package app.di;

import android.app.Application;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import app.util.ColorStateHelper;

public final class ApplicationProvider implements inject.internal.ScopedProvider {
    public final int mode;
    public final Object module;

    public ApplicationProvider(Object module, int mode) {
        this.mode = mode;
        this.module = module;
    }

    @Override
    public final Object get() {
        // The mode must match the module's real type, or the cast throws ClassCastException; for
        // example, mode 0 with a ConfigHolder module fails here.
        switch (mode) {
            case 0: {
                Application application = ((AppHolder) module).application;
                ColorStateHelper.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            }
            default: {
                FirebaseInAppMessaging config = ((ConfigHolder) module).config;
                ColorStateHelper.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
                return config;
            }
        }
    }
}
