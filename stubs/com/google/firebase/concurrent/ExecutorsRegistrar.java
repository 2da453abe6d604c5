// Stand-in for Firebase's ExecutorsRegistrar: its three shared executors (background, blocking, lite) as plain scheduled executors.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Lazy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ExecutorsRegistrar implements ComponentRegistrar {
    /** Background executor. */
    public static final Lazy a = executor("Firebase Background", Math.max(2, Runtime.getRuntime().availableProcessors()));
    /** Lite executor. */
    public static final Lazy b = executor("Firebase Lite", Runtime.getRuntime().availableProcessors());
    /** Blocking executor. */
    public static final Lazy c = executor("Firebase Blocking", 4);

    private static Lazy executor(final String name, final int threads) {
        return new Lazy(new Callable() {
            @Override
            public Object call() {
                // Plain pools with default thread priority; Firebase's own set priorities per
                // pool, and its blocking pool is cached, not four threads.
                return Executors.newScheduledThreadPool(threads, new ThreadFactory() {
                    private int count;

                    @Override
                    public synchronized Thread newThread(Runnable r) {
                        Thread t = new Thread(r, name + " Thread #" + (count++));
                        t.setDaemon(true);
                        return t;
                    }
                });
            }
        });
    }

    @Override
    public List getComponents() {
        // Registers no executors, unlike Firebase's registrar.
        return Collections.emptyList();
    }
}
