/*
 * Builds the analytics events for changing an order's shipping address: option shown, tapped,
 * confirmed, success, past-time error and system error. The shared base creates a map of common
 * properties when each event object is made. Each subtype's properties getter writes its own event
 * name and brand into that map and returns it. The session value is the one current when the event
 * was constructed, not when it is sent.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

internal sealed class ChangeShippingAddressEvent: AnalyticsEvent {

    /**
     * Created once per event instance, so events never share it. It sits outside the primary
     * constructors, so the subclasses' data-class equality and hashCode compare only brand.
     */
    internal val defaultProperties: HashMap<String, String> = hashMapOf(
        "feature_app" to "main",
        "screen_app" to "Order Details",
        "fs_session_id_app" to FS.getCurrentSession())

    data class ChangeShippingAddressButtonVisible(val brand: String): ChangeShippingAddressEvent() {

        override val name: String
            get() = "Address Change Option Present"

        // Puts into and returns the instance's own map, so every read yields the same map object.
        // The two puts overwrite the same keys each time, so repeated reads give equal contents;
        // for example, brand "GP" always leaves brand_app = "GP".
        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }

    data class ChangeShippingAddressButtonTapped(val brand: String): ChangeShippingAddressEvent() {

        override val name: String
            get() = "Change Shipping Address - Tapped"

        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }

    data class AddressChangeSubmittedEvent(val brand: String) : ChangeShippingAddressEvent(){

        override val name: String
            get() = "Change Shipping Address - Confirmed"

        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }
    data class AddressChangeSuccessful(val brand: String): ChangeShippingAddressEvent() {

        override val name: String
            get() = "Change Shipping Address - Success"

        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }

    data class AddressChangeFailure(val brand: String): ChangeShippingAddressEvent() {

        override val name: String
            get() = "Address Change - System Error"

        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }

    /**
     * In the sent properties, only the event_name_app value separates this from
     * AddressChangeFailure.
     */
    data class ChangeShippingOutOfTime(val brand: String): ChangeShippingAddressEvent() {

        override val name: String
            get() = "Address Change - Past Time Error"

        override val properties: Map<String, Any>
            get() = defaultProperties.apply {
                put("event_name_app", name)
                put("brand_app", brand)
            }
    }
}
