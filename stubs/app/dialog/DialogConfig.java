// Stand-in for Firebase In-App Messaging display's InAppMessageLayoutConfig: the window settings app.di.DisplayProvider builds.
package app.dialog;

import app.builders.DialogConfigBuilder;

public final class DialogConfig {
    public Float alpha;
    public Float dimAmount;
    public Integer heightPixels;
    public Integer widthPixels;
    public Integer gravity;
    public Integer windowFlags;
    public Integer layoutWidth;
    public Integer layoutHeight;
    public Boolean cancelable;
    public Boolean canceledOnTouchOutside;
    public Boolean dismissOnBack;

    public static DialogConfigBuilder builder() {
        return new DialogConfigBuilder();
    }
}
