/*
 * Runnable on a server activity, with kind choosing the step: 1 starts fetching the page whose
 * address came in the launching intent's detailUrl extra and hands the response to
 * EmbedPageHandler, while any other kind calls Server_Activity_SV.showLinkPanel.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * مهمة تحميل تُنفّذ على {@link Server_Activity_SV} لبدء عملية جلب الصفحة وإكمال
 * إعداد واجهة المستخدم النشطة.
 */
public final class ServerLoadTask implements Runnable {

    public final int kind;
    public final ServerFetchCallback owner;

    public ServerLoadTask(ServerFetchCallback callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:

                Server_Activity_SV.showLinkPanel(owner.activity);
                break;
            case 1:
                    final Server_Activity_SV activity = owner.activity;

                    String url = activity.getIntent().getStringExtra("detailUrl");
                    HttpClient last = new HttpClient();
                    HttpClient2 builder = new HttpClient2(last);
                    System.out.println("Url : " + url);
                    HttpRequest request = new HttpRequest();
                    request.setUrl(url);
                    androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                    // A one-element array starting at 0 gives EmbedPageHandler an int it can
                    // change and that this code shares, which a plain local variable could not
                    // offer.
                    int[] returned = {0};

                    HttpClient2 client = builder;
                    client.execute(call).enqueue(
                            new EmbedPageHandler(activity, returned, client, call, 1));

                    break;
            default:
                Server_Activity_SV.showLinkPanel(owner.activity);
                break;

             }
    }
}
