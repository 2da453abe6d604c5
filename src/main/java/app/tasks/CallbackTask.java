package app.tasks;

import app.ads.AdLoaderHost;
import app.ads.ResultDispatcher;
import app.core.PageData;
import app.fragments.SearchDialogFragment;

/**
 * The config that app.ads.ResultDispatcher waited for, applied on the UI thread: 26 gives the FS
 * episode rows (AdLoaderHost) their interstitial unit and loads it, 29 hands it to the FS search
 * sheet (SearchDialogFragment.applySettings).
 */
public final class CallbackTask implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;
    public final PageData data;

    public CallbackTask(ResultDispatcher owner, int kind, PageData data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                AdLoaderHost host = (AdLoaderHost) owner.target;
                host.adUnitId = data.interstitial1AdId;
                host.loadAd();
                return;
            }
            default:
                ((SearchDialogFragment) owner.target).applySettings(data);
        }
    }
}
