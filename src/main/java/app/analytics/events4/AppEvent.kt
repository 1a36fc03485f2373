/*
 * Defines the analytics events the app records around product lists, filters and sorting. Each
 * event is a subtype of a sealed class that gives an event name and a property map. Every instance
 * reads the current session id once, when it is created. Each properties getter builds a new map
 * by adding its own keys to that base map. Optional string fields are added only when they are
 * neither null nor empty, so missing values never appear as keys.
 */
package app.analytics.events4

import app.analytics5.TrackingEvent2 as TrackingEvent
import com.fullstory.FS

sealed class AppEvent : TrackingEvent {
    // FullStory session id, attached to the properties of every event
    private val baseProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())
    fun getBaseProperties() = baseProperties

    data class DralatixToggled(private val status: String, private val subcategoryApp: String?) : AppEvent() {
        override val name: String = "DRALATIX Toggled"
        /**
         * This is a getter, so each read builds a new map. With "+", the right-hand keys would win
         * over the base key on a clash. For example, DralatixToggled("on", "") gives only the
         * session id and status_app, because the empty subcategory is skipped.
         */
        override val properties: Map<String, Any> get() = getBaseProperties() + mutableMapOf(
            "status_app" to status
        ).apply {
            if (!subcategoryApp.isNullOrEmpty())
                this["subcategory_app"] = subcategoryApp
        }
    }

    data class FilterTapped(private val subcategoryApp: String) : AppEvent() {
        override val name: String = "Filter Tapped"
        /**
         * Only the base map is returned, so the event carries just the session id.
         */
        override val properties: Map<String, Any> get() = getBaseProperties()
    }

    data class FiltersApplied(
        private val filters: String,
        private val facetEngagementApp: String,
        private val subcategoryApp: String?,
    ) : AppEvent() {
        override val name: String = "Filters Applied"
        override val properties: Map<String, Any> get() = getBaseProperties() + mutableMapOf(
            "filters_app" to filters,
            "Facet_engagement_app" to facetEngagementApp
        ).apply {
            if (!subcategoryApp.isNullOrEmpty())
                this["subcategory_app"] = subcategoryApp

        }
    }

    /**
     * Being an object, its base map is filled once, when the object is first initialised, and
     * every later use sends that same session id.
     */
    object ModelToggleTappedList : AppEvent() {
        override val name: String = "Model Toggle Tapped-List"
        override val properties: Map<String, Any> get() = getBaseProperties()
    }

    data class NoSearchResults(private val searchKeyword: String) : AppEvent() {
        override val name: String = "No Search Result"
        override val properties: Map<String, Any> get() = getBaseProperties() + mapOf("query_app" to searchKeyword)
    }

    data class ProductFiltered(private val subcategory: String) : AppEvent() {
        override val name: String = "Product Filtered"
        override val properties: Map<String, Any> get() = getBaseProperties() + mapOf("subcategory_app" to subcategory)
    }

    data class ProductListSorted(
        private val sortOption: String,
        private val subcategory: String?,
        private val category: String,
        private val categoryId: String,
        private val screen: String?,

    ) : AppEvent() {
        override val name: String = "Product Sorted"
        /**
         * The subcategory and screen are checked separately, so a null subcategory with screen
         * "home" still yields screen_app and no subcategory_app.
         */
        override val properties: Map<String, Any> get() = getBaseProperties() + mutableMapOf(
            "Facet_engagement_app" to sortOption,
            "category_name_app" to category,
            "category_id_app" to categoryId
        ).apply {
            if (!subcategory.isNullOrEmpty())
                this["subcategory_app"] = subcategory
            if (!screen.isNullOrEmpty())
                this["screen_app"] = screen
        }
    }

    data class ProductListViewed(
        private val categoryId: String,
        private val method: String,
        private val webHierarchy: String,
        private val plpSource: String,
        private val subCategoryId: String?,
        private val subCategoryName:String?) : AppEvent() {
        override val name: String = "Category Viewed"
        /**
         * The plpSource value is sent under both plp_source_app and screen_app. The two optional
         * keys are added after the fixed ones, only when their values are non-empty.
         */
        override val properties: Map<String, Any> get() = getBaseProperties() + mutableMapOf(
            "subcategory_id_app" to categoryId,
            "method_app" to method,
            "web_hierarchy_app" to webHierarchy,
            "plp_source_app" to plpSource,
            "screen_app" to plpSource
        ).apply {
            if (!subCategoryId.isNullOrEmpty())
                this["category_id_app"] = subCategoryId
            if (!subCategoryName.isNullOrEmpty())
                this["subcategory_app"] = subCategoryName
        }
    }

    data class ProductSortTapped(private val category: String, private val subcategory: String) : AppEvent() {
        override val name: String = "Products Sort Tapped"
        override val properties: Map<String, Any> get() = getBaseProperties() + mapOf("category_name_app" to category)
    }
}
