// Stand-in for Firebase's components.Lazy: a value made on first get().
package com.google.firebase.components;

import java.util.concurrent.Callable;

public class Lazy {
    private Callable provider;
    private volatile Object instance;

    public Lazy(Callable provider) {
        this.provider = provider;
    }

    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    try {
                        result = provider.call();
                    } catch (Exception e) {
                        // Checked failures are wrapped here; Firebase's Lazy calls a Provider,
                        // which throws none.
                        throw new RuntimeException(e);
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
