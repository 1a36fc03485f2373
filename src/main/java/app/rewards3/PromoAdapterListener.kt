/*
 * Contract with two callbacks, one for a confirm action and one for a dismiss action.
 */
package app.rewards3

interface PromoAdapterListener {

    fun onConfirm()

    fun onDismiss()
}
