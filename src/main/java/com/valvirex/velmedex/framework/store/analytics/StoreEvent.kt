/*
 * Defines store-screen analytics events, each with a fixed name and a property map. Every instance
 * starts with its own map holding the FS session id, read when the event is created. setPageName
 * and setPageType add to that map, and each subclass merges a copy of it with its own entries
 * whenever properties is read.
 */
package com.valvirex.velmedex.framework.store.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

sealed class StoreEvent : AnalyticsEvent {
    private val _commonEventProperties = hashMapOf("fs_session_id_app" to FS.getCurrentSession())

    protected val commonEventProperties: Map<String, String>
        get() = _commonEventProperties.toMap()

    fun setPageName(pageName: String) {
        _commonEventProperties["page_name_app"] = pageName
    }

    fun setPageType(pageType: String) {
        _commonEventProperties["page_type_app"] = pageType
    }

    data class AvailableStoreViewed(val brand: String) : StoreEvent() {
        override val name = "Store locator viewed - full address"
        override val properties
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class UnavailableStoreViewed(val brand: String) : StoreEvent() {
        override val name = "Store locator viewed - no address"
        override val properties
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class FindAnotherStoreTapped(
        val brand: String,
        val isLocationOn: Boolean
    ) : StoreEvent() {
        override val name = "Find another store tapped"
        /**
         * Unlike the other events, this map also carries a Boolean, the location flag, alongside
         * the string brand.
         */
        override val properties
            get() = commonEventProperties + mapOf("brand_app" to brand, "location_on_app" to isLocationOn)
    }

    data class StoresSearched(val brand: String) : StoreEvent() {
        override val name = "Stores Searched - Zip Code"
        override val properties
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class InStockStoresEnabled(val brand: String) : StoreEvent() {
        override val name = "Show In Stock Stores Enabled"
        override val properties
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

}
