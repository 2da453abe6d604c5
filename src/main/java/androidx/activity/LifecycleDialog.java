/*
 * Lets observers follow a Dialog's lifecycle: each lifecycle callback passes an event to a
 * LifecycleRegistry that is created on first use.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A Dialog that is a LifecycleOwner, as ComponentDialog of later androidx.activity versions (the
 * served activity 1.0.0 has none).
 */
public class LifecycleDialog extends Dialog implements LifecycleOwner {
    private LifecycleRegistry lifecycleRegistry;

    public LifecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Creates the registry lazily, so getLifecycle and the callbacks always get one, including
     * after onStop has dropped it.
     */
    private LifecycleRegistry registry() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        registry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // With the registry dropped here, the next getLifecycle or onCreate builds a fresh one,
        // and observers added to the old one are not carried over.
        lifecycleRegistry = null;
        super.onStop();
    }
}
