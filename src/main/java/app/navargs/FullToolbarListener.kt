/*
 * Single-method callback through which an implementer is told to enter or leave full-toolbar mode.
 */
package app.navargs

interface FullToolbarListener {

    fun setFullToolbar(toFullToolbar: Boolean)
}
