/*
 * Defines the fixed set of gift-card tap events sent to analytics. Each subclass supplies a
 * display name and a property map built by merging the shared session map with its own screen_app
 * value, so every event carries the session identifier that was current when the event object was
 * constructed.
 */
package giftcard.analytics

import app.analytics5.TrackingEvent2
import com.fullstory.FS

sealed class GiftCardEvent : TrackingEvent2 {

    /**
     * Initialised once for each event instance at construction. The base-class initializer runs
     * before the subclass initializers, so properties can already read this map.
     */
    val sessionProperties: Map<String, String> =
        mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class CheckGiftCardBalanceTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Check Gift Card Balance Tapped"
        // With screenApp "Gift Card" this yields fs_session_id_app plus screen_app = "Gift Card";
        // if the keys ever clashed, the right-hand map would win.
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class GiftCardBenefitsTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Gift Card Benefits Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class GiveEGiftCardTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Give an eGift Card Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class GiveGiftCardTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Give a Gift Card Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class ReloadGiftCardTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Reload a Gift Card Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class ShopEGiftCardsTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Shop eGift Cards Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }

    data class ShopGiftCardsTapped(val screenApp: String) : GiftCardEvent() {
        override val name = "Shop Gift Cards Tapped"
        override val properties: Map<String, Any> = sessionProperties + mapOf(
            "screen_app" to screenApp
        )
    }
}
