/*
 * Reads the trailing digits of a page URL and requests that video's meta URL in the background, so
 * that a cookie manager records the cookies the server sets. On the UI thread, it joins the first
 * non-empty list of cookie values into one string. It then queues a CookieRequest for the same
 * meta URL on the caller's Volley queue. The doInBackground step fills pageUrl and metaUrl, and
 * onPostExecute reads metaUrl afterwards. It calls the callback's onError when no cookies were
 * found.
 */
package app.callback;

import android.os.AsyncTask;

import app.failure.ErrorDispatcher;
import app.success.ResultDispatcher;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs doInBackground off the UI thread and then onPostExecute on it; metaUrl set in the first
 * step is what the second step requests.
 */
public final class CookieFetchTask extends AsyncTask {
    /**
     * Its primary field is cast to a Volley RequestQueue in onPostExecute, so it must hold one.
     */
    public final app.extractor.ConstraintEvaluator caller;
    /**
     * Wrapped into both Volley dispatchers as the final receiver, and called directly with an
     * error when no cookies were collected; may be null, in which case the error is dropped.
     */
    public final MailRuCallback callback;
    public String metaUrl;
    public String pageUrl;
    

    public CookieFetchTask(app.extractor.ConstraintEvaluator caller, MailRuCallback callback) {
        this.caller = caller;
        this.callback = callback;
    }

    /**
     * Returns the cookie map for the meta URL, or null when no URL was passed, the URL has no
     * trailing digits, or the request fails with an IO or URI error.
     */
    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[])params;
        if(urls.length > 0) {
            this.pageUrl = urls[0];
            CookieManager cookieManager = new CookieManager();
            // HttpURLConnection stores response cookies through the process-wide default handler,
            // so this must come before the connection is opened for the manager to see them; it
            // replaces any earlier default.
            CookieHandler.setDefault(cookieManager);
            try {
                Matcher matcher = Pattern.compile("/(\\d+)$").matcher(this.pageUrl);
                if(matcher.find()) {
                    this.metaUrl = "https://my.mail.ru/+/video/meta/" + matcher.group(1);
                    URL url = new URL(this.metaUrl);
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    try {
                        // Reading the response code forces the request to run, which is when the
                        // Set-Cookie headers reach the cookie manager; the code itself is not
                        // checked.
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                    // Asking the manager with an empty header map yields a map of header names to
                    // the cookie strings stored for this URI.
                    return cookieManager.get(url.toURI(), new ConcurrentHashMap());
                }
            }
            catch(IOException | URISyntaxException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override  // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // Null here means doInBackground found nothing and goes straight to the error branch
        // below.
        Map headers = (Map)result;
        MailRuCallback listener = this.callback;
        if(headers != null) {
            // Only the first entry with a non-empty list is used; the method returns right after
            // queueing its request.
            for(Object entry: headers.entrySet()) {
                List values = (List)((Map.Entry)entry).getValue();
                if(!values.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = values.iterator();
                    if(iterator.hasNext()) {
                        // Joins values with ";" and no space: ["a=1", "b=2"] becomes "a=1;b=2".
                        while(true) {
                            builder.append(((String)iterator.next()));
                            if(!iterator.hasNext()) {
                                break;
                            }
                            builder.append(";");
                        }
                    }
                    String cookies = builder.toString();
                    String url = this.metaUrl;
                    app.extractor.ConstraintEvaluator requester = this.caller;
                    // The dispatchers get codes 5 and 6 and the success side also carries the
                    // joined cookie string, so the listener can receive it with the JSON result.
                    CookieRequest cookieRequest = new CookieRequest(url, new ResultDispatcher(listener, 5, cookies), new ErrorDispatcher(listener, 6));
                    ((com.android.volley.RequestQueue)requester.primary).add(cookieRequest);
                    return;
                }
            }
        }
        // Reached on null input or when every cookie list was empty.
        if(listener != null) {
            listener.onError("Failed to retrieve cookies.");
        }
    }
}
