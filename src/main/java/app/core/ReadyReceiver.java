/*
 * A broadcast receiver holding one pending request. On each broadcast it asks the fetcher whether
 * the device is online, and only then unregisters and resubmits with the stored client, listener
 * and attempt. A mode of 0 targets net.jalvovia.SourceFetcher with a DataListener; other modes
 * target modules.SourceFetcher with an InfoListener.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.HttpClient2;


/** Retries the request once a broadcast reports that the connection is back. */
public final class ReadyReceiver extends BroadcastReceiver {
    public final int mode;
    public final Object target;
    public final HttpClient2 client;
    public final Object payload;
    public final int attempt;

    public ReadyReceiver(Object target, HttpClient2 client, Object payload, int attempt, int mode) {
        this.mode = mode;
        this.target = target;
        this.client = client;
        this.payload = payload;
        this.attempt = attempt;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (((net.jalvovia.SourceFetcher) this.target).isOnline()) {
                    // Broadcasts that arrive while offline leave the receiver registered, so it
                    // keeps waiting. It is removed through the application context, so it must
                    // have been registered there, or unregisterReceiver throws.
                    MyApplication.getAppContext().unregisterReceiver(this);
                    ((net.jalvovia.SourceFetcher) this.target).connectOrWait(this.client, 
                            (DataListener) this.payload, this.attempt);
                }
                break;
            default:
                if (((modules.SourceFetcher) this.target).isNetworkConnected()) {
                    MyApplication.getAppContext().unregisterReceiver(this);
                    ((modules.SourceFetcher) this.target).requestWhenOnline(this.client, 
                            (InfoListener) this.payload, this.attempt);
                }
                break;
        }
    }
}
