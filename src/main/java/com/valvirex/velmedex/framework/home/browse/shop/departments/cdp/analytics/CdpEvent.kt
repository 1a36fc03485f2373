/*
 * Defines the analytics events for category product-list screens, each with an event name and a
 * property map for the shared AnalyticsEvent interface. Every event starts from
 * commonEventProperties, which holds the current FullStory session id. Each subclass then merges
 * its own keys on top of that map in its properties getter. Optional string fields are added only
 * when they are neither null nor empty, so receivers never get blank values for those keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

/**
 * Being sealed, every event type is listed here. Each subclass must supply its own name and
 * properties.
 */
sealed class CdpEvent : AnalyticsEvent {

    // Read on each access, so every send carries the current session
    val commonEventProperties: Map<String, String>
        get() = mapOf("fs_session_id_app" to FS.getCurrentSession())

    /**
     * subCategoryId and subCategoryName are optional. For example, passing null or "" for both
     * leaves out category_id_app and subcategory_app, and the map keeps six entries counting the
     * session id.
     */
    data class ProductListViewed(
        val categoryId: String,
        val method: String,
        val webHierarchy: String,
        val plpSource: String,
        val subCategoryId: String?,
        val subCategoryName: String?
    ) : CdpEvent() {

        override val name: String
            get() = "Category Viewed"

        // The map is rebuilt on every read. The + operator returns a new map, so the result cannot
        // be changed through the mutable map built here, and an event key would override a common
        // key of the same name.
        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>()
                properties["subcategory_id_app"] = categoryId
                properties["method_app"] = method
                properties["web_hierarchy_app"] = webHierarchy
                properties["plp_source_app"] = plpSource
                properties["screen_app"] = plpSource
                if (!subCategoryId.isNullOrEmpty())
                    properties["category_id_app"] = subCategoryId
                if (!subCategoryName.isNullOrEmpty())
                    properties["subcategory_app"] = subCategoryName
                return commonEventProperties + properties
            }
    }

    /**
     * sortOption, category and categoryId are always sent. A screen of "" omits screen_app rather
     * than sending an empty value.
     */
    data class ProductListSorted(
        val sortOption: String,
        val subcategory: String?,
        val category: String,
        val categoryId: String,
        val screen: String?
    ) : CdpEvent() {

        override val name: String
            get() = "Product Sorted"

        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>(
                    "Facet_engagement_app" to sortOption,
                    "category_name_app" to category,
                    "category_id_app" to categoryId
                )
                if (!subcategory.isNullOrEmpty())
                    properties["subcategory_app"] = subcategory
                if (!screen.isNullOrEmpty())
                    properties["screen_app"] = screen
                return commonEventProperties + properties
            }
    }

    /**
     * subcategory is non-null here, so subcategory_app is always present, even when the string is
     * empty.
     */
    data class ProductFiltered(
        val subcategory: String
    ) : CdpEvent() {

        override val name: String
            get() = "Product Filtered"

        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>()
                properties["subcategory_app"] = subcategory
                return commonEventProperties + properties
            }
    }

    /**
     * Carries no event data, so its properties are only the current session entry.
     */
    object ModelToggleTapped : CdpEvent() {

        override val name: String
            get() = "Model Toggle Tapped-List"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    /**
     * status is always sent as status_app. subcategory_app is added only for a non-empty
     * subcategoryApp.
     */
    data class DralatixToggled(
        val status: String,
        val subcategoryApp: String?
    ) : CdpEvent() {

        override val name: String
            get() = "DRALATIX Toggled"

        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>()
                properties["status_app"] = status
                if (!subcategoryApp.isNullOrEmpty()) {
                    properties["subcategory_app"] = subcategoryApp
                }
                return commonEventProperties + properties
            }
    }

    /**
     * filters arrives as one already-formatted string and is sent unchanged under filters_app.
     */
    data class FiltersApplied(
        val filters: String,
        val facetEngagementApp: String,
        val subcategoryApp: String?
    ) : CdpEvent() {

        override val name: String
            get() = "Filters Applied"

        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>()
                properties["filters_app"] = filters
                properties["Facet_engagement_app"] = facetEngagementApp
                if (!subcategoryApp.isNullOrEmpty()) {
                    properties["subcategory_app"] = subcategoryApp
                }
                return commonEventProperties + properties
            }
    }

    data class FilterTapped(
        val subcategoryApp: String,
    ) : CdpEvent() {

        override val name: String
            get() = "Filter Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("subcategory_app" to subcategoryApp)

    }

    data class NoSearchResults(
        val searchKeyword: String
    ) : CdpEvent() {

        override val name: String
            get() = "No Search Result"

        /**
         * The keyword is added without an emptiness check, so an empty search string is still sent
         * as query_app.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("query_app" to searchKeyword)
    }

}
