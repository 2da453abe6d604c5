/*
 * Returns one of three dependencies from a ModuleHolder, chosen by mode. Mode 0 gives its
 * DialogConfig, mode 1 its Presenter, and any other mode a LayoutInflater looked up from its
 * Application.
 */
package app.di;

import android.content.Context;
import android.view.LayoutInflater;

import app.dialog.DialogConfig;
import app.presenter.Presenter;
import app.util.ColorStateHelper;

public final class ViewProvider implements inject.internal.ScopedProvider {
    public final int mode;
    public final ModuleHolder module;

    public ViewProvider(ModuleHolder module, int mode) {
        this.mode = mode;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                DialogConfig dialogConfig = module.dialogConfig;
                ColorStateHelper.checkNotNull(dialogConfig, "Cannot return null from a non-@Nullable @Provides method");
                return dialogConfig;
            }
            case 1: {
                Presenter presenter = module.presenter;
                ColorStateHelper.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
                return presenter;
            }
            default: {
                // The inflater is not kept in the holder: each call asks the Application's system
                // service again, so module.application must be non-null for this branch.
                LayoutInflater inflater = (LayoutInflater) module.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ColorStateHelper.checkNotNull(inflater, "Cannot return null from a non-@Nullable @Provides method");
                return inflater;
            }
        }
    }
}
