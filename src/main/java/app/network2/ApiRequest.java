/*
 * Holds one of several request roles in four untyped fields, and what each field means depends on
 * which constructor built the instance. The context constructor backs a process-wide singleton:
 * its retriesLeft holds a connectivity state, which updateState pushes to weakly held listeners.
 * The activity constructor sets up parameter and header maps, and sendRequest turns them into a
 * queued call handled by a ResponseRouter. The SourceFetcher constructor makes an HttpCallback
 * that retries through the fetcher, passing one fewer retry each time, and reports the final
 * outcome to a DataListener.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.core.BaseActivity;
import app.core.ClientHolder;
import app.core.DataListener;
import app.core.PageData;
import app.dialog.ConnectivityReceiver;
import app.rpc.internal.RequestBodies;
import app.scrape.ResponseRouter;

import calls.HttpCall;

import connectivity.ConnectivityListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import json.JsonCodec;

import loading.LoadData;
import loading.LoadEvent;

import net.jalvovia.ContentType;
import net.jalvovia.HeadersBuilder;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.ParsedUrl;
import net.jalvovia.SourceFetcher;
import net.jalvovia.UrlBuilder;

import org.json.JSONException;

import checks.Preconditions2;

public final class ApiRequest implements HttpCallback {
    /**
     * Holds a main-thread Handler, an HttpClient2, a LoadEvent, a method string or a parameter
     * map, depending on the constructor.
     */
    public final Object data;
    public final Object listeners;
    /**
     * Holds a monitor for retriesLeft, the owning SourceFetcher, an exception, a byte array or an
     * Activity, depending on the constructor.
     */
    public final Object lock;
    /**
     * Means the connectivity state for the singleton, the retries still allowed for the fetcher
     * callback, and the query-string versus JSON switch in sendRequest.
     */
    public int retriesLeft;

    /**
     * Synchronized so that two racing first calls cannot register two receivers; later contexts
     * are ignored once the instance exists.
     */
    public static synchronized ApiRequest getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRequest(context);
        }
        return instance;
    }

    /**
     * Returns early when the state is unchanged, so listeners hear each change once; listeners are
     * notified outside the lock, and the copy-on-write iterator is a snapshot, so removals during
     * the loop are allowed.
     */
    public static void updateState(int state, ApiRequest exceptionHandler) {
        synchronized (exceptionHandler.lock) {
            if (exceptionHandler.retriesLeft == state) {
                return;
            }
            exceptionHandler.retriesLeft = state;
        }
        Iterator it = ((CopyOnWriteArrayList) exceptionHandler.listeners).iterator();
        while (it.hasNext()) {
            WeakReference reference = (WeakReference) it.next();
            // A null referent means the listener was collected, so its reference is removed
            // instead of notified.
            ConnectivityListener listener = (ConnectivityListener) reference.get();
            if (listener != null) {
                listener.onConnectivityChanged(state);
            } else {
                ((CopyOnWriteArrayList) exceptionHandler.listeners).remove(reference);
            }
        }
    }

    /**
     * Reads under the same lock that updateState writes with, so the latest state is visible
     * across threads.
     */
    public final int getRetriesLeft() {
        int retriesLeft;
        synchronized (this.lock) {
            retriesLeft = this.retriesLeft;
        }
        return retriesLeft;
    }

    /**
     * Casts data and listeners to maps, so it only suits an instance built from an Activity; any
     * exception while building or enqueueing falls back to loadData on the wrapped BaseActivity.
     */
    public final void sendRequest(String url, String method, ClientHolder apiClient) {
        ClientHolder apiClient2;
        // Creates the shared ClientHolder on first use; the apiClient argument is only handed to
        // the router and to the error path.
        synchronized (ClientHolder.class) {
            if (ClientHolder.instance == null) {
                ClientHolder.instance = new ClientHolder();
            }
            apiClient2 = ClientHolder.instance;
        }
        HttpRequest builder = new HttpRequest();
        HeadersBuilder headersBuilder = new HeadersBuilder();
        // Each header value is turned into text with String.valueOf, so a null value is sent as
        // the text null.
        if (((HashMap) this.listeners).size() > 0) {
            for (Map.Entry<String, Object> header : ((HashMap<String, Object>) this.listeners).entrySet()) {
                headersBuilder.add(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        try {
            // Zero puts the parameters in the query string; any other value takes the JSON branch.
            if (this.retriesLeft == 0) {
                UrlBuilder createBuilder;
                try {
                    char[] chars = ParsedUrl.CHARS;
                    ParsedUrl parsedUrl;
                    try {
                        UrlBuilder urlBuilder = new UrlBuilder();
                        urlBuilder.parse(null, url);
                        parsedUrl = urlBuilder.build();
                    } catch (IllegalArgumentException e) {
                        // An unparsable url leaves parsedUrl null and is reported below
                        parsedUrl = null;
                    }
                    // A null parsedUrl throws here, and the catch rethrows with a message naming
                    // the url.
                    createBuilder = parsedUrl.newBuilder();
                } catch (NullPointerException e) {
                    throw new NullPointerException("unexpected url: " + url);
                }
                HashMap<String, Object> httpBody = (HashMap<String, Object>) this.data;
                if (httpBody.size() > 0) {
                    for (Map.Entry<String, Object> param : httpBody.entrySet()) {
                        // For example, a map {page=2} appends ?page=2 to the parsed url.
                        createBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                builder.url = createBuilder.build();
            } else {
                ContentType jsonMediaType = ContentType.parse("application/json");
                String jsonString = new JsonCodec(new com.google.gson.Gson()).toJson((HashMap) this.data);
                Preconditions2.checkNotNull(jsonString, "content");
                RequestBodies.create(jsonString, jsonMediaType);
                builder.setUrl(url);
            }
            builder.headers(headersBuilder.build());
            builder.method("GET", null);
            androidx.appcompat.widget.BaseRequest build = new androidx.appcompat.widget.BaseRequest(builder);
            // The response is delivered asynchronously to a ResponseRouter built from the shared
            // holder, this request, the caller's holder and the method.
            apiClient2.getHttpClient().newCall(build).enqueue(new ResponseRouter(apiClient2, this, apiClient, method, 5));
        } catch (Exception e) {
            e.getMessage();
            ((BaseActivity) apiClient.wrapped).loadData();
        }
    }

    /**
     * When offline, it waits for the network with the count unchanged; when online, it retries
     * with one fewer. For example, a count of 2 passes 1, that callback passes 0, and a callback
     * holding 0 reports the error.
     */
    @Override
    public final void onFailure(IOException iOException) {
        SourceFetcher fetcher = (SourceFetcher) this.lock;
        if (!fetcher.isOnline()) {
            ((SourceFetcher) this.lock).waitForNetwork((HttpClient2) this.data, (DataListener) this.listeners, this.retriesLeft);
            return;
        } else {
            int i = this.retriesLeft;
            if (i > 0) {
                fetcher.connectOrWait((HttpClient2) this.data, (DataListener) this.listeners, i - 1);
                return;
            }
            if (((DataListener) this.listeners) != null) {
                ((DataListener) this.listeners).onError("Failed after retries: " + iOException.getMessage());
            }
        }
    }

    /**
     * A read or parse error goes to onError without a retry; only an unsuccessful status uses the
     * same countdown as onFailure.
     */
    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse response) {
        if (response.successful) {
            try {
                PageData page = SourceFetcher.parseSettings((SourceFetcher) this.lock, response.body.readString());
                if (((DataListener) this.listeners) != null) {
                    ((DataListener) this.listeners).onData(page);
                }
            } catch (IOException | JSONException e) {
                if (((DataListener) this.listeners) == null) {
                    return;
                }
                ((DataListener) this.listeners).onError("Error parsing response: " + e.getMessage());
            }
        } else {
            int i = this.retriesLeft;
            if (i > 0) {
                ((SourceFetcher) this.lock).connectOrWait((HttpClient2) this.data, (DataListener) this.listeners, i - 1);
                return;
            }
            if (((DataListener) this.listeners) == null) {
                return;
            }
            ((DataListener) this.listeners).onError("Response not successful: " + response.code);
        }
    }

    /**
     * The lock guards retriesLeft, which starts at 0; the registered receiver holds this instance.
     */
    public ApiRequest(Context context) {
        this.data = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.retriesLeft = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(this), intentFilter);
    }

    /**
     * The fetcher, client and listener are reused unchanged on every retry, and i is the number of
     * retries still allowed.
     */
    public ApiRequest(SourceFetcher pageFetcher, HttpClient2 httpCall, DataListener httpCallback, int i) {
        this.lock = pageFetcher;
        this.data = httpCall;
        this.listeners = httpCallback;
        this.retriesLeft = i;
    }

    public ApiRequest(LoadEvent httpCall, LoadData httpCallback, IOException iOException, int i) {
        this.data = httpCall;
        this.listeners = httpCallback;
        this.lock = iOException;
        this.retriesLeft = i;
    }

    /**
     * A null list becomes an empty list, so listeners is never null; a supplied list is wrapped as
     * a read-only view.
     */
    public ApiRequest(int retriesLeft, String method, ArrayList listeners, byte[] data) {
        this.retriesLeft = retriesLeft;
        this.data = method;
        if (listeners == null) {
            this.listeners = Collections.emptyList();
        } else {
            this.listeners = Collections.unmodifiableList(listeners);
        }
        this.lock = data;
    }

    /**
     * Starts with empty parameter and header maps and a count of 0, so sendRequest takes the
     * query-string branch.
     */
    public ApiRequest(Activity activity) {
        data = new HashMap<String, String>();
        listeners = new HashMap<String, String>();
        this.retriesLeft = 0;
        lock = activity;
    }

    public static ApiRequest instance;
}
