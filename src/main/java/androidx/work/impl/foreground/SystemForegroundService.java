package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * WorkManager's SystemForegroundService, reduced to what the app touches: the notification
 * manager it posts and cancels foreground notifications with (E, also named mNotificationManager).
 */
public class SystemForegroundService extends Service {
    public NotificationManager mNotificationManager;
    public NotificationManager E;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        E = mNotificationManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
