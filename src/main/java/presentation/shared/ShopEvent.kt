/*
 * Events for favorites added or removed and titles added, each carrying one display string.
 */
package presentation.shared

internal sealed class ShopEvent {
    data class OnFavoriteAdded(val productName: String) : ShopEvent()
    data class OnFavoriteRemoved(val productName: String) : ShopEvent()
    data class OnTitleAdded(val titleAndSubtitle: String) : ShopEvent()
}
