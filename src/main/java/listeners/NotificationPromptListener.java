/*
 * Acts on a prompt button picked by the mode fixed at construction: mode 1 leads toward turning
 * notifications on by the route the running Android version offers; any other mode dismisses the
 * dialog.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

/**
 * Buttons of MainActivity's "notifications are off" dialog: 1 (تفعيل) asks for the notification
 * permission on API 33+ and opens the app's notification settings before that; 0 (إلغاء) closes
 * the dialog.
 */
public final class NotificationPromptListener implements DialogInterface.OnClickListener {
    /**
     * Request code the activity gets back with the permission result, so it can recognize this
     * request.
     */
    public static final int REQUEST_NOTIFICATIONS = 1;

    public final MainActivity activity;
    public final int mode;

    public NotificationPromptListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, REQUEST_NOTIFICATIONS);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 to 32 has no runtime notification permission, so the app's own
                    // notification settings screen opens.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                } else {
                    // Before API 26 no per-app notification screen exists, so the app's details
                    // page opens, addressed as package:<name>.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
                break;
            // Mode 0 and any unknown mode alike only dismiss.
            default:
                dialog.dismiss();
                break;
        }
    }
}
