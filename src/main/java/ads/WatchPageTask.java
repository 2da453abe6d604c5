/*
 * Runs for a TaskHandler whose owner is a Server_Activity_CM. Kind 1 requests the activity's watch
 * page asynchronously, and kind 0 and every other value switch the activity to its retry state.
 */
package ads;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.extractor.TaskHandler;

import net.jalvovia.HttpClient2;
import http.HttpRequest;

import app.media.sources.ServerTaskHandler;

public final class WatchPageTask implements Runnable {
    public final TaskHandler owner;
    public final int kind;

    public WatchPageTask(TaskHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_CM.showRetryState((Server_Activity_CM) this.owner.owner);
                return;
            case 1:
                Server_Activity_CM activity = (Server_Activity_CM) this.owner.owner;
                int initialValue = Server_Activity_CM.INITIAL_VALUE;

                HttpClient2 client = new HttpClient2();
                HttpRequest requestBuilder = new HttpRequest();

                // The URL is detailUrl with "/watch/" appended, so a detailUrl ending in "/show/1"
                // gives "/show/1/watch/".
                requestBuilder.url(activity.detailUrl + "/watch/");
                BaseRequest request = new BaseRequest(requestBuilder);

                // The one-element array gives ServerTaskHandler a mutable counter that starts at
                // 0, and it gets the same client and request along with code 16.
                int[] attempts = new int[]{0};
                client.newCall(request).enqueue(new ServerTaskHandler(activity, attempts, client, request, 16));
                return;
            default:
                Server_Activity_CM.showRetryState((Server_Activity_CM) this.owner.owner);
                return;
        }
    }
}
