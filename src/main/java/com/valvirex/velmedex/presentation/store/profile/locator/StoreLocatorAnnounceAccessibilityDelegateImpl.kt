/*
 * Turns each AnnounceState into a localized sentence by filling in a string resource, then passes
 * it to the view's announceForAccessibility. Because the when is an expression, every branch must
 * produce the formatted text, and also then reads it aloud exactly once.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import android.view.View
import com.valvirex.velmedex.R

class StoreLocatorAnnounceAccessibilityDelegateImpl :
    StoreLocatorAnnounceAccessibilityDelegate {

    override fun announceForAccessibility(view: View, announceState: AnnounceState) {
        // For a selected store, first() needs at least one address line; with an empty list it
        // throws NoSuchElementException before anything is read aloud.
        when (announceState) {
            is AnnounceState.OnBrandSelected ->
                String.format(
                    view.context.getString(
                        R.string.text_store_locator_accessibility_brand_selected
                    ), announceState.brand
                )
            is AnnounceState.OnStoreSelected ->
                String.format(
                    view.context.getString(
                        R.string.text_store_locator_accessibility_store_selected
                    ), announceState.store.storeName, announceState.store.address.addressLines.first()
                )
            is AnnounceState.OnStoresAvailable ->
                String.format(
                    view.context.getString(
                        R.string.text_store_locator_accessibility_stores_available
                    ), announceState.totalStores
                )
        }.also { description -> view.announceForAccessibility(description) }
    }
}
