/*
 * Bundles the Presenter, DialogConfig and Application that ViewProvider hands out, each read
 * straight from these final fields.
 */
package app.di;

import android.app.Application;

import app.dialog.DialogConfig;
import app.presenter.Presenter;

public final class ModuleHolder {

    public final Presenter presenter;
    public final DialogConfig dialogConfig;
    public final Application application;

    public ModuleHolder(Presenter presenter, DialogConfig dialogConfig, Application application) {
        this.presenter = presenter;
        this.dialogConfig = dialogConfig;
        this.application = application;
    }
}
