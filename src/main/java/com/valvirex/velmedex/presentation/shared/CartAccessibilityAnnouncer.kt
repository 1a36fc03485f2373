/*
 * Turns a BagEvent into a localized sentence and has the given view speak it through the
 * accessibility service. Each handled event subtype picks its own string resource; the item-added
 * and store-updated cases insert the product name, and item-added also inserts the quantity with a
 * plural word.
 */
package com.valvirex.velmedex.presentation.shared

import android.content.Context
import android.view.View

import com.valvirex.mobile.bananarepublic.R

class CartAccessibilityAnnouncer {
    fun announce(view: View, announceAction: BagEvent) {
        // Strings are resolved through the view's own context, so they follow that view's locale
        // and configuration.
        val context: Context = view.context

        val textAnnounce = when (announceAction) {
            is BagEvent.ItemAddedToBag -> {
                // The plural form is chosen from the quantity, so a quantity of 1 selects the
                // singular form and 3 the plural form.
                val quantityText: String = context.resources.getQuantityString(R.plurals.total_items_qty, announceAction.quantity)
                context.getString(R.string.text_my_bag_accessibility_added, announceAction.quantity, quantityText, announceAction.productName)
            }
            is BagEvent.ItemStoreUpdated -> context.getString(R.string.text_my_bag_accessibility_changed_store, announceAction.productName)
            is BagEvent.CheckoutRequested -> context.getString(R.string.text_my_bag_accessibility_saved_for_later)
            is BagEvent.BagCleared -> context.getString(R.string.text_my_bag_accessibility_moved_to_my_bag)
            is BagEvent.BagRefreshed -> context.getString(R.string.text_my_bag_accessibility_quantity_modified)
            is BagEvent.BagOpened -> context.getString(R.string.text_my_bag_accessibility_deleted)
            is BagEvent.PromoCodeRemoved -> context.getString(R.string.text_my_bag_accessibility_ship_this_item)
            else -> ""
        }
        // Screen readers such as TalkBack speak this text only while an accessibility service is
        // running.
        view.announceForAccessibility(textAnnounce)
    }
}
