/*
 * Lets callers trigger a refresh on any implementing object, argument-free.
 */
package app.form.callbacks

interface Refreshable {
    fun refresh()
}
