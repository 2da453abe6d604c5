package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Glide under its short name: {@link #f} is Glide.with(context); {@link #c} gives the request
 * manager retriever whose {@code b(context)} is a request manager. Their {@code l(url)} is
 * load(url), returning the request builder bridge {@link n_2}.
 */
public final class b_2 {
    private b_2() {
    }

    /** Glide.with(context). */
    public static Manager f(Context context) {
        return new Manager(Glide.with(context));
    }

    /** The request manager retriever of Glide.get(context). */
    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** RequestManager: l(url) is load(url). */
    public static final class Manager {
        public final RequestManager manager;

        public Manager(RequestManager manager) {
            this.manager = manager;
        }

        public n_2 l(String url) {
            RequestBuilder<Drawable> builder = manager.load(url);
            return new n_2(builder);
        }
    }

    /** RequestManagerRetriever: b(context) is get(context). */
    public static final class Retriever {
        public final com.bumptech.glide.manager.RequestManagerRetriever retriever;

        public Retriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public Manager b(Context context) {
            return new Manager(retriever.get(context));
        }
    }
}
