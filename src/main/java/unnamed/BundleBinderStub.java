/*
 * Receives one Bundle over a binder transaction. dispatchTransaction accepts only code 1, reads a
 * Bundle from the parcel, checks that no data remains, and hands the Bundle to the subclass's
 * onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleBinderStub extends TransactionBinder {
    public abstract void onBundleReceived(Bundle bundle);

    public BundleBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override // unnamed.TransactionBinder
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false reports any other code as not handled here, and the parcel is left
        // unread.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelReader.readParcelable(data);
        enforceNoDataAvail(data);
        onBundleReceived(bundle);
        return true;
    }
}
