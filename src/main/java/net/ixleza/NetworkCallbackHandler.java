/*
 * Routes ConnectivityManager network events to one receiver chosen by the kind given at
 * construction. For kind 0 the target is an ApiLevel24NetworkTracker. Capability changes and
 * network loss both re-read the active network through NetworkStates.getActiveNetworkState and
 * pass the result to the tracker's setState. For kinds 1 to 20 the target is one server activity
 * class per kind, and only link property changes are acted on: a task built with this handler and
 * a private DNS mode is posted to that activity's UI thread. Every other pairing of event and kind
 * falls through to the inherited NetworkCallback method.
 */
package net.ixleza;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.work.Logger;

import app.scraper.ServerFsCallbackRunnable;

import checks.Preconditions2;

import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.scraper2.ServerViewTask;

import app.callbacks.ActivityUiTask;

import app.scrape.ServerButtonRunnable;


import ads.ActivityTask;

import app.listeners.ShowPlayerTask;


import app.episode.ServerStateTask;

import app.player.ButtonSetupTask;

import app.actions.ServerCallbackTask;

import app.embed.ActivityActionTask;

import app.scrape3.ServerActivityRunnable;

import app.runner.ServerNetworkRunnable;

import app.listener.ServerAdsTask;

import app.runnables.ServerClickTask;

import app.handlers.HandlerTask;

import app.ui.handlers.UiHandlerTask;

import app.server.ViewSetupRunnable;

/**
 * Both fields are final, so an instance is bound to one receiver and one behaviour for its whole
 * life, and each receiver needs its own instance.
 */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback{
    // Selects the behaviour: 0 updates a network tracker, 1..20 notify a server activity.
    public final int kind;
    /**
     * The runtime type must match kind: an ApiLevel24NetworkTracker for 0, or the matching
     * Server_Activity class for 1 to 20. Otherwise the cast inside the callback throws
     * ClassCastException. The tasks for kinds 1 to 20 receive this handler, so they can read this
     * public field.
     */
    public final Object target;

    /**
     * Nothing is checked here. A target of the wrong type only fails later, at the cast in the
     * first callback that uses it.
     */
    public NetworkCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Only kind 0 reacts to capability changes. The server-activity kinds ignore them here and
        // act only in onLinkPropertiesChanged.
        switch (kind) {
            case 0:
                Preconditions2.checkParameterNotNull(network, "network");
                Preconditions2.checkParameterNotNull(capabilities, "capabilities");
                Logger.get().a(NetworkStates.TAG, Preconditions2.concat(capabilities, "Network capabilities changed: "));
                ApiLevel24NetworkTracker networkTrackerAbstract = (ApiLevel24NetworkTracker)target;
                // The new state is rebuilt from the ConnectivityManager's current active network,
                // not from the network and capabilities passed in. A change on a network that is
                // not the default therefore still yields the default network's state.
                networkTrackerAbstract.setState(NetworkStates.getActiveNetworkState(networkTrackerAbstract.connectivityManager));
                break;
            default:
                // Kinds 1 to 20, and any kind outside 0 to 20, defer to the inherited
                // NetworkCallback implementation.
                super.onCapabilitiesChanged(network, capabilities);
                 break;
        }
    }

    // Below API 28 the private DNS state is unknown (mode 0); otherwise mode 1 when active, 2 when not.
    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        // Kind 0 has no case here and lands in default, so the tracker is not updated when link
        // properties change.
        switch (kind) {
           // Kind 1 drives Server_Activity_BN. Activity.runOnUiThread runs the task at once if
           // called on the main thread and queues it there otherwise, so the task can touch the
           // activity's views.
           case 1:
             // Each server case calls the inherited implementation first, then posts exactly one
             // task.
             super.onLinkPropertiesChanged(network, properties);
               // isPrivateDnsActive exists only from API 28. The break inside this block leaves
               // the whole switch, so the mode-0 post below runs only on older releases. For
               // example, on API 30 with private DNS on, one ServerCallbackTask with mode 1 is
               // posted and nothing else.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_BN)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerCallbackTask(this, 1) : new ServerCallbackTask(this, 2));
            break;
        }
             ((Server_Activity_BN)target).runOnUiThread(new ServerCallbackTask(this, 0));
                 break;
           // Cases 2 to 20 repeat case 1 step for step and differ only in the activity class cast
           // and the task class built. The kind number passed at construction must match the
           // receiver's activity class for the right task to be posted.
           case 2:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_BO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ActivityUiTask(this, 1) : new ActivityUiTask(this, 2));
            break;
        }
             ((Server_Activity_BO)target).runOnUiThread(new ActivityUiTask(this, 0));
                 break;
           // Kind 3 uses the ActivityTask imported from the ads package, a different class from
           // the app.extractor3 one used by kind 18.
           case 3:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_CM)target).runOnUiThread(properties.isPrivateDnsActive() ? new ActivityTask(this, 1) : new ActivityTask(this, 2));
            break;
        }
             ((Server_Activity_CM)target).runOnUiThread(new ActivityTask(this, 0));
                 break;
           case 4:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_DS)target).runOnUiThread(properties.isPrivateDnsActive() ? new ActivityActionTask(this, 1) : new ActivityActionTask(this, 2));
            break;
        }
             ((Server_Activity_DS)target).runOnUiThread(new ActivityActionTask(this, 0));
                 break;
           case 5:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_FH)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerActivityRunnable(this, 1) : new ServerActivityRunnable(this, 2));
            break;
        }
             ((Server_Activity_FH)target).runOnUiThread(new ServerActivityRunnable(this, 0));
                 break;
           // Kind 6 uses the imported app.runner ServerNetworkRunnable. Kind 11 uses a different
           // class of the same simple name.
           case 6:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_FO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerNetworkRunnable(this, 1) : new ServerNetworkRunnable(this, 2));
            break;
        }
             ((Server_Activity_FO)target).runOnUiThread(new ServerNetworkRunnable(this, 0));
                 break;
           case 7:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_FS)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerFsCallbackRunnable(this, 1) : new ServerFsCallbackRunnable(this, 2));
            break;
        }
             ((Server_Activity_FS)target).runOnUiThread(new ServerFsCallbackRunnable(this, 0));
                 break;
           case 8:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_HB)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerViewTask(this, 1) : new ServerViewTask(this, 2));
            break;
        }
             ((Server_Activity_HB)target).runOnUiThread(new ServerViewTask(this, 0));
                 break;
           case 9:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_JO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerButtonRunnable(this, 1) : new ServerButtonRunnable(this, 2));
            break;
        }
             ((Server_Activity_JO)target).runOnUiThread(new ServerButtonRunnable(this, 0));
                 break;
           case 10:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_MO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ShowPlayerTask(this, 1) : new ShowPlayerTask(this, 2));
            break;
        }
             ((Server_Activity_MO)target).runOnUiThread(new ShowPlayerTask(this, 0));
                 break;
           // The fully qualified app.ui3 name is needed here because the simple name
           // ServerNetworkRunnable already refers to the app.runner class used by kind 6.
           case 11:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_MP)target).runOnUiThread(properties.isPrivateDnsActive() ? new app.ui3.ServerNetworkRunnable(this, 1) : new app.ui3.ServerNetworkRunnable(this, 2));
            break;
        }
             ((Server_Activity_MP)target).runOnUiThread(new app.ui3.ServerNetworkRunnable(this, 0));
                 break;
           case 12:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_PM)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerAdsTask(this, 1) : new ServerAdsTask(this, 2));
            break;
        }
             ((Server_Activity_PM)target).runOnUiThread(new ServerAdsTask(this, 0));
                 break;
           case 13:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_PO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerStateTask(this, 1) : new ServerStateTask(this, 2));
            break;
        }
             ((Server_Activity_PO)target).runOnUiThread(new ServerStateTask(this, 0));
                 break;
           case 14:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_RO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ButtonSetupTask(this, 1) : new ButtonSetupTask(this, 2));
            break;
        }
             ((Server_Activity_RO)target).runOnUiThread(new ButtonSetupTask(this, 0));
                 break;
           // This app.extractor2 ActivityUiTask differs from the imported app.callbacks
           // ActivityUiTask used by kind 2, hence the full name.
           case 15:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_SA)target).runOnUiThread(properties.isPrivateDnsActive() ? new app.extractor2.ActivityUiTask(this, 1) : new app.extractor2.ActivityUiTask(this, 2));
            break;
        }
             ((Server_Activity_SA)target).runOnUiThread(new app.extractor2.ActivityUiTask(this, 0));
                 break;
           case 16:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_SM)target).runOnUiThread(properties.isPrivateDnsActive() ? new ServerClickTask(this, 1) : new ServerClickTask(this, 2));
            break;
        }
             ((Server_Activity_SM)target).runOnUiThread(new ServerClickTask(this, 0));
                 break;
           case 17:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_SO)target).runOnUiThread(properties.isPrivateDnsActive() ? new HandlerTask(this, 1) : new HandlerTask(this, 2));
            break;
        }
             ((Server_Activity_SO)target).runOnUiThread(new HandlerTask(this, 0));
                 break;
           // This app.extractor3 ActivityTask is distinct from the ads ActivityTask of kind 3, so
           // it is written out in full.
           case 18:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_SV)target).runOnUiThread(properties.isPrivateDnsActive() ? new app.extractor3.ActivityTask(this, 1) : new app.extractor3.ActivityTask(this, 2));
            break;
        }
             ((Server_Activity_SV)target).runOnUiThread(new app.extractor3.ActivityTask(this, 0));
                 break;
           case 19:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_YO)target).runOnUiThread(properties.isPrivateDnsActive() ? new UiHandlerTask(this, 1) : new UiHandlerTask(this, 2));
            break;
        }
             ((Server_Activity_YO)target).runOnUiThread(new UiHandlerTask(this, 0));
                 break;
           // Kind 20 is the highest value handled. Larger and negative values fall to default.
           case 20:
             super.onLinkPropertiesChanged(network, properties);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Server_Activity_ZO)target).runOnUiThread(properties.isPrivateDnsActive() ? new ViewSetupRunnable(this, 1) : new ViewSetupRunnable(this, 2));
            break;
        }
             ((Server_Activity_ZO)target).runOnUiThread(new ViewSetupRunnable(this, 0));
                 break;
          default:
                // Reached for kind 0 and for kinds outside 1 to 20. Only the inherited behaviour
                // runs, and no task is posted.
                super.onLinkPropertiesChanged(network, properties);
                 break;
        }
    }

    @Override
    public final void onLost(Network network) {
        // As with capability changes, only kind 0 acts on a lost network.
        switch (kind) {
            case 0:
                Preconditions2.checkParameterNotNull(network, "network");
// The message is fixed. Beyond the null check, the lost network is not used.
Logger.get().a(NetworkStates.TAG, "Network connection lost");
                ApiLevel24NetworkTracker networkTrackerAbstract = (ApiLevel24NetworkTracker)target;
                // The state is read from whatever network is active now. If the system has already
                // moved to another network, the tracker gets that network's state. If none is
                // left, getActiveNetworkInfo yields null and the state reports not connected.
                networkTrackerAbstract.setState(NetworkStates.getActiveNetworkState(networkTrackerAbstract.connectivityManager));
                break;
           default:
                 // Kinds 1 to 20 take no action of their own when a network is lost.
                 super.onLost(network);
                 break;
        }
    }

}
