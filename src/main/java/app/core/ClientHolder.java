package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentManagerHolder;
import androidx.fragment.app.TransitionCompleteCallback;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.m0_2;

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
public final class ClientHolder implements LifecycleObserver, DataObserver, f0_2, HolderCallback {
	public Object wrapped;
    public ClientHolder() {
    }

    public ClientHolder(Object result) {
		this.wrapped = result;
	}

    public static ClientHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, boolean selected, int columnSpan) {
        return new ClientHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

	public static ClientHolder instance;

	/** Builds the client on first use; if the TLS setup fails, the builder's defaults are used. */
	public HttpClient2 getHttpClient() {
        if (((HttpClient2) this.wrapped) == null) {
            HttpClient httpclient = new HttpClient();
			TrustManager[] x509m;
			try {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((KeyStore) null);
				x509m = tmf.getTrustManagers();
				SSLContext sslContext = SSLContext.getInstance("TLS");
				sslContext.init(null, x509m, new SecureRandom());
				httpclient.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) x509m[0]);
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
    public void a(int positionStart, int itemCount) {
        ((m0_2) this.wrapped).A.f(positionStart, itemCount);
	}

	@Override 
    public void b(int positionStart, int itemCount) {
        ((m0_2) this.wrapped).A.c(positionStart, itemCount);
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
    public void d(int positionStart, int itemCount) {
        ((m0_2) this.wrapped).A.e(positionStart, itemCount);
	}

	@Override 
    public void e(int positionStart, int itemCount, Object payload) {
        ((m0_2) this.wrapped).A.d(positionStart, itemCount, payload);
	}

	public void executePending() {
        ((FragmentManagerHolder) this.wrapped).fragmentManager.executePendingTransactions();
	}
}
