/*
 * Lists five Play services Feature descriptors, each at version 1, built once in the static
 * initializer and shared through one public array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class GmsFeatures {
    public static final Feature[] FEATURES;

    static {
        Feature[] ans = new Feature[5];
        ans[0] = new Feature("name_ulr_private", 1);
        ans[1] = new Feature("name_sleep_segment_request", 1);
        ans[2] = new Feature("support_context_feature_id", 1);
        ans[3] = new Feature("get_current_location", 1);
        ans[4] = new Feature("get_last_activity_feature_id", 1);
        FEATURES = ans;
    }
}
