/*
 * Computes exponential backoff: 100 ms doubled per attempt, so attempts 1, 2 and 3 give 100, 200
 * and 400 ms.
 */
package network.retry

import kotlin.math.pow

object BackoffIntervalMillis : (Int) -> Long {
    override fun invoke(attempt: Int): Long = (100 * 2.0.pow(attempt - 1)).toLong()
}
