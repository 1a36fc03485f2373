/*
 * Closed set of bag events, so a when over them can be exhaustive; object cases carry nothing,
 * while data-class cases carry product name and quantity.
 */
package com.valvirex.velmedex.presentation.shared

sealed class BagAnnounceState {

    object OnItemMovedToSavedForLater: BagAnnounceState()
    object OnItemMovedToMyBag: BagAnnounceState()
    data class OnItemAddedToMyBag(val productName: String, val quantity: Int): BagAnnounceState()
    object OnItemDeleted: BagAnnounceState()
    object OnItemQuantityModified: BagAnnounceState()
    object OnItemMovedToShip: BagAnnounceState()
    data class OnItemStoreUpdated(val productName: String): BagAnnounceState()
}
