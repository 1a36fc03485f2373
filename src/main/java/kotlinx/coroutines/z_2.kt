@file:JvmName("z_2")

package kotlinx.coroutines

/**
 * Creates new instance of [CompletableDeferred].
 * [parent] is an optional parent job.
 */
public fun <T> a(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl(parent)

/**
 *  Completes this deferred with the value or the exception of [result] and
 *  returns what [CompletableDeferred.complete] or [CompletableDeferred.completeExceptionally] returned.
 */
public fun <T> CompletableDeferred<T>.c(result: Result<T>): Boolean = when (val exception = result.exceptionOrNull()) {
    // getOrThrow cannot throw here because the exception is null.
    null -> this.complete(result.getOrThrow())
    else -> this.completeExceptionally(exception)
}
