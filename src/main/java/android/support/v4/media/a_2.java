package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.task.ParcelableResultReceiver;

/**
 * The Parcelable.Creator that R8 merged under this name; kind picks the type it creates. The app
 * uses kind 4, the result receiver.
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelableResultReceiver(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResultReceiver[size];
    }
}
