/*
 * Turns gift card taps into GiftCardEvent objects and sends each one to the injected
 * AnalyticsService. Only the shop eGift cards call takes its screen from the caller. Every other
 * call always tags its event with the fixed "Gift Card" screen value.
 */
package com.valvirex.velmedex.framework.giftcard

import com.valvirex.analytics.gateway.services.AnalyticsService

private const val SCREEN_APP_GIFT_CARD = "Gift Card"

interface GiftCardEventsAnalytics {

    /**
     * The screenApp value is passed through unchanged as the event's screen_app property.
     */
    fun trackShopEGiftCardsTapped(screenApp: String)

    fun trackGiveGiftCardTapped()

    fun trackGiveEGiftCardTapped()

    fun trackCheckGiftCardBalanceTapped()

    fun trackReloadGiftCardTapped()

    fun trackGiftCardBenefitsTapped()
}

class GiftCardEventsAnalyticsImpl(private val analyticsService: AnalyticsService) :
    GiftCardEventsAnalytics {

    override fun trackShopEGiftCardsTapped(screenApp: String) {
        trackGiftCardEvent(GiftCardEvent.ShopEGiftCardsTapped(screenApp))
    }

    override fun trackGiveGiftCardTapped() {
        trackGiftCardEvent(GiftCardEvent.GiveGiftCardTapped(SCREEN_APP_GIFT_CARD))
    }

    override fun trackGiveEGiftCardTapped() {
        trackGiftCardEvent(GiftCardEvent.GiveEGiftCardTapped(SCREEN_APP_GIFT_CARD))
    }

    override fun trackCheckGiftCardBalanceTapped() {
        trackGiftCardEvent(GiftCardEvent.CheckGiftCardBalanceTapped(SCREEN_APP_GIFT_CARD))
    }

    override fun trackReloadGiftCardTapped() {
        trackGiftCardEvent(GiftCardEvent.ReloadGiftCardTapped(SCREEN_APP_GIFT_CARD))
    }

    override fun trackGiftCardBenefitsTapped() {
        trackGiftCardEvent(GiftCardEvent.GiftCardBenefitsTapped(SCREEN_APP_GIFT_CARD))
    }

    /**
     * Every public method ends here, so all events reach the service through this one call, after
     * the event has captured its session id.
     */
    private fun trackGiftCardEvent(giftCardEvent: GiftCardEvent) {
        analyticsService.trackEvent(giftCardEvent)
    }
}
