/*
 * Lets one stored object answer several callback interfaces: every method casts the shared wrapped
 * field to the type it expects and forwards the call, so a holder supports only the methods that
 * match what it holds. getHttpClient fills an empty holder with an HttpClient2 on first use;
 * list-update events go to a RecyclerView adapter, c to a transition callback, and executePending
 * to a fragment manager holder.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentManagerHolder;
import androidx.fragment.app.TransitionCompleteCallback;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import callback.HolderCallback;

import http.HttpClient;
import net.jalvovia.HttpClient2;


import httputil.TimeoutPolicy;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import observer.DataObserver;

/** Wraps one of several unrelated objects; each method casts it to the type it needs. */
public final class ClientHolder implements LifecycleObserver, DataObserver, ListUpdateCallback, HolderCallback {
	/**
	 * Set by the constructor or by getHttpClient; any call whose cast does not match the held type
	 * throws ClassCastException.
	 */
	public Object wrapped;
    public ClientHolder() {
    }

    public ClientHolder(Object result) {
		this.wrapped = result;
	}

    /**
     * The arguments are reordered for the platform call, with heading fixed to false: (2, 1, 0,
     * true, 3) becomes obtain(2, 1, 0, 3, false, true).
     */
    public static ClientHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, boolean selected, int columnSpan) {
        return new ClientHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

	public static ClientHolder instance;

	/** Builds the client on first use; if the TLS setup fails, the builder's defaults are used. */
	public HttpClient2 getHttpClient() {
        // Casting null succeeds, so an empty holder goes on to build the client; a holder wrapping
        // some other type throws here instead.
        if (((HttpClient2) this.wrapped) == null) {
            HttpClient httpclient = new HttpClient();
			TrustManager[] x509m;
			try {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory use the platform's default trust store; its
				// first manager is then cast to X509TrustManager for the client.
				tmf.init((KeyStore) null);
				x509m = tmf.getTrustManagers();
				SSLContext sslContext = SSLContext.getInstance("TLS");
				sslContext.init(null, x509m, new SecureRandom());
				httpclient.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) x509m[0]);
				// The timeouts and hostname verifier are in the same try block, so an exception
				// from the TLS steps skips them as well.
				httpclient.connectTimeout(15000L, TimeUnit.MILLISECONDS);
				httpclient.readTimeout(25000L, TimeUnit.MILLISECONDS);
				httpclient.callTimeoutMillis = TimeoutPolicy.toMillis(25000L, TimeUnit.MILLISECONDS);
				httpclient.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
			}
			catch (Exception e) {}
			HttpClient2 client = new HttpClient2(httpclient);
			this.wrapped = client;
        }
		return (HttpClient2) this.wrapped;
	}

	@Override 
    public void onRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.wrapped).notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override 
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.wrapped).notifyItemMoved(fromPosition, toPosition);
	}

	@Override 
    public void c() {
        ((TransitionCompleteCallback) this.wrapped).onComplete();
	}

	@Override 
    public Object getWrapped() {
		return this.wrapped;
	}

	@Override 
    public void onInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.wrapped).notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override 
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((RecyclerView.Adapter) this.wrapped).notifyItemRangeChanged(positionStart, itemCount, payload);
	}

	public void executePending() {
        ((FragmentManagerHolder) this.wrapped).fragmentManager.executePendingTransactions();
	}
}
