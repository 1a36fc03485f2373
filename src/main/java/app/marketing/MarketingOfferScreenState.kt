/*
 * Pairs a layout tree with its layout state, and toString prints them under the short name State.
 */
package app.marketing

import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState

data class MarketingOfferScreenState(
    val data: LayoutChild,
    val componentState: LayoutState
) {
    override fun toString(): String = "State(data=$data, componentState=$componentState)"
}
