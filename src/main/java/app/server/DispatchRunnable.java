/*
 * Runs a step for a TaggedCallback whose target must be a Server_Activity_ZO, since every branch
 * casts it. Mode 1 starts the server list request: it calls syncAliases, builds a request for
 * baseUrl + "/watch/" with baseUrl passed under the "Referer" name, and hands the result to a new
 * ServerListCallback. Modes 0, 2 and any other value only report that the request finished.
 */
package app.server;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.runnables.TaggedCallback;

import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final TaggedCallback holder;

    public DispatchRunnable( TaggedCallback holder , int mode ) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0: {
                Server_Activity_ZO.onRequestFinished( (Server_Activity_ZO) holder.target );
                break;
            }

            case 1: {
                final Server_Activity_ZO activity = (Server_Activity_ZO) holder.target;
                // syncAliases runs before the URL is built, and ServerListCallback later reads the
                // alias host fields from the same activity.
                activity.syncAliases();

                final HttpClientConfig client = new HttpClientConfig();
                final HttpRequest request  = new HttpRequest();

                request.e( activity.baseUrl + "/watch/" );
                request.a( "Referer", activity.baseUrl );

                // The new ServerListCallback receives the page and starts one extractor per listed
                // embed.
                client.a( new BaseRequest( request ) ).e( new ServerListCallback(activity) );
                break;
            }

            case 2: {
                Server_Activity_ZO.onRequestFinished( (Server_Activity_ZO) holder.target );
                break;
            }

            default: {
                Server_Activity_ZO.onRequestFinished( (Server_Activity_ZO) holder.target );
                break;
            }
        }
    }
}
