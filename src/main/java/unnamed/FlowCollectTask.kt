/*
 * Runs one suspend job on a FlowOwner chosen by variant: preparing it, collecting its config
 * updates once ready, or returning a ready state, else loading and resolving.
 */
package unnamed

import kotlinx.coroutines.flow.buffer

class FlowCollectTask(private val variant: Int, private val owner: FlowOwner) {
    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                owner.prepare()
                return Unit
            }

            1 -> {
                (owner.readiness.signal as DeferredSignal).await()
                // A capacity of -1 is Channel.CONFLATED, so a slow collector skips straight to the
                // newest update.
                owner.config().updates().buffer(-1).collect(OwnerCollector(owner, 1))
                return Unit
            }

            else -> {
                val deferred = owner.state
                if (deferred.current() is ReadyOutcome) {
                    return deferred.current()
                }
                try {
                    owner.load()
                } catch (throwable: Throwable) {
                    return ErrorOutcome(throwable, -1)
                }
                return owner.resolve(false) as Outcome
            }
        }
    }
}
