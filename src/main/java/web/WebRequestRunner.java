package web;

import app.loader.SuccessCallback;
import app.result.RequestResult;
import errors.RequestError;
import listeners.StringRequestListener;
import stream.StreamClient;

/**
 * Runs one WebRequest through stream.StreamClient and reports to a SuccessCallback: the page text
 * to parseServerIds, a failure to onResult.
 */
public class WebRequestRunner {
    public final WebRequest request;

    public WebRequestRunner(WebRequest request) {
        this.request = request;
    }

    public void execute(final SuccessCallback callback) {
        new StreamClient(request).execute(new StringRequestListener() {
            @Override
            public void parseServerPage(String response) {
                callback.parseServerIds(response);
            }

            @Override
            public void onEmpty(RequestError error) {
                callback.onResult(new RequestResult(error));
            }
        });
    }
}
