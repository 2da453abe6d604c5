package app.player3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connectivity receiver used before API 24: tells the manager's listeners when a network is
 * connected (ListenerNotifier 0) or lost (1).
 */
public final class ConnectivityObserver extends BroadcastReceiver {
    public final PlayerManager manager;

    public ConnectivityObserver(PlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        new ListenerNotifier(manager, info != null && info.isConnected() ? 0 : 1).run();
    }
}
