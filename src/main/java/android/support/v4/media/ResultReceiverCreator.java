package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.task.ParcelableResultReceiver;

/**
 * The Parcelable.Creator of ParcelableResultReceiver. R8 merged several creators into one class
 * with a kind to pick the type; only the result receiver's (kind 4) is kept.
 */
public final class ResultReceiverCreator implements Parcelable.Creator {
    public final int kind;

    public ResultReceiverCreator(int kind) {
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
