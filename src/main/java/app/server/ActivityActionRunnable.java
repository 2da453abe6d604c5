/*
 * Every mode value, including ones other than 0 and 1, calls Server_Activity_ZO.onRequestFinished
 * on the callback's activity, so the mode records only which failure path in ServerListCallback
 * posted the runnable.
 */
package app.server;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/**
 * Reports on the UI thread that the server list request ended without a usable result.
 */
public final class ActivityActionRunnable implements Runnable {

    /**
     * ServerListCallback posts 0 from onFailure, 1 when response.P is false and 2 on an
     * IOException while parsing; run treats them all alike.
     */
    public final int mode;
    public final ServerListCallback callback;

    public ActivityActionRunnable( ServerListCallback callback , int mode ) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0: {
                Server_Activity_ZO.onRequestFinished( callback.activity );
                break;
            }

            case 1: {
                Server_Activity_ZO.onRequestFinished( callback.activity );
                break;
            }

            default: {
                Server_Activity_ZO.onRequestFinished( callback.activity );
                break;
            }
        }
    }
}
