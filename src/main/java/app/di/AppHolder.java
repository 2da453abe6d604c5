/*
 * Wraps an Application so that ApplicationProvider mode 0 can hand it out.
 */
package app.di;

import android.app.Application;

public final class AppHolder {

    public final Application application;

    public AppHolder(final Application application) {
        this.application = application;
    }
}
