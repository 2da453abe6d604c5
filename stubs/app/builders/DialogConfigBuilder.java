// Stand-in for Firebase In-App Messaging display's InAppMessageLayoutConfig.Builder: each setter fills the config it holds.
package app.builders;

import app.dialog.DialogConfig;

public final class DialogConfigBuilder {
    /**
     * Callers reach the config only through this Object-typed field, since the stub has no
     * build(); Firebase's Builder has a build() that returns the filled config.
     */
    public final Object config = new DialogConfig();

    private DialogConfig c() {
        return (DialogConfig) config;
    }

    public DialogConfigBuilder setAlpha(float v) { c().alpha = v; return this; }
    public DialogConfigBuilder setDimAmount(float v) { c().dimAmount = v; return this; }
    public DialogConfigBuilder setHeightPixels(int v) { c().heightPixels = v; return this; }
    public DialogConfigBuilder setWidthPixels(int v) { c().widthPixels = v; return this; }
    public DialogConfigBuilder setGravity(int v) { c().gravity = v; return this; }
    public DialogConfigBuilder setWindowFlags(int v) { c().windowFlags = v; return this; }
    public DialogConfigBuilder setLayoutWidth(int v) { c().layoutWidth = v; return this; }
    public DialogConfigBuilder setLayoutHeight(int v) { c().layoutHeight = v; return this; }
    public DialogConfigBuilder setCancelable(Boolean v) { c().cancelable = v; return this; }
    public DialogConfigBuilder setCanceledOnTouchOutside(Boolean v) { c().canceledOnTouchOutside = v; return this; }
    public DialogConfigBuilder setDismissOnBack(Boolean v) { c().dismissOnBack = v; return this; }
}
