/*
 * A URL for a custom tab, with the flag reported back when the tab closes.
 */
package ui.compose

data class InternalUrl(val url: String, val moveToNextOffer: Boolean)
