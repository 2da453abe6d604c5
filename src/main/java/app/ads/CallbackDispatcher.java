package app.ads;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.scrape2.NewsFragment;

/**
 * Volley error listener; kind 11 is the news feed of NewsFragment: the error is logged and the
 * loading animation is hidden, leaving the list empty.
 */
public final class CallbackDispatcher implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 11:
            default:
                Log.e("NewsFragment", "Error loading news: " + error);
                ((NewsFragment) target).loadingAnimation.setVisibility(View.GONE);
                break;
        }
    }
}
