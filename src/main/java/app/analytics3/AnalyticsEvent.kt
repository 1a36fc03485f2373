package app.analytics3

import app.analytics5.TrackingEvent2
import com.fullstory.FS

/**
 * Sealed, so every event type is declared in this file and a `when` over AnalyticsEvent can be
 * exhaustive.
 */
sealed class AnalyticsEvent : TrackingEvent2 {
    // Sent with every event: the current FullStory session id.
    val sessionProperties: Map<String, String> = mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class AccountSecurityTapped(val brandApp: String, val brandCode: String) :
        AnalyticsEvent() {
        override val name = "Account Security Tapped"
        // On key clashes, entries on the right of `+` win, so these keys never replace
        // fs_session_id_app. With brandCode "ab", page_name_app becomes "ab:profile:Account".
        override val properties = (sessionProperties + mapOf("brand_app" to brandApp,
            "feature_app" to "main",
            "page_type_app" to "Profile",
            "page_name_app" to "$brandCode:profile:Account"))
    }

    object MyOrdersTapped : AnalyticsEvent() {
        override val name = "My Orders Tapped"
        /**
         * Objects with no arguments send only the session entry.
         */
        override val properties = sessionProperties
    }

    data class OrderDetailsTapped(
        val brands: Set<String>,
        val orderIdApp: String
    ) : AnalyticsEvent() {
        override val name = "Order Details Tapped"
        /**
         * brands goes in as a Set, not a String, so the map's value type widens to fit both.
         */
        override val properties = sessionProperties + mapOf("brands_app" to brands, "order_id_app" to orderIdApp)
    }

    object OrderTrackingTapped : AnalyticsEvent() {
        override val name = "Order Tracking Tapped"
        override val properties = sessionProperties
    }

    object OrderTrackingLinkTapped : AnalyticsEvent() {
        override val name = "Order Tracking Link Tapped"
        override val properties = sessionProperties
    }

    object OrderReturnsTapped : AnalyticsEvent() {
        override val name = "Order Returns Tapped"
        override val properties = sessionProperties
    }

    object StoreLocatorTapped : AnalyticsEvent() {
        override val name = "Store Locator Tapped"
        override val properties = sessionProperties
    }

    data class CancelOrderTapped(val screenApp: String, val cancelOrderIdApp: String) : AnalyticsEvent() {
        override val name = "Cancel Order Tapped"
        override val properties = sessionProperties + mapOf("screen_app" to screenApp, "cancel_order_id_app" to cancelOrderIdApp)
    }

    data class OrderCancelled(val productIdApp: Set<String>, val cancelOrderIdApp: String, val cancellationTypeApp: String,
                              val productCancellationReasonApp: Set<String>) : AnalyticsEvent() {
        override val name = "Order Cancelled"
        /**
         * Both Set arguments are stored as collections, not joined into strings.
         */
        override val properties =
            sessionProperties + mapOf("product_id_app" to productIdApp, "cancel_order_id_app" to cancelOrderIdApp,
                "cancellation_type_app" to cancellationTypeApp,
                "product_cancellation_reason_app" to productCancellationReasonApp)
    }

    data class CancelAllTapped(val cancelOrderIdApp: String) : AnalyticsEvent() {
        override val name = "Cancel All Tapped"
        override val properties = sessionProperties + mapOf("cancel_order_id_app" to cancelOrderIdApp)
    }

   data class CancelSelectedItemsTapped(val cancelOrderIdApp: String): AnalyticsEvent() {
        override val name = "Cancel Selected Items Tapped"
        override val properties = sessionProperties + mapOf("cancel_order_id_app" to cancelOrderIdApp)

    }

    data class ConfirmAndCancelTapped(val cancelOrderIdApp: String): AnalyticsEvent() {
        override val name = "Confirm and Cancel Tapped"
        override val properties = sessionProperties + mapOf("cancel_order_id_app" to cancelOrderIdApp)
    }

    data class CancelOrderFlowBegin(val cancelOrderIdApp: String) : AnalyticsEvent() {
        override val name = "Cancel Order Flow Begin"
        override val properties = sessionProperties + mapOf("cancel_order_id_app" to cancelOrderIdApp)
    }

    data class PaymentMethodsTapped(val screen: String) : AnalyticsEvent() {
        override val name = "Payment Methods Tapped"
        override val properties = sessionProperties + mapOf("screen_app" to screen)
    }

    object ShippingAddressTapped
        : AnalyticsEvent() {
        override val name = "Shipping Address Tapped"
        override val properties = sessionProperties
    }

    object CustomerServiceTapped : AnalyticsEvent() {
        override val name = "Customer Service Tapped"
        override val properties = sessionProperties
    }

    data class CustomerServiceChatTapped(val screen: String) : AnalyticsEvent() {
        override val name = "Customer Service Chat Tapped"
        override val properties = sessionProperties + mapOf("screen_app" to screen)
    }

    object CustomerServiceNumberTapped : AnalyticsEvent() {
        override val name = "Customer Service Number Tapped"
        override val properties = sessionProperties
    }

    object CustomerServiceDoNotSellTapped : AnalyticsEvent() {
        override val name = "Customer Service Do Not Sell Tapped"
        override val properties = sessionProperties
    }

    object FeedbackTapped : AnalyticsEvent() {
        override val name = "Feedback Tapped"
        override val properties = sessionProperties
    }

    data class FavoritesTapped(val screen: String, val location: String) : AnalyticsEvent() {
        override val name = "Favorites Tapped"
        override val properties = sessionProperties + mapOf("screen_app" to screen, "favorite_location_app" to location)
    }

    data class SignOutTapped(
        val screen: String
    ) : AnalyticsEvent() {
        override val name = "Sign Out Tapped"
        override val properties = sessionProperties + mapOf("screen_app" to screen)
    }


    data class FactoryItemsPresent(val brandApp: String, val screenApp: String) : AnalyticsEvent() {
        override val name = "Factory items present"
        /**
         * `name` is declared above and is already set when this runs. Moving this property above
         * `name` would put null into event_name_app.
         */
        override val properties =
            sessionProperties + mapOf("event_name_app" to name,
                "brand_app" to brandApp,
                "feature_app" to "main",
                "screen_app" to screenApp)
    }


    data class FactoryItemDetails(
        val brandApp: String,
        val screenApp: String
    ): AnalyticsEvent() {
        override val name = "App Exits - Factory Product Details"
        /**
         * As with FactoryItemsPresent, this relies on `name` being initialized first.
         */
        override val properties = sessionProperties + mapOf("event_name_app" to name, "brand_app" to brandApp, "feature_app" to "main", "screen_app" to screenApp)
    }


    data class AccountSecurityRemoveDevicesConfirmation(
                                                   val brandApp: String,
                                                   val brandCode: String) : AnalyticsEvent() {
        override val name = "Remove All Devices Confirm"
        /**
         * Adding a list of pairs to a map gives the same result as adding mapOf of those pairs.
         * Later pairs win on duplicate keys.
         */
        override val properties =
            sessionProperties + listOf("brand_app" to brandApp, "feature_app" to "main", "page_type_app" to "Profile", "page_name_app" to "$brandCode:profile:AccountSecurity")

    }

    data class AccountSecurityRemoveDevices(
                                       val brandApp: String,
                                       val brandCode: String
    ): AnalyticsEvent() {
        override val name = "Sign Out Of All Devices"
        /**
         * Uses the same brand, page type and page name keys as the confirmation event above, so
         * only `name` tells the two apart.
         */
        override val properties =
            sessionProperties + listOf("brand_app" to brandApp, "feature_app" to "main", "page_type_app" to "Profile", "page_name_app" to "$brandCode:profile:AccountSecurity")
    }

    object GoToCustomerServiceTapped : AnalyticsEvent() {
        override val name = "Go To Customer Service Tapped"
        override val properties = sessionProperties
    }

    object BackToOrderDetailsTapped : AnalyticsEvent() {
        override val name = "Back To Order Details Tapped"
        override val properties = sessionProperties
    }
}
