/*
 * Supplies either the screen's DisplayMetrics or a DialogConfig sized from them, depending on
 * mode. With mode 4, get() expects diDelegateProvider to yield an Application, asks its window
 * service for the default display's metrics and returns them. With any other mode, get() calls
 * buildDialogConfig, which expects diDelegateProvider to yield DisplayMetrics and turns them into
 * a dialog layout for the style chosen by mode. A mode-4 instance can therefore act as the
 * delegate of the other instances, but the delegate's type must match each branch's cast.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.builders.DialogConfigBuilder;
import app.dialog.DialogConfig;
import app.util.ColorStateHelper;

import net.jalvovia.SourceFetcher;

public final class DisplayProvider implements inject.internal.ScopedProvider {
    /**
     * Picks the branch in get() and the dialog style in buildDialogConfig: modes 0 and 1 share one
     * style, 2, 3, 6 and 7 each have their own, 4 returns metrics, and 5 or any unlisted value
     * falls to the default style.
     */
    public final int mode;
    public final SourceFetcher module;
    /**
     * Must yield an Application for mode 4 and DisplayMetrics for every other mode, because each
     * branch casts the result without checking.
     */
    public final inject.Provider diDelegateProvider;

    public DisplayProvider(SourceFetcher module, inject.Provider diDelegateProvider, int mode) {
        this.mode = mode;
        this.module = module;
        this.diDelegateProvider = diDelegateProvider;
    }

    // Size, gravity, window flags and dismiss behaviour of each dialog style, scaled to the screen
    public final DialogConfig buildDialogConfig() {
        // Every pixel size below is a fraction of these metrics, truncated toward zero by the int
        // cast.
        DisplayMetrics metrics = (DisplayMetrics) diDelegateProvider.get();
        DialogConfigBuilder builder = DialogConfig.builder();
        switch (mode) {
            // Modes 0 and 1 give a top-anchored, cancelable banner: on a 1080x1920 screen it is
            // (int)(1080*0.9)=972 px wide and (int)(1920*0.5)=960 px high, and back, outside touch
            // and cancel all dismiss it.
            case 0:
            case 1:
                builder.setAlpha(0.3F);
                builder.setDimAmount(0.3F);
                builder.setHeightPixels((int) (metrics.heightPixels * 0.5F));
                builder.setWidthPixels((int) (metrics.widthPixels * 0.9F));
                builder.setGravity(Gravity.TOP);
                // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind
                // it, so the screen stays usable while the banner is shown.
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
                builder.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setCancelable(Boolean.TRUE);
                builder.setCanceledOnTouchOutside(Boolean.TRUE);
                builder.setDismissOnBack(Boolean.TRUE);
                break;
            // Mode 2 is full screen width, centered, and cannot be dismissed by back or outside
            // touch; on a 1080x1920 screen it is 1080 px wide and (int)(1920*0.8)=1536 px high.
            case 2:
                // 0.8 here is a double literal, so the product is computed in double before the
                // int cast, unlike the float factors used for widths.
                builder.setHeightPixels((int) (metrics.heightPixels * 0.8));
                builder.setWidthPixels(metrics.widthPixels);
                builder.setAlpha(1.0F);
                builder.setDimAmount(0.5F);
                builder.setGravity(Gravity.CENTER);
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                builder.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setCancelable(Boolean.FALSE);
                builder.setCanceledOnTouchOutside(Boolean.FALSE);
                builder.setDismissOnBack(Boolean.FALSE);
                break;
            // Mode 3 matches mode 2 but is narrower, at (int)(1080*0.7F)=756 px on a 1080 px wide
            // screen, with alpha 0.6 and full dimming.
            case 3:
                builder.setHeightPixels((int) (metrics.heightPixels * 0.8));
                builder.setWidthPixels((int) (metrics.widthPixels * 0.7F));
                builder.setAlpha(0.6F);
                builder.setDimAmount(1.0F);
                builder.setGravity(Gravity.CENTER);
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                builder.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setCancelable(Boolean.FALSE);
                builder.setCanceledOnTouchOutside(Boolean.FALSE);
                builder.setDismissOnBack(Boolean.FALSE);
                break;
            // Mode 6 leaves out FLAG_NOT_TOUCH_MODAL, so the window takes touches outside its
            // bounds, and it fills the parent in both directions.
            case 6:
                builder.setHeightPixels((int) (metrics.heightPixels * 0.8));
                builder.setWidthPixels(metrics.widthPixels);
                builder.setAlpha(1.0F);
                builder.setDimAmount(0.4F);
                builder.setGravity(Gravity.CENTER);
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                builder.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                builder.setCancelable(Boolean.FALSE);
                builder.setCanceledOnTouchOutside(Boolean.FALSE);
                builder.setDismissOnBack(Boolean.FALSE);
                break;
            // Mode 7 is like mode 3 without FLAG_NOT_TOUCH_MODAL, with dim 0.9 and a layout that
            // fills the parent's width.
            case 7:
                builder.setHeightPixels((int) (metrics.heightPixels * 0.8));
                builder.setWidthPixels((int) (metrics.widthPixels * 0.7F));
                builder.setAlpha(0.6F);
                builder.setDimAmount(0.9F);
                builder.setGravity(Gravity.CENTER);
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                builder.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setCancelable(Boolean.FALSE);
                builder.setCanceledOnTouchOutside(Boolean.FALSE);
                builder.setDismissOnBack(Boolean.FALSE);
                break;
            // Mode 5, any unlisted mode, and mode 4 when buildDialogConfig is called directly all
            // end here: 90% of each side, for example 972x1728 on a 1080x1920 screen.
            case 5:
            default:
                builder.setHeightPixels((int) (metrics.heightPixels * 0.9F));
                builder.setWidthPixels((int) (metrics.widthPixels * 0.9F));
                builder.setDimAmount(0.8F);
                builder.setAlpha(0.8F);
                builder.setGravity(Gravity.CENTER);
                builder.setWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                builder.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setCancelable(Boolean.FALSE);
                builder.setCanceledOnTouchOutside(Boolean.FALSE);
                builder.setDismissOnBack(Boolean.FALSE);
                break;
        }
        // The finished DialogConfig is read from the builder's config field and cast before the
        // null check.
        DialogConfig config = (DialogConfig) builder.config;
        ColorStateHelper.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 4: {
                // The delegate's Application serves as the Context whose window service measures
                // the default display.
                Context context = (Application) diDelegateProvider.get();
                // A new DisplayMetrics is created and filled in place by getMetrics, so each call
                // returns its own object.
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                return metrics;
            }
            default:
                return buildDialogConfig();
        }
    }
}
