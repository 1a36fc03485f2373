/*
 * Lets a fragment take a shared error handler, rerun work and release it.
 */
package app.barclays.errors

interface ErrorAwareFragment {

    fun attachExceptionHandler(barclaysNetworkExceptionHandler: ErrorMessageHandler)

    fun retry()

    fun release()
}
