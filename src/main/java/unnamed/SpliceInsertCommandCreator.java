/*
 * Parcelable creator that rebuilds a SpliceInsertCommand from a Parcel and supplies typed arrays
 * for Android's parcel unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SpliceInsertCommand(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SpliceInsertCommand[i];
    }
}
