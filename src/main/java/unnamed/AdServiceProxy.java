/*
 * Packs three strings, a Bundle and an optional callback binder into a Parcel and sends them as
 * transaction code 2 through the base proxy's binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends BaseAidlProxy implements InfoService {
    public AdServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final void call(String str, String str2, String str3, Bundle bundle, CallbackBinder callback) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        int i = ParcelUtils.VERSION;
        // The 1 marks the Bundle as present before its contents are written. The bundle must not
        // be null, because writeToParcel is called on it directly.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // A null callback is written as a null binder, so the receiver reads a binder slot in
        // either case.
        if (callback == null) {
            data.writeStrongBinder(null);
        } else {
            data.writeStrongBinder(callback);
        }
        transact(2, data);
    }
}
