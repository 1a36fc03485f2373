/*
 * The order confirmation screen event, with a fixed name and a property map built from the page
 * name and product lists. The loyalty tier key is added only when a tier is known.
 */
package app.analytics14

import app.analytics5.EventPayload

sealed class OrderConfirmationEvent : EventPayload {

    data class OrderConfirmationScreen(
        private val pageName: String,
        private val productCCIdApp: List<String>,
        private val productPageType: List<String>,
        private val loyaltyTierStatus: String?
    ) : OrderConfirmationEvent() {

        override val name: String
            get() = "Order Confirmation"
        /**
         * A new mutable map is built each time this property is read.
         */
        override val properties: Map<String, Any>
            get() = mutableMapOf<String, Any>(
                "page_type_app" to "OrderConfirmation",
                "page_name_app" to pageName,
                "product_page_type_app" to productPageType,
                "product_cc_id_app" to productCCIdApp,
            ).apply {
                // Skipped when the tier is null, since the map's value type does not accept null.
                loyaltyTierStatus?.let { putAll(mapOf("loyalty_tier_status_app" to it)) }
            }
    }
}
