/*
 * Defines the analytics events raised from the account and profile screens. Each event is a
 * subtype of one sealed class that implements AnalyticsEvent and supplies a name plus a properties
 * map. Almost every subtype builds its map by adding its own keys to commonEventProperties, which
 * carries the current FullStory session id. The two marketplace product events instead build their
 * map through buildProductDataInteraction, which wraps values in single-element lists. Events with
 * no data are singleton objects, and events that carry screen, order or brand values are data
 * classes.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.analytics.onValidText

/**
 * Because the class is sealed, every subtype is declared here, so a when over AccountEvent can be
 * exhaustive without an else branch.
 */
sealed class AccountEvent : AnalyticsEvent {
    /**
     * Evaluated on every read, so each event, including a singleton object, carries the session
     * current when its properties are read. The getters below combine it with their own map using +,
     * which returns a new map in which a right-hand key would replace a key from here.
     */
    val commonEventProperties get() = mapOf("fs_session_id_app" to FS.getCurrentSession())

    /**
     * Carries only the order id, under the same cancel_order_id_app key that every other
     * cancel-order event below uses.
     */
    data class CancelOrderFlowBegin(val cancelOrderIdApp: String) : AccountEvent() {
        override val name get() = "Cancel Order Flow Begin"

        // A getter rather than a stored map, so every read builds a new map. For example, an order
        // id of "123" gives {fs_session_id_app=the session id, cancel_order_id_app=123}.
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "cancel_order_id_app" to cancelOrderIdApp
            )
    }

    data class SignOutTapped(
        val screen: String,
    ) : AccountEvent() {
        override val name: String get() = "Sign Out Tapped"

        /**
         * The profile_interaction_name_app value is a fixed literal per event; the other
         * profile-row events follow the same pattern with their own literal.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "screen_app" to screen,
                    "profile_interaction_name_app" to "sign out"
                )
    }

    data class CancelOrderTapped(val screenApp: String, val cancelOrderIdApp: String) : AccountEvent() {
        override val name get() = "Cancel Order Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screenApp,
                "cancel_order_id_app" to cancelOrderIdApp
            )
    }

    /**
     * The two list parameters are sent as list values, not joined into one string, and nothing
     * here requires them to have the same length.
     */
    data class OrderCancelled(
        val productIdApp: List<String>,
        val cancelOrderIdApp: String,
        val cancellationTypeApp: String,
        val productCancellationReasonApp: List<String>
    ) : AccountEvent() {
        override val name get() = "Order Cancelled"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "product_id_app" to productIdApp,
                "cancel_order_id_app" to cancelOrderIdApp,
                "cancellation_type_app" to cancellationTypeApp,
                "product_cancellation_reason_app" to productCancellationReasonApp
            )
    }

    data class CancelSelectedItemsTapped(val cancelOrderIdApp: String) : AccountEvent() {
        override val name get() = "Cancel Selected Items Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "cancel_order_id_app" to cancelOrderIdApp
            )
    }

    data class ConfirmAndCancelTapped(val cancelOrderIdApp: String) : AccountEvent() {
        override val name get() = "Confirm and Cancel Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "cancel_order_id_app" to cancelOrderIdApp
            )
    }

    data class CancelAllTapped(val cancelOrderIdApp: String) : AccountEvent() {
        override val name get() = "Cancel All Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "cancel_order_id_app" to cancelOrderIdApp
            )
    }

    /**
     * A singleton, so its properties are exactly commonEventProperties with no event-specific
     * keys.
     */
    object BackToOrderDetailsTapped : AccountEvent() {
        override val name get() = "Back To Order Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class PersonalInformationTapped(
        val screen: String,
    ) : AccountEvent() {
        override val name: String get() = "Personal Information Tapped"
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "screen_app" to screen,
                    "profile_interaction_name_app" to "personal information"
                )
    }

    data class ShippingAddressTapped(
        val screen: String,
    ) : AccountEvent() {
        override val name: String get() = "Shipping Address Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to "shipping address"
            )
    }

    data class PaymentMethodsTapped(
        val screen: String,
    ) : AccountEvent() {
        override val name: String get() = "Payment Methods Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "screen_app" to screen,
                    "profile_interaction_name_app" to "payment methods"
                )
    }

    data class GoToNotificationSettingsTapped(
        val screen: String,
    ) : AccountEvent() {
        /**
         * The event is sent as "Go to Settings Tapped", while the interaction value recorded is
         * "notifications".
         */
        override val name: String get() = "Go to Settings Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "screen_app" to screen,
                    "profile_interaction_name_app" to "notifications"
                )
    }

    data class FavoritesTapped(
        val screen: String,
        val location: String,
    ) : AccountEvent() {
        override val name: String get() = "Favorites Tapped"
        /**
         * Unlike the other profile rows, this event sends no profile_interaction_name_app; the
         * caller's location goes to favorite_location_app.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("screen_app" to screen, "favorite_location_app" to location)
    }

    data class FactoryItemsPresent(val brandApp: String, val screenApp: String) : AccountEvent() {
        override val name: String get() = "Factory items present"
        /**
         * event_name_app repeats the name string inside the properties, so the two must be edited
         * together.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "event_name_app" to "Factory items present",
                    "brand_app" to brandApp,
                    "feature_app" to "main",
                    "screen_app" to screenApp
                )
    }

    data class FactoryItemDetails(val brandApp: String, val screenApp: String) : AccountEvent() {
        /**
         * Shares its property layout with FactoryItemsPresent; only the name and the
         * event_name_app value differ.
         */
        override val name: String get() = "App Exits - Factory Product Details"
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "event_name_app" to "App Exits - Factory Product Details",
                    "brand_app" to brandApp,
                    "feature_app" to "main",
                    "screen_app" to screenApp
                )
    }

    data class OrderDetailsTapped(
        val brands: Set<String>
    ) : AccountEvent() {
        override val name: String get() = "Order Details Tapped"

        /**
         * The value is a Set, so a brand that appears more than once is sent only once.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "brands_app" to brands
                )
    }

    /**
     * This object and the other parameterless objects below differ only in their name strings.
     */
    object MyOrdersTapped : AccountEvent() {
        override val name: String get() = "My Orders Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object StoreLocatorTapped : AccountEvent() {
        override val name: String get() = "Store Locator Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object FeedbackTapped : AccountEvent() {
        override val name: String get() = "Feedback Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object CustomerServiceTapped : AccountEvent() {
        override val name: String get() = "Customer Service Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }
    object CustomerServiceDoNotSellTapped : AccountEvent() {
        override val name: String get() = "Customer Service Do Not Sell Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }
    object CustomerServiceNumberTapped : AccountEvent() {
        override val name: String get() = "Customer Service Number Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object GoToCustomerServiceTapped : AccountEvent() {
        override val name: String get() = "Go To Customer Service Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class AccountSecurityTapped(
        val brandApp: String,
        val brandCode: String,
        val screen: String
    ) : AccountEvent() {
        override val name: String get() = "Account Security Tapped"

        /**
         * page_name_app is built from brandCode; for example, brandCode "XY" gives
         * "XY:profile:Account".
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "brand_app" to brandApp,
                    "feature_app" to "main",
                    "page_type_app" to "Profile",
                    "page_name_app" to "$brandCode:profile:Account",
                    "screen_app" to screen,
                    "profile_interaction_name_app" to "account security"
                )
    }

    data class AccountLandingInteractions(
        val screenApp: String,
        val eventName: String,
        val eventInteraction: String,
    ) : AccountEvent() {
        /**
         * The event name is supplied by the caller, so one subtype covers any landing-page
         * interaction that needs only a screen and an interaction label.
         */
        override val name get() = eventName

        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "screen_app" to screenApp,
                    "profile_interaction_name_app" to eventInteraction
                )
    }

    data class AccountSecurityRemoveDevices(
        val brandApp: String,
        val brandCode: String
    ) : AccountEvent() {
        /**
         * Its properties are identical to AccountSecurityRemoveDevicesConfirmation, so the two
         * events differ only by name.
         */
        override val name: String get() = "Sign Out Of All Devices"

        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "brand_app" to brandApp,
                    "feature_app" to "main",
                    "page_type_app" to "Profile",
                    "page_name_app" to "$brandCode:profile:AccountSecurity"
                )
    }

    data class AccountSecurityRemoveDevicesConfirmation(
        val brandApp: String,
        val brandCode: String
    ) : AccountEvent() {
        override val name: String get() = "Remove All Devices Confirm"

        override val properties: Map<String, Any>
            get() = commonEventProperties +
                mapOf(
                    "brand_app" to brandApp,
                    "feature_app" to "main",
                    "page_type_app" to "Profile",
                    "page_name_app" to "$brandCode:profile:AccountSecurity"
                )
    }

    object OrderTrackingTapped : AccountEvent() {
        override val name: String get() = "Order Tracking Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object OrderTrackingLinkTapped : AccountEvent() {
        override val name: String get() = "Order Tracking Link Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object OrderReturnsTapped : AccountEvent() {
        override val name: String get() = "Order Returns Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class MarketPlaceProductViewedInteraction(
        val screenApp: String,
        val eventName: String,
        val title: String?,
        val productId: String?,
        val priceApp: String,
        val categoryApp: String,
    ) : AccountEvent() {
        /**
         * The name comes from the caller, as in AccountLandingInteractions.
         */
        override val name get() = eventName

        /**
         * The extra entries are merged last, so they win over the helper's defaults. They repeat
         * product_page_type_app and screen_app with the same values and add price, category and a
         * fixed quantity of 1, each as a one-element list. Unlike most events here, the resulting
         * map has no fs_session_id_app entry.
         */
        override val properties: Map<String, Any>
            get() = buildProductDataInteraction(
                title = title,
                productId = productId,
                screenApp = screenApp,
                pageTypeValue = "Marketplace PDP",
                additionalProperties = mutableMapOf(
                    "product_page_type_app" to listOf("Marketplace PDP"),
                    "screen_app" to screenApp,
                    "product_price_app" to listOf(priceApp),
                    "category_app_array" to listOf(categoryApp),
                    "quantity_app" to listOf(1),
                )
            )
    }

    data class MarketPlaceProductDataInteraction(
        val screenApp: String,
        val eventName: String,
        val title: String?,
        val productId: String?,
    ) : AccountEvent() {
        override val name get() = eventName

        /**
         * Uses only the helper's defaults, so the map holds product_page_type_app and screen_app,
         * plus name_app and product_id_app when those values are present. There is no
         * fs_session_id_app entry.
         */
        override val properties: Map<String, Any>
            get() = buildProductDataInteraction(
                title = title,
                productId = productId,
                screenApp = screenApp,
                pageTypeValue = "Marketplace PDP",
            )
    }

    /**
     * Builds a product-event map from a required page type and screen plus an optional title and
     * product id. Every value except screen_app is wrapped in a one-element list. Call-specific
     * entries are applied last and override anything set before them.
     */
    fun buildProductDataInteraction(
        title: String?,
        productId: String?,
        screenApp: String,
        pageTypeValue: String,
        additionalProperties: Map<String, Any> = emptyMap(),
    ): Map<String, Any> {
        // Mutable because the optional keys and additionalProperties are added after creation.
        val map = mutableMapOf<String, Any>(
            "product_page_type_app" to listOf(pageTypeValue),
            "screen_app" to screenApp
        )
        // name_app is written only from inside the onValidText block, and a null title skips that
        // call entirely.
        title?.onValidText { map["name_app"] = listOf(it) }
        // A null productId leaves the key absent rather than storing null, which a Map<String,
        // Any> could not hold. For example, title "Tee", productId null and screen "pdp" gives
        // {product_page_type_app=[Marketplace PDP], screen_app=pdp}, plus name_app=[Tee] if the
        // onValidText block runs.
        productId?.let { map["product_id_app"] = listOf(it) }
        // Applied last, so a key in additionalProperties replaces the same key set above,
        // including name_app or product_id_app.
        map.putAll(additionalProperties)
        return map
    }
}
