/*
 * Declares a nullable zip code, a store-updated flag and a way to clear the selected store.
 */
package store.mapping

interface StoreSelectionStorage {
    var zipCode: String?

    fun isStoreUpdated(): Boolean

    fun setStoreUpdated(wasStoreUpdated: Boolean)

    fun clearSelectedStore()
}
