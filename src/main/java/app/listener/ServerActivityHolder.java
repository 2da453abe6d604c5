/*
 * Receives both the parsed page data and the raw HTTP response for a Server_Activity_PM.
 * onResponse parses the HTML body and adds one server per matched list item through addServer.
 * onData hands the data to DispatchTask on the UI thread. A failed request, a non-successful
 * response, an IOException while reading, and onError all end in showRetryState, posted through
 * ServerErrorTask or ServerHideLoadingTask.
 */
package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import java.io.IOException;

import html.HtmlParser;

import net.jalvovia.HttpCallback;
import http.HttpResponse;

import app.core.DataListener;
import app.core.PageData;
import app.detail.DispatchTask;
import call.HttpCall;

public final class ServerActivityHolder implements DataListener, HttpCallback {
    public final Server_Activity_PM activity;

    public ServerActivityHolder(Server_Activity_PM activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        ServerHideLoadingTask hideLoadingTask = new ServerHideLoadingTask(this, 1);
        activity.runOnUiThread(hideLoadingTask);
    }

    @Override
    public final void onData(PageData data) {
        DispatchTask dispatchTask = new DispatchTask(this, 5, data);
        activity.runOnUiThread(dispatchTask);
    }

    @Override
    public final void onFailure(IOException iOException) {
        iOException.printStackTrace();
        ServerErrorTask errorTask = new ServerErrorTask(this, 0);
        activity.runOnUiThread(errorTask);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        Server_Activity_PM server_Activity_PM = activity;
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            if (response.successful) {
                // Matches li elements with class server--item inside a ul under
                // div.watch--servers--list; if none match, the loop adds nothing and no error is
                // shown.
                app.HtmlElements elements = HtmlParser.parse(response.body.string()).select("div.watch--servers--list ul li.server--item ");
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    // Each match adds one server in document order, identified by its data-server
                    // and data-id attributes.
                    String server = elements.getElement(i).attr("data-server");
                    String id = elements.getElement(i).attr("data-id");
                    System.out.println("num : " + server);
                    System.out.println("id : " + id);
                    Server_Activity_PM.addServer(server_Activity_PM, server, id);
                }
            } else {
                // A non-successful status skips parsing entirely and only switches the activity to
                // its retry state.
                server_Activity_PM.runOnUiThread(new ServerErrorTask(this, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
            server_Activity_PM.runOnUiThread(new ServerErrorTask(this, 2));
        }
    }
}
