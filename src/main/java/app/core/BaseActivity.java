/*
 * Base for screens that inflate the layout id a subclass returns and keep shared views, a data
 * source and a ClientHolder in public fields. Subclasses supply loadData; ResultTask calls it
 * after a failed request and otherwise passes the response to onJsonParsed, which does nothing
 * unless overridden.
 */
package app.core;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import compat.CompatActivity;

import java.util.HashMap;

import app.network2.ApiRequest;

public abstract class BaseActivity extends CompatActivity {
    public ApiRequest dataSource;

    public ClientHolder holder;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LottieAnimationView lottieView;
    public ProgressBar loadingBar;

    public BaseActivity() {
        // The map is created but not kept.
        new HashMap<>();
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent setup must run first; only then is the subclass layout inflated.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract void loadData();

    public void onJsonParsed(String items, String endpoint) {}
}
