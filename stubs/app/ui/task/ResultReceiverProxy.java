package app.ui.task;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in: the support library's IResultReceiver binder types, under the names
// app.ui.task.ParcelableResultReceiver (support ResultReceiver, merged in by R8) uses.
/** The remote end: sends each result over the binder as a one-way call. */
public class ResultReceiverProxy implements ResultReceiverInterface {
    public final IBinder remote;

    public ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(resultCode);
            if (resultData != null) {
                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(ResultReceiverStub.transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
        }
    }
}
