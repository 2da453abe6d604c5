package ui.color;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;

import app.core.DataListener;
import app.core.PageData;
import tasks.DataRunnable;

import java.io.Serializable;

/**
 * The config callback of the server-list adapters: a server row that is bound before the app
 * config is known asks for it with new ResourceHolder(adapter, holder, position, kind); onData
 * hands the config to that adapter's own method for the row (DataRunnable), onError shows the
 * adapter's error toast. kind (11 to 28) tells which adapter it is. R8 had also merged ExoPlayer
 * seek/sample helpers, a ColorStateList inflater and an HTTP status-line parser into this class;
 * no call in the app selects those, the libraries bring their own, so they are not kept.
 */
public final class ResourceHolder implements DataListener {
    public Object first;
    public Object second;
    public int value;

    public int kind;

    public ResourceHolder(Object first, Object second, int value, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    public ResourceHolder(Object first, int value, Serializable second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    /**
     * The m0_2 argument is stored in second and the m1_2 argument in first, the reverse of
     * parameter order.
     */
    public ResourceHolder(m0_2 first, m1_2 c, int data, int i) {
        this.kind = i;
        this.second = first;
        this.first = c;
        this.value = data;
    }

    /** The adapter's context; the result goes to its activity's UI thread. */
    private Activity activity() {
        switch (kind) {
            case 11:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 12:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 13:
                return (Activity) ((app.ui.adapter.ServerAdapter) second).context;
            case 14:
                return (Activity) ((app.ui.adapters3.ServerListAdapter) second).context;
            case 15:
                return (Activity) ((app.ui7.LinkAdapter) second).context;
            case 16:
                return (Activity) ((app.episodes.ServerAdapter) second).context;
            case 17:
                return (Activity) ((app.ads.ServerListAdapter) second).context;
            case 18:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 19:
                return (Activity) ((app.ui5.VideoListAdapter) second).context;
            case 20:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 21:
                return (Activity) ((app.servers.ServerAdapter) second).context;
            case 22:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 23:
                return (Activity) ((app.drama.ServerAdapter) second).context;
            case 24:
                return (Activity) ((app.ui6.RewardedAdLoaderMe) second).context;
            case 25:
                return (Activity) ((app.adapter.ServerListAdapter) second).context;
            case 26:
                return (Activity) ((app.ui.media.RewardedAdLoaderUe) second).context;
            case 27:
                return (Activity) ((app.landario.RewardedServerAdapter) second).context;
            default:
                return (Activity) ((ui.adapters.RewardedAdLoaderGf) second).context;
        }
    }

    /**
     * Kinds 11 to 27 pass kind minus 10 as the DataRunnable variant; every other kind takes variant
     * 18.
     */
    @Override
    public void onData(PageData data) {
        int variant = (kind >= 11 && kind <= 27) ? kind - 10 : 18;
        activity().runOnUiThread(new DataRunnable(this, data, first, value, variant));
    }

    /** The error text is not used. Each kind posts its adapter's error toast. */
    @Override
    public void onError(String error) {
        switch (kind) {
            case 11:
                activity().runOnUiThread(new app.adapter.ErrorToastRunnable(this, 1));
                return;
            case 12:
                activity().runOnUiThread(new app.adapter.ErrorToastRunnable(this, 1));
                return;
            case 13:
                activity().runOnUiThread(new app.ui.adapter.ErrorToastRunnable2(this, 0));
                return;
            case 14: {
                // This adapter has no toast runnable of its own; the same message is shown.
                final Context context = ((app.ui.adapters3.ServerListAdapter) second).context;
                activity().runOnUiThread(() -> Toast.makeText(context, "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649", Toast.LENGTH_LONG).show());
                return;
            }
            case 15:
                activity().runOnUiThread(new app.ui7.ServerToastRunnable(this, 1));
                return;
            case 16:
                activity().runOnUiThread(new app.episodes.RetryToastRunnable(this, 0));
                return;
            case 17:
                activity().runOnUiThread(new app.ads.ErrorToastRunnable2(this, 0));
                return;
            case 18:
                activity().runOnUiThread(new app.adapter.ErrorToastRunnable(this, 0));
                return;
            case 19:
                activity().runOnUiThread(new app.ui5.ServerErrorToast(this, 1));
                return;
            case 20:
                activity().runOnUiThread(new app.ui4.ErrorToastRunnable(this, 0));
                return;
            case 21:
                activity().runOnUiThread(new app.servers.ErrorToastRunnable(this, 0));
                return;
            case 22:
                activity().runOnUiThread(new app.adapter.ErrorToastRunnable(this, 0));
                return;
            case 23:
                activity().runOnUiThread(new app.drama.PlaybackErrorToastRunnable(this, 0));
                return;
            case 24:
                activity().runOnUiThread(new app.ui6.ServerErrorToast(this, 1));
                return;
            case 25:
                activity().runOnUiThread(new app.ui.adapters2.ErrorToastRunnable(this, 1));
                return;
            case 26:
                activity().runOnUiThread(new app.ui.media.ServerErrorToastRunnable(this, 1));
                return;
            case 27:
                activity().runOnUiThread(new app.landario.ErrorToastRunnable(this, 0));
                return;
            default:
                activity().runOnUiThread(new ui.adapters.DownloadErrorToastTask(this, 0));
        }
    }
}
