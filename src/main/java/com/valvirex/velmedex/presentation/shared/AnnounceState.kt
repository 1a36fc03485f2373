/*
 * Events to announce to the user: a title with subtitle, or a product added to or removed from
 * favorites.
 */
package com.valvirex.velmedex.presentation.shared

sealed class AnnounceState {
    data class OnTitleAdded(
        val titleAndSubtitle: String
    ) : AnnounceState()

    data class OnFavoriteAdded(
        val productName: String
    ) : AnnounceState()

    data class OnFavoriteRemoved(
        val productName: String
    ) : AnnounceState()
}
