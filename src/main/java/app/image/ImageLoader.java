package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;

import app.network.UserAgentInterceptor;
import net.jalvovia.Interceptors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the topcinema thumbnails, which need the site's Referer and a browser User-Agent
 * (added by {@link UserAgentInterceptor}): the image is fetched on a worker thread and set on the
 * view on the main thread. A failed fetch leaves the view as it was.
 */
public final class ImageLoader {
    public final Context context;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this.context = context;
        this.client = new OkHttpClient.Builder()
                .addInterceptor(Interceptors.adapt(new UserAgentInterceptor(this)))
                .build();
    }

    public final void load(final String url, final ImageView imageView) {
        if (url == null || imageView == null) {
            return;
        }
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                InputStream in = response.body().byteStream();
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
                // the placeholder stays
            }
        }).start();
    }

    /** The same load under the name the history list uses. */
    public final void display(String url, ImageView imageView) {
        load(url, imageView);
    }
}
