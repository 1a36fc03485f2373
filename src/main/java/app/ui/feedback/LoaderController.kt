/*
 * Common contract for loading indicators: show, hide, and release held views.
 */
package app.ui.feedback

interface LoaderController {
    fun clear()
    fun show()
    fun hide()
}
