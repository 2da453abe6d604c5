package app.ui.task;

import android.os.Bundle;
import android.os.IInterface;

// Stand-in: the support library's IResultReceiver binder types, under the names
// app.ui.task.ParcelableResultReceiver (support ResultReceiver, merged in by R8) uses.
/** android.support.v4.os.IResultReceiver: one-way delivery of a result code and data. */
public interface ResultReceiverInterface extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData);
}
