/*
 * Single callback signalling that some piece of work has completed.
 */
package app.form.callbacks

interface CompletionCallback {
    fun onComplete()
}
