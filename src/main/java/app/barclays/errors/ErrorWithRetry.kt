/*
 * Pairs an Error with a callback to rerun, and returns both unchanged through getters.
 */
package app.barclays.errors

import com.valvirex.wallet.barclays.domain.utils.error.Error

class ErrorWithRetry(
    private val error: Error,
    private val retryAction: () -> Unit
) {

    fun getError(): Error = error

    fun getRetryAction(): () -> Unit = retryAction
}
