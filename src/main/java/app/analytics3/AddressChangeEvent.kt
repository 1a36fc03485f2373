/*
 * Records the steps of changing a shipping address on the Order Details screen as tracking events,
 * each holding a brand and a fixed event name. Every event object builds its own base map when it
 * is constructed, taking the FullStory session id current at that moment. Each properties read
 * writes event_name_app and brand_app into that map and returns it. Repeated reads overwrite the
 * same two keys, so the map's content does not change between reads.
 */
package app.analytics3

import app.analytics5.TrackingEvent2
import com.fullstory.FS

/**
 * Every subclass follows one shape: name and event_name_app hold the same text, and brand_app
 * holds the constructor's brand. Because these are data classes whose only constructor property is
 * brand, two events of the same type with equal brands compare equal even if the session ids they
 * captured differ.
 */
sealed class AddressChangeEvent : TrackingEvent2 {
    data class ChangeShippingAddressButtonTapped(val brand: String) : AddressChangeEvent() {
        override val name: String
            get() = "Change Shipping Address - Tapped"
        override val properties: Map<String, Any>
            get() {
                // Returns the event's own map by reference, not a copy, so a caller gets the same
                // mutable instance on every read and also sees the keys added here.
                val properties = defaultProperties
                properties["event_name_app"] = "Change Shipping Address - Tapped"
                properties["brand_app"] = brand
                return properties
            }
    }

    data class ChangeShippingOutOfTime(val brand: String) : AddressChangeEvent() {
        override val name: String
            get() = "Address Change - Past Time Error"
        override val properties: Map<String, Any>
            get() {
                val properties = defaultProperties
                properties["event_name_app"] = "Address Change - Past Time Error"
                properties["brand_app"] = brand
                return properties
            }
    }

    data class AddressChangeSubmittedEvent(val brand: String) : AddressChangeEvent() {
        override val name: String
            get() = "Change Shipping Address - Confirmed"
        override val properties: Map<String, Any>
            get() {
                val properties = defaultProperties
                properties["event_name_app"] = "Change Shipping Address - Confirmed"
                properties["brand_app"] = brand
                return properties
            }
    }

    data class AddressChangeSuccessful(val brand: String) : AddressChangeEvent() {
        override val name: String
            get() = "Change Shipping Address - Success"
        override val properties: Map<String, Any>
            get() {
                val properties = defaultProperties
                properties["event_name_app"] = "Change Shipping Address - Success"
                properties["brand_app"] = brand
                return properties
            }
    }

    data class AddressChangeFailure(val brand: String) : AddressChangeEvent() {
        override val name: String
            get() = "Address Change - System Error"
        override val properties: Map<String, Any>
            get() {
                val properties = defaultProperties
                properties["event_name_app"] = "Address Change - System Error"
                properties["brand_app"] = brand
                return properties
            }
    }

    // Created once per event; each properties call adds to this same map.
    val defaultProperties: HashMap<String, String> = hashMapOf(
        "feature_app" to "main",
        "screen_app" to "Order Details",
        "fs_session_id_app" to FS.getCurrentSession(),
    )
}
