/*
 * Sends a list across a binder as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListBinderProxy extends BaseBinderProxy implements TypedListReceiver {
    public TypedListBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void saveList(List list) throws RemoteException {
        Parcel data = obtainData();
        // The elements must be Parcelable, and a null list is written as length -1.
        data.writeTypedList(list);
        sendTransaction(1, data);
    }
}
