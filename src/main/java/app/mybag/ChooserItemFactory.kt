/*
 * Contract for creating regular or placeholder chooser items in a given selection state.
 */
package app.mybag

import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

interface ChooserItemFactory {
    fun createChooserItem(isSelected: Boolean): ChooserItem
    fun createPlaceholderChooserItem(isSelected: Boolean): ChooserItem
}
