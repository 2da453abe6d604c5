/*
 * Lets a result callback travel through a Parcel as a binder. writeToParcel wraps this object in a
 * ResultReceiverStub on first use and writes its binder. The Parcel constructor reuses a
 * same-process ResultReceiverInterface or wraps a remote binder in a ResultReceiverProxy.
 */
package app.ui.task;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new android.support.v4.media.ResultReceiverCreator(4);
    public ResultReceiverInterface callback;

    /**
     * Restores only the callback: a null binder leaves it null, and a local interface of another
     * type also gets a proxy.
     */
    public ParcelableResultReceiver(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = ResultReceiverStub.transactionCode;
        ResultReceiverInterface resultReceiverInterface;
        if (readStrongBinder == null) {
            resultReceiverInterface = null;
        } else {
            // Use the local implementation when the binder lives in this process
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(
                    "android.support.v4.os.IResultReceiver");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverInterface)) {
                resultReceiverInterface = new ResultReceiverProxy(readStrongBinder);
            } else {
                resultReceiverInterface = (ResultReceiverInterface) queryLocalInterface;
            }
        }
        this.callback = resultReceiverInterface;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * UiDispatchTask mode 0 calls this with the result code and bundle; it is empty here, so
     * results only have an effect when a subclass overrides it.
     */
    public void onReceiveResult(int i, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes share the one stub created on the first write, so every
        // parcel carries the same binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
