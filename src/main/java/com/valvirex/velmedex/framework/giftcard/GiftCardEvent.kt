/*
 * Defines the gift card tap events sent to analytics. Each subclass pairs a fixed event name with
 * a property map that merges a shared session id entry with the screen the tap came from.
 * GiftCardEventsAnalyticsImpl builds these events and passes them to the analytics service.
 */
package com.valvirex.velmedex.framework.giftcard

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

private const val FULL_STORY_SESSION_ID_KEY = "fs_session_id_app"
private const val SCREEN_APP_KEY = "screen_app"

sealed class GiftCardEvent : AnalyticsEvent {

    /**
     * This is initialized once, when each event object is constructed, so the session id recorded
     * is the one current at creation rather than at the time getProperties is called.
     */
    val commonEventProperties = mapOf(FULL_STORY_SESSION_ID_KEY to FS.getCurrentSession())

    /**
     * As data classes, these compare and hash by screenApp alone, so two events with equal
     * screenApp are equal even if their captured session ids differ.
     */
    data class ShopEGiftCardsTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Shop eGift Cards Tapped"

        // Map plus lets right-hand keys win on duplicates, but the two keys differ, so both
        // survive; for example, ShopEGiftCardsTapped("Home") yields fs_session_id_app set to the
        // captured session and screen_app set to "Home".
        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }

    data class GiveGiftCardTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Give a Gift Card Tapped"

        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }

    data class GiveEGiftCardTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Give an eGift Card Tapped"

        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }

    data class CheckGiftCardBalanceTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Check Gift Card Balance Tapped"

        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }

    data class ReloadGiftCardTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Reload a Gift Card Tapped"

        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }

    data class GiftCardBenefitsTapped(
        val screenApp: String
    ) : GiftCardEvent() {
        override val name get() = "Gift Card Benefits Tapped"

        override val properties get() =
            commonEventProperties + mapOf(SCREEN_APP_KEY to screenApp)
    }
}
