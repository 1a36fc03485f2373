/*
 * Turns UI actions into gift-card analytics events and hands each one to the injected tracker
 * through the private track helper. Most methods fix the screen label at "Gift Card".
 */
package giftcard.analytics

import app.analytics11.AnalyticsTracker

class GiftCardEventTracker constructor(private val analyticsService: AnalyticsTracker) {

    private fun track(giftCardEvent: GiftCardEvent) {
        analyticsService.trackEvent(giftCardEvent)
    }

    fun trackCheckGiftCardBalanceTapped() {
        track(GiftCardEvent.CheckGiftCardBalanceTapped("Gift Card"))
    }

    fun trackGiftCardBenefitsTapped() {
        track(GiftCardEvent.GiftCardBenefitsTapped("Gift Card"))
    }

    fun trackGiveEGiftCardTapped() {
        track(GiftCardEvent.GiveEGiftCardTapped("Gift Card"))
    }

    fun trackGiveGiftCardTapped() {
        track(GiftCardEvent.GiveGiftCardTapped("Gift Card"))
    }

    fun trackReloadGiftCardTapped() {
        track(GiftCardEvent.ReloadGiftCardTapped("Gift Card"))
    }

    /**
     * This is the only method whose screen label comes from the caller.
     */
    fun trackShopEGiftCardsTapped(screenApp: String) {
        track(GiftCardEvent.ShopEGiftCardsTapped(screenApp))
    }

    fun trackShopGiftCardsTapped() {
        // This event is labelled "Search", not "Gift Card".
        track(GiftCardEvent.ShopGiftCardsTapped("Search"))
    }
}
