/*
 * Turns a binder into an overlay-creator interface. A null binder gives null, and a same-process
 * object registered under the descriptor string is returned as it is. Any other binder is wrapped
 * in a proxy that sends calls across it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorProxy extends RemoteCreatorBase {
    public AdOverlayCreatorProxy(final String tag) {
        super(tag);
    }

    @Override
    public final Object getRemoteCreator(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (queryLocalInterface instanceof AdOverlayCreatorInterface) {
            return (AdOverlayCreatorInterface)queryLocalInterface;
        }
        return new AdOverlayCreatorBinderProxy(binder);
    }
}
