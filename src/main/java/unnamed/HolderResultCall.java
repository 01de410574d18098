/*
 * Base for API calls that report through a result holder, which must be supplied.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

public abstract class HolderResultCall extends BaseApiCall {
    public final BaseImplementation.ResultHolder resultHolder;

    public HolderResultCall(TaskResultHolder holder) {
        // A null holder throws NullPointerException here, with this message.
        this.resultHolder = Preconditions.checkNotNull(holder, "Holder must not be null");
    }
}
