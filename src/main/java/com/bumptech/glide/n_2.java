package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide's RequestBuilder under its short name: v = apply(options), y = thumbnail(request),
 * j = override(width, height), B = a listener the caller attaches, z = into(view).
 */
public class n_2 {
    public RequestBuilder<Drawable> builder;
    /** The caller's listener object; the app's listeners here only look at the loaded drawable. */
    public Object listener;

    public n_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public n_2 v(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public n_2 y(n_2 thumbnail) {
        builder = builder.thumbnail(thumbnail.builder);
        return this;
    }

    public n_2 j(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    public n_2 B(Object listener) {
        this.listener = listener;
        return this;
    }

    public void z(ImageView view) {
        builder.into(view);
    }
}
