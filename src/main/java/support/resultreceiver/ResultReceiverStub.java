/*
 * Binder stub that accepts one kind of incoming call and forwards it to a ResultReceiver.
 * onTransact answers interface queries with the descriptor. For code FIRST_CALL_TRANSACTION, it
 * unpacks a result code and an optional Bundle and passes both to the receiver's send method. All
 * other codes go to the Binder superclass.
 */
package support.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int TRANSACTION_onReceiveResult = IBinder.FIRST_CALL_TRANSACTION;
    public final ResultReceiver resultReceiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        super();
        this.resultReceiver = resultReceiver;
        // Registering the descriptor lets queryLocalInterface return this stub itself, so callers
        // in the same process skip parceling.
        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        String DESCRIPTOR = ResultReceiverInterface.DESCRIPTOR;
        // Every user-range call must carry the matching interface token, otherwise
        // enforceInterface throws SecurityException before any data is read.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // The parcel holds the result code, then an int flag: a nonzero flag means a Bundle
            // follows, and zero means the bundle is null.
            int readInt = data.readInt();
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            if (data.readInt() != 0) {
                bundle = creator.createFromParcel(data);
            } else {
                bundle = null;
            }
            ResultReceiver resultReceiver = this.resultReceiver;
            resultReceiver.getClass();
            // The call returns true after forwarding, which reports it as handled; no reply data
            // is written.
            resultReceiver.send(readInt, bundle);
            return true;
        }
    }
}
