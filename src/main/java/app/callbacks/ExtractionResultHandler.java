/*
 * Receives extraction and HTTP results for the server screen and hands each outcome to the
 * activity's main thread as a runnable. onError, and any exception while parsing, posts a
 * ProgressHider, which hides the loading view and reports the load failure. Parsed data goes to
 * UiTask and I/O failures go to UiTaskRunnable, each with a fixed mode. An HTML response yields
 * one iframe source, which is passed to ResultDispatcher.
 */
package app.callbacks;

import android.util.Log;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import java.io.IOException;

import app.actions.UiTaskRunnable;
import app.core.DataListener;
import app.core.PageData;
import app.task.UiTask;
import dom.HtmlElements;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import network.HttpCall;
import parser.HtmlParser;

public final class ExtractionResultHandler implements DataListener, HttpCallback {
    public final Server_Activity_BO activity;

    public ExtractionResultHandler(Server_Activity_BO activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
            // معالجة الأخطاء
            activity.runOnUiThread(new ProgressHider(this, 1));
    }


    @Override
    public final void onData(PageData data) {
            activity.runOnUiThread(new UiTask(this,14,data));
        }

    @Override
    public final void onIoFailure(IOException e) {
            activity.runOnUiThread(new UiTaskRunnable(this,12));
    }

    @Override
    public final void onHtmlResponse(HttpCall call, HttpResponse resp) {

        try {
            // An unsuccessful response posts nothing, so the loading view stays as it was.
            if (resp.successful) {
                String qValue = null;
                HtmlElements sources2 = HtmlParser.parse(resp.body.text()).select("div.signleWatch div.videoRow");

                int size1 = sources2.size();
                Log.d("size", ""+size1);
                for (int i = 0; i < size1; i++) {
                    // The selection runs over all rows on each pass, not just row i, so index i
                    // counts iframes across the whole matched section.
                    HtmlElements qV11 = sources2.select("iframe");
                    // Each pass overwrites qValue, so only the last index's iframe src is
                    // dispatched, and with no rows it stays null. With fewer iframes than rows,
                    // get throws and the catch below reports the failure (onError).
                    qValue = qV11.get(i).attr("src");
                    Log.d("QUALITY_FASEL_DETAIL", qValue);


                }
                activity.runOnUiThread(new ResultDispatcher(this, qValue, 1));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            onError(String.valueOf(e));
        }
        }
        }
