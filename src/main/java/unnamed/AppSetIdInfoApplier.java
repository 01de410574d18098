/*
 * Writes an app set ID value and its scope into a target object, and kind picks the target. Kind 0
 * puts the pair into a nested Bundle. Kind 1 puts topics data straight into the Bundle when a flag
 * is on. Any other kind puts the pair into a nested JSONObject.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzbp;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdInfoApplier implements InfoApplier {
    public final int kind;
    public final String value;
    public final int scope;

    /**
     * The parameter order is value, scope, kind: the second argument is the scope and the third
     * selects the branch.
     */
    public AppSetIdInfoApplier(String str, int i, int i2) {
        this.kind = i2;
        this.value = str;
        this.scope = i;
    }

    @Override
    public final void apply(Object object) {
        int appSetIdScope = this.kind;
        int appSetIdScope2 = this.scope;
        String appSetId = this.value;
        switch (appSetIdScope) {
            case 0:
                Bundle bundle = (Bundle) object;
                // An empty value or a scope of -1 leaves the bundle unchanged, so the pair is
                // written only when both are set.
                if (TextUtils.isEmpty(appSetId) || appSetIdScope2 == -1) {
                    break;
                }
                // The nested bundle is fetched or created and then put back under the same key, so
                // a newly created one is attached.
                Bundle bundle2 = BundleUtil.getOrCreateBundle(bundle, "");
                bundle.putBundle("", bundle2);
                bundle2.putString("pvid", appSetId);
                bundle2.putInt("pvid_s", appSetIdScope2);
                break;
            case 1:
                Bundle bundle3 = (Bundle) object;
                AdFlag flag = AdFlags.TOPICS_ENABLED;
                // When the flag is on, value and scope are written separately. For example, an
                // empty value with scope 2 still writes atps=2.
                if ((Boolean) zzba.zzc().get(flag)) {
                    if (!TextUtils.isEmpty(appSetId)) {
                        bundle3.putString("topics", appSetId);
                    }
                    if (appSetIdScope2 != -1) {
                        bundle3.putInt("atps", appSetIdScope2);
                        break;
                    }
                }
                break;
            default:
                JSONObject jSONObject = (JSONObject) object;
                if (TextUtils.isEmpty(appSetId) || appSetIdScope2 == -1) {
                    break;
                }
                // A JSON failure is logged and swallowed, so the nested object may be left partly
                // written.
                try {
                    JSONObject json = zzbp.zzh(jSONObject, "");
                    json.put("pvid", appSetId);
                    json.put("pvid_s", appSetIdScope2);
                } catch (JSONException e) {
                    zze.zzb("Failed putting gms core app set ID info.", e);
                    break;
                }
                break;
        }
    }
}
