package app.embed;

import android.view.View;

import app.ads.ResultDispatcher;
import app.detail.ServerSearchDialog;

/**
 * The config for the anime3rb (MP) search sheet could not be loaded (app.ads.ResultDispatcher 17):
 * the sheet's loaders are hidden.
 */
public final class CatalogErrorRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public CatalogErrorRunnable(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServerSearchDialog dialog = (ServerSearchDialog) owner.target;
        dialog.progressBar.setVisibility(View.GONE);
        dialog.loadingAnimation.setVisibility(View.GONE);
    }
}
