/*
 * Runs a producer block as a channel flow and requires the producer to have closed the channel by
 * the time it returns; create rebuilds the flow with the same producer and new buffering settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackChannelFlow(
    val producer: suspend ProducerScope<Any?>.() -> Unit, context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder(producer, context, capacity, onBufferOverflow, 0) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<Any?> =
        CallbackChannelFlow(producer, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<Any?>) {
        super.collectTo(scope)
        // A channel still open here means the producer returned without waiting for close, so
        // collection fails rather than completing.
        if (scope.isClosedForSend) {
            return
        }
        throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" + "See callbackFlow API documentation for the details."
        )
    }
}
