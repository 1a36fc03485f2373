/*
 * Declares the store and brand analytics calls, one per user action, with brand names and the
 * location-on flag passed where relevant.
 */
package store.location

interface StoreAnalytics {
    fun trackBrandSelected(brand: String)

    fun trackStoreDismissed()

    fun trackBrandCleared(brand: String)

    fun trackLocationPrompted(brand: String, isLocationOn: Boolean)

    fun trackLocationSkipped()

    fun trackBrandAdded(brand: String)

    fun trackBrandRemoved(brand: String)
}
