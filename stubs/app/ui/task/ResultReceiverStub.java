package app.ui.task;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

// Stand-in: the support library's IResultReceiver binder types, under the names
// app.ui.task.ParcelableResultReceiver (support ResultReceiver, merged in by R8) uses.
/** The local end: a binder that hands each received result to its receiver's onReceiveResult. */
public class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int transactionCode = IBinder.FIRST_CALL_TRANSACTION;
    public final ParcelableResultReceiver receiver;

    public ResultReceiverStub(ParcelableResultReceiver receiver) {
        this.receiver = receiver;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        receiver.onReceiveResult(resultCode, resultData);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code == transactionCode) {
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            send(resultCode, resultData);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
