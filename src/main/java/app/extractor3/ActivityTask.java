/*
 * Runs one of two server-screen actions on the Server_Activity_SV held as a
 * NetworkCallbackHandler's target, chosen by step. Step 0 and any unknown step reload the server
 * list. Step 1 shows the DNS panel and sets its button to an ActionClickListener built from this
 * task with code 21.
 */
package app.extractor3;

import android.view.View;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import net.ixleza.NetworkCallbackHandler;
import app.episode.ActionClickListener;

public final class ActivityTask implements Runnable {
    public final int step;
    public final NetworkCallbackHandler holder;

    public ActivityTask(NetworkCallbackHandler holder, int step) {
        this.step = step;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int currentStep = this.step;
		NetworkCallbackHandler holder = this.holder;
        switch (currentStep) {
            case 0:
                // holder.target is cast to Server_Activity_SV in every branch, so the handler must
                // have been created with that activity or a ClassCastException is thrown.
                Server_Activity_SV.loadServerList((Server_Activity_SV)holder.target);
                break;
            case 1:
                ((Server_Activity_SV)holder.target).dnsPanel.setVisibility(View.VISIBLE);
                ((Server_Activity_SV)holder.target).dnsButton.setOnClickListener(new ActionClickListener(this, 21));
                break;

            default:
                Server_Activity_SV.loadServerList((Server_Activity_SV) holder.target);
            }
	}
}
