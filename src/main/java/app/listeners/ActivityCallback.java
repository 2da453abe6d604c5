package app.listeners;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.events.ActivityEventListener;
import net.responses.ResponseData;
import net.responses.ResultCallback;

/**
 * Holds the activity reference. onResult ignores every result it receives.
 */
public final class ActivityCallback implements ActivityEventListener, ResultCallback {
    @Override
    public void onResult(ResponseData data) {

    }

    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
