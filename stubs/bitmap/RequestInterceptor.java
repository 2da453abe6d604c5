package bitmap;

import android.graphics.Bitmap;

/** Stand-in (library internal with no app caller): Hands out and takes back bitmaps for a decoder (the GIF decoder's bitmap provider shape). */
public interface RequestInterceptor {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapCopy(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
