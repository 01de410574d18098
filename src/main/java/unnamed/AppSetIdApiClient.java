/*
 * Exposes an app-set-ID lookup through Google Play services as a Task. The static block builds one
 * shared Api descriptor from a fresh client key and a callback factory, and each client instance
 * passes it to GoogleApi with no options and default settings. getAppSetIdInfo first checks the
 * installed Play services version with the stored availability helper. Only if that check passes
 * does it build a TaskApiCall around an AppSetIdCall and submit it through doRead.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdApiClient extends GoogleApi implements AppSetIdClient {
    public final Context _context;
    public final GoogleApiAvailabilityLight errorHandler;

    /**
     * Built once at class load and shared by every instance, so all clients use the same client
     * key.
     */
    public static final Api API;

    static {
        Api.ClientKey key=new Api.ClientKey<>();
        Api.AbstractClientBuilder bd=new AppSetIdCallbackFactory();
        API = new Api("AppSet.API", bd, key);
    }

    public AppSetIdApiClient(Context activity, GoogleApiAvailabilityLight builder) {
        super(activity,  API, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
        this._context = activity;
        this.errorHandler = builder;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Any nonzero result from the version check returns an already-failed Task without
        // contacting the service, not only a missing install.
        if (errorHandler.isGooglePlayServicesAvailable(_context, 212800000) != 0) {
            return Tasks.forException(new ApiException(new Status(17)));
        }
        TaskApiCall.Builder a=TaskApiCall.builder();
        a.setFeatures(zze.zza);
        a.run(new AppSetIdCall(this));
        // With auto-resolution off, a service lacking the feature makes the call fail rather than
        // trying to resolve it.
        a.setAutoResolveMissingFeatures(false);
        a.setMethodKey(27601);
        return doRead(a.build());
    }
}
