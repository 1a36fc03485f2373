/*
 * Batches a flow by time: a producer copies upstream values into a channel buffered to maxSize,
 * and a select loop races producer completion against a timeout, emitting each non-empty drain.
 */
package app.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Groups upstream values into lists of at most [maxSize] items, emitting a chunk
 * each time [timeout] elapses and once more when the upstream flow completes.
 */
fun <T> Flow<T>.chunk(timeout: Long, maxSize: Int): Flow<List<T>> {
    return flow<List<T>> {
        coroutineScope {
            // Completed by the producer only after upstream collection returns, so onJoin means
            // every value was sent.
            val job = Job()
            val channel = produce(capacity = maxSize) {
                collect { value ->
                    send(value)
                }
                job.complete()
            }
            do {
                val done = select<Boolean> {

                    job.onJoin {
                        val list = channel.collectChunk(maxSize = maxSize)
                        if (list.isNotEmpty()) {
                            emit(list)
                        }
                        // Returning true ends the do-while; the timeout branch's false keeps
                        // looping.
                        true
                    }

                    onTimeout(timeout) {
                        val list = channel.collectChunk(maxSize = maxSize)
                        if (list.isNotEmpty()) {
                            emit(list)
                        }
                        false
                    }

                }
            } while (!done)
        }
    }
}

// Drains the elements that are already buffered, without suspending.
private fun <T> ReceiveChannel<T>.collectChunk(
    accumulator: MutableList<T> = mutableListOf(),
    maxSize: Int,
): List<T> {
    // Stops at maxSize; e.g. maxSize 3 with 5 buffered returns 3, leaving 2 for a later drain.
    while (accumulator.size != maxSize) {
        val res = tryReceive()
        // An empty or normally closed channel fails without a cause and ends the drain; a close
        // cause is rethrown.
        if (res.isFailure) {
            res.exceptionOrNull()?.let { throw it }
            break
        }
        accumulator += res.getOrThrow()
    }
    return accumulator
}
