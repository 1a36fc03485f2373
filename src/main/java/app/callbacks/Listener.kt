/*
 * Contract for anything that can report its visibility and be dismissed.
 */
package app.callbacks

interface Listener {
    fun isVisible(): Boolean
    fun dismiss()
}
