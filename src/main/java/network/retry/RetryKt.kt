/*
 * Runs a suspending block up to maxAttempts times and waits intervalMillis(n) after the nth
 * retryable failure. A failure on the last try, or a non-retryable failure, yields fallbackValue,
 * or is rethrown when that value is null.
 */
package network.retry

import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

fun isRetryable(throwable: Throwable): Boolean = when (throwable) {
    is TimeoutException -> true
    is HttpException -> throwable.code() in intArrayOf(500, 502, 503)
    else -> false
}

suspend fun <T> retrying(
    fallbackValue: T? = null,
    maxAttempts: Int = 3,
    intervalMillis: (Int) -> Long = BackoffIntervalMillis,
    retryCheck: (Throwable) -> Boolean = RetryableErrorCheck,
    block: suspend () -> T?,
): T? {
    try {
        repeat(maxAttempts - 1) { iteration ->
            try {
                return block()
            } catch (e: Exception) {
                // Cancellation always propagates. A non-retryable error rethrown here still lands
                // in the outer catch.
                if (e is CancellationException || !retryCheck(e)) throw e

                delay(intervalMillis(iteration + 1))
            }
        }
        return block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        return fallbackValue ?: throw e
    }
}
