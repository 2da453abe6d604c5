/*
 * Runnable for the server screen held as the router's owner. Id 1 fetches the activity's detailUrl
 * through an HTTP proxy built from its proxyHost and proxyPort. It adds a ProxyAuthInterceptor for
 * proxy challenges and a RequestInterceptor to the client's interceptors, then enqueues the call
 * with a ResponseHandler. Ids 0, 2 and any other id reset the check layout.
 */
package app.runnables;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import java.net.InetSocketAddress;
import java.net.Proxy;

import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.RequestBuilder;

public final class ServerNetworkTask implements Runnable {
    public final int taskId;
    public final ResponseRouter holder;

    public ServerNetworkTask(ResponseRouter responseRouter, int i) {
        this.taskId = i;
        this.holder = responseRouter;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;
            case 1:
                Server_Activity_SM server_main_activity = (Server_Activity_SM) this.holder.owner;

                int i = Server_Activity_SM.INITIAL_VALUE;
                System.out.println("url_server : " + server_main_activity.detailUrl);

                // Integer.parseInt throws NumberFormatException if proxyPort is not a decimal
                // number. InetSocketAddress rejects ports outside 0 to 65535 and tries to resolve
                // the host name when it is built.
                Proxy proxy = new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(
                                server_main_activity.proxyHost,
                                Integer.parseInt(server_main_activity.proxyPort)));

                HttpClient okHttpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(proxy);

                ProxyAuthInterceptor responseInterceptor =
                        new ProxyAuthInterceptor(server_main_activity, 4);
                okHttpClient.proxyAuthenticator(responseInterceptor);

                RequestInterceptor interceptor = new RequestInterceptor(4);

                okHttpClient.interceptors.add(interceptor);

                HttpClient2 okHttpClient2 = new HttpClient2(okHttpClient);

                RequestBuilder _request = new RequestBuilder();
                _request.url(server_main_activity.detailUrl);
                androidx.appcompat.widget.BaseRequest request =
                        new androidx.appcompat.widget.BaseRequest(_request);

                // A one-element array serves as a mutable counter starting at 0. Because the array
                // object itself is shared, the handler can change the count between callbacks.
                int[] addonCounter = new int[]{0};

                // The handler gets the activity, the counter, the client and the request together
                // with code 24.
                okHttpClient2.newCall(request).enqueue(
                        new ResponseHandler(
                                server_main_activity,
                                addonCounter,
                                okHttpClient2,
                                request,
                                24));
                break;

            case 2:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;

            default:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;
        }
    }
}
