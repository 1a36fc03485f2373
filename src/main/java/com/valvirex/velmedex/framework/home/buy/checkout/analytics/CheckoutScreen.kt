/*
 * A sealed set of checkout-flow screen descriptors, each implementing AnalyticsView with a fixed
 * screen name and a map of string keys to values taken from its constructor fields. Callers build
 * the variant for the screen being shown and then read name and properties. Both are getters, so
 * every read of properties builds a new map. Most variants report only page type and page name,
 * while the confirmation screen adds product lists and two optional entries.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.valvirex.analytics.AnalyticsView

sealed class CheckoutScreen : AnalyticsView {
    /**
     * Sign-in is the only variant that also reports the previous page name and a constant platform
     * tag next to the caller's values.
     */
    data class CheckoutSignInScreen(
        val pageType: String,
        val pageName: String,
        val previousPageName: String,
    ) : CheckoutScreen() {
        /**
         * The name is a literal per subclass and never depends on the constructor fields, so two
         * instances of one variant always share it.
         */
        override val name: String
            get() = "Sign In"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android"
            )
    }

    data class CheckoutShippingMethodScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Checkout - Shipping Method"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
            )
    }

    data class CheckoutShippingScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Checkout - Shipping"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class CheckoutPaymentScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Checkout - Payment"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    /**
     * This variant reports the name "Profile", not a checkout name, even though it belongs to this
     * hierarchy.
     */
    data class FavoritesScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Profile"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class CheckoutPickupScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Checkout - Pickup"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class CheckoutReviewScreen(
        val pageType: String,
        val pageName: String
    ) : CheckoutScreen() {
        override val name: String
            get() = "Checkout - Review"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
            )
    }

    /**
     * Data class equality compares the Array fields by reference, so two instances whose arrays
     * hold equal contents are not equal.
     */
    data class OrderConfirmationScreen(
        val pageName: String,
        val productCCIdApp: List<String>,
        val productPageType: List<String>,
        val productVariantIds: Array<String>,
        val productVariantKeys: Array<String>,
        val loyaltyTierStatus: String?,
        val orderPaymentType: String?
    ) :
        CheckoutScreen() {
        override val name: String
            get() = "Order Confirmation"
        override val properties: Map<String, Any>
            get() {
                // The page type is a literal here, not a constructor field. The lists and arrays
                // go into the map as the same objects that were passed in.
                val properties = mutableMapOf<String, Any>(
                    "page_type_app" to "OrderConfirmation",
                    "page_name_app" to pageName,
                    "product_page_type_app" to productPageType,
                    "product_cc_id_app" to productCCIdApp,
                    "product_mvg_id_app" to productVariantIds,
                    "product_variant_selected_app" to productVariantKeys
                )
                // A null value is left out entirely because the map's value type is non-null Any.
                // For example, a null tier with payment type "card" gives seven keys.
                if (loyaltyTierStatus != null) {
                    properties.putAll(mapOf("loyalty_tier_status_app" to loyaltyTierStatus))
                }
                if (orderPaymentType != null) {
                    properties["order_payment_type_app"] = orderPaymentType
                }
                // The mutable map is returned as a read-only Map, and since each read builds a new
                // one, a caller's cast-and-edit cannot reach later reads.
                return properties
            }
    }
}
