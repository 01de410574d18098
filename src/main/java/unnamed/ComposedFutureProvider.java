/*
 * Supplies a future that joins two copies of the same source future and passes the result to a
 * CombinedResultTask on the default ad executor. It reports result code 47.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

public final class ComposedFutureProvider implements RequestSource {
    @Override
    public final ListenableFuture getFuture() {
        DoneFuture source = DoneFuture.EMPTY;
        FlagKey flagKey = AdFlags.composeFlag;
        // The flag is read and null-checked, but its value does not change the result.
        ((Boolean) zzba.zzc().a(flagKey)).getClass();

        ListenableFuture[] values = { source, source };
        FutureList combinedFuture = FutureLists.of(values);

        CombinedResultTask consumer = new CombinedResultTask(source);
        AdExecutor executor = AdExecutors.defaultExecutor;

        JoinedFuture futureWrapper = new JoinedFuture(combinedFuture, true, false);
        JoinTask transportTask = new JoinTask(futureWrapper, consumer, executor);
        // The wrapper and the task refer to each other, so the back link is set after both exist
        // and before start() runs the join.
        futureWrapper.task = transportTask;
        futureWrapper.start();

        ListenableFuture resultFuture = futureWrapper;

        return resultFuture;
    }

    @Override
    public final int getResultCode() {
        return 47;
    }
}
