/*
 * Runs one of two actions for the activity owned by a ResponseRouter, chosen by kind. Kind 1
 * builds the page URL from baseUrl plus pagePath and enqueues an asynchronous request whose
 * response goes to a VideoPageCallback with kind 3. Kind 0 and any other kind just call
 * onLoadFinished.
 */
package app.scrape;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class PageFetchRunnable implements Runnable {
    public final ResponseRouter owner;
    public final int kind;

    public PageFetchRunnable(ResponseRouter responseRouter, int kind) {
        this.kind = kind;
        this.owner = responseRouter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_JO.onLoadFinished((Server_Activity_JO) this.owner.owner);
                return;
            case 1:
                Server_Activity_JO activity = (Server_Activity_JO) this.owner.owner;
                HttpClient2 httpClient2 = new HttpClient2();
                // This is plain concatenation, so any separator must already be on one side, for
                // example 'a/' + 'b' gives 'a/b'.
                String str = activity.baseUrl + activity.pagePath;
                System.out.println("urlPage : " + str);
                HttpRequest request = new HttpRequest();
                request.url(str);
                android.support.v4.media.session.RequestTextViewUtils.newCall(request, httpClient2).enqueue(new VideoPageCallback(activity, 3));
                return;
            default:
                Server_Activity_JO.onLoadFinished((Server_Activity_JO) this.owner.owner);
                return;
        }
    }
}
