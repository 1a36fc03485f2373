/*
 * Declares the analytics calls the store locator and selector screens make for navigation, store
 * views, searches and filters.
 */
package com.valvirex.velmedex.presentation.store.shared

interface StoreEventsAnalytics {

    fun trackBackButtonTappedFromStoreLocator()

    fun trackBackButtonTappedFromStoreSelector()

    fun trackAvailableStoreViewed(brand: String)

    fun trackUnavailableStoreViewed(brand: String)

    fun trackFindAnotherStoreTapped(brand: String, isLocationOn: Boolean)

    fun trackStoresSearched(brand: String)

    fun trackUpdateStoreScreenViewed()
    fun trackInStockStoresEnabled(brand: String)
}
