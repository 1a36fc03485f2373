/*
 * Defines the tracking event sent when the merge-bag message is shown on the shopping bag page.
 */
package analytics3

import app.analytics5.TrackingEvent2

sealed class MergeBagEvent: TrackingEvent2 {
    data class MergeBagMessageShownEvent(private val brandApp : String): MergeBagEvent() {
        override val name: String get() = "merge_bag"
        override val properties: Map<String, Any> get() = mapOf(
            "brand_app" to brandApp,
            "feature_app" to "main",
            "page_name_app" to "${brandApp.lowercase()}:buy:ShoppingBag",
            "page_type_app" to "ShoppingBag"
        )
    }
}
