/*
 * Turns each BagAnnounceState into a localized sentence and has the view speak it through the
 * platform accessibility announcement. Only the item-added case carries data, which is a quantity
 * and a product name, and every other handled case maps to a fixed string.
 */
package com.valvirex.velmedex.presentation.shared

import android.view.View
import com.valvirex.velmedex.R

class MyBagAnnounceAccessibilityDelegateImpl : MyBagAnnounceAccessibilityDelegate {

    override fun announceForAccessibility(
        view: View,
        announceAction: BagAnnounceState
    ) {
        // States not listed below fall through to the else branch and produce an empty string.
        val announceString = when (announceAction) {
            is BagAnnounceState.OnItemAddedToMyBag -> {
                // run lets getString and resources resolve against the view's own context, so the
                // view's locale and configuration apply.
                view.context.run {
                    // The quantity fills two roles: it is the number in the sentence, and it
                    // selects the plural form of the items word. In English, for example, 1 picks
                    // the singular form and 3 picks the plural form, while other locales follow
                    // their own plural rules.
                    getString(
                        R.string.text_my_bag_accessibility_added,
                        announceAction.quantity,
                        resources.getQuantityString(R.plurals.total_items_qty, announceAction.quantity),
                        announceAction.productName
                    )
                }
            }
            is BagAnnounceState.OnItemStoreUpdated -> {
                view.context.getString(R.string.text_my_bag_items_successfully_store_updated)
            }
            is BagAnnounceState.OnItemMovedToSavedForLater -> {
                view.context.getString(R.string.text_my_bag_accessibility_saved_for_later)
            }
            is BagAnnounceState.OnItemMovedToMyBag -> {
                view.context.getString(R.string.text_my_bag_accessibility_moved_to_my_bag)
            }
            is BagAnnounceState.OnItemQuantityModified -> {
                view.context.getString(R.string.text_my_bag_accessibility_quantity_modified)
            }
            is BagAnnounceState.OnItemDeleted -> {
                view.context.getString(R.string.text_my_bag_accessibility_deleted)
            }
            is BagAnnounceState.OnItemMovedToShip -> {
                view.context.getString(R.string.text_my_bag_accessibility_ship_this_item)
            }
            else -> ""
        }
        // This is called for every state, including the empty-string fallback.
        view.announceForAccessibility(announceString)
    }
}
