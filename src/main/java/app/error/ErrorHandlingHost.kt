/*
 * Callbacks a fragment implements to receive the handler, rerun failed work and detach.
 */
package app.error

interface ErrorHandlingHost {
    fun setErrorHandler(errorHandler: ErrorHandler)
    fun retry()
    fun release()
}
