/*
 * Backs the featured shop screen by pulling content cards from the Braze SDK, keeping those for
 * this brand's feed, ordering and filtering them by wallet state, and turning them into
 * BrazeCustomCard models. It also saves and restores per-brand scroll positions, carousel states
 * and dismissed notifications through injected helpers. Card handling is stateful:
 * getBrazeContentCards registers one subscriber whose callback overwrites cards and
 * brazeParsedList. The click, impression and removal methods look cards up by id in that latest
 * list, so they do nothing until an update has arrived. Analytics run on viewModelScope or go
 * directly to the New Relic client.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.FeaturedEvent
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.isPositive
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch

class FeaturedViewModel(
    private val featuredUiMapper: FeaturedUiMapper,
    private val shopAnalytics: ShopEventsAnalytics,
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val modelSelectorUiMapper: ModelSelectorUiMapper,
    private val homeScrollValuePreferencesImpl: HomeScrollValuePreferencesImpl,
    private val brazeInstance: Braze,
    private val brandFeedType: String,
    private val newRelicClient: NewRelicClient,
    private val homePageFeatureFlagHelper: HomePageFeatureFlagHelper
) : ViewModel(),
    ErrorTriggerViewModel,
    ModelSizeContent,
    PullToRefreshViewModel {
    private val _onFeaturedItemsParsed: SingleLiveData<List<FeaturedItem>> = SingleLiveData()
    private val _onFeaturedItemsUpdated: SingleLiveData<List<FeaturedItem>> = SingleLiveData()
    private val _onShowRationaleEvent: SingleLiveData<Boolean> = SingleLiveData()
    private val _onScrollRetrieved: SingleLiveData<ScrollValues> = SingleLiveData()
    private val _refreshFavoriteProductsLiveData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Rebuilt from scratch on every content-card update, so it always mirrors the latest event and
     * never accumulates cards from earlier updates.
     */
    private var brazeParsedList: MutableList<BrazeCustomCard> = mutableListOf()
    /**
     * Keyed by carousel index; trackProductCarouselTappedAnalytics reads it by that same index.
     */
    private var productCarouselsAnalytics: HashMap<Int, FeaturedContentAnalytics> = hashMapOf()
    /**
     * Holds the brand-filtered cards from the latest update, before the wallet filters run; null
     * until the first update arrives. Click, impression and dismiss lookups search this list.
     */
    private var cards: List<Card>? = null
    /**
     * Kept so a later call can unsubscribe this exact listener from Braze.
     */
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * Read inside the card callback when each update arrives, so the wallet value at that moment
     * decides which loyalty cards survive.
     */
    private var currentWallet: Wallet? = null
    /**
     * Keyed by carousel name; saving again under the same name replaces the earlier state, and a
     * null state can be stored.
     */
    private var carouselsSavedStates: MutableMap<String, Parcelable?> = mutableMapOf()

    /**
     * An index with no stored entry passes null to the analytics tracker.
     */
    fun trackProductCarouselTappedAnalytics(carouselIndex: Int) {
        viewModelScope.launch {
            val featuredEventAnalytics = productCarouselsAnalytics[carouselIndex]
            shopAnalytics.trackFeaturedContentTapped(featuredEventAnalytics)
        }
    }

    fun showRationaleDialog() {
        _onShowRationaleEvent.value = true
    }

    /**
     * Only clears the store-changed flag; nothing else happens when the store changed.
     */
    fun checkStoreSelectedChanged() {
        if (locationPreferenceUseCase.wasStoreChanged()) {
            locationPreferenceUseCase.setStoreWasChanged(false)
        }
    }

    // Image placements for the current model size preference, or none when the size mapping failed
    private fun getPlacements(): List<String> =
        getModelSizeMappingResult().let { mappingResult ->
            if (mappingResult is Success) {
                // The mapping result value, the user's size preference and the fallback placements
                // together pick the placement list.
                modelSelectorUiMapper.getPlacementsByNumericSize(
                    mappingResult.value,
                    getCurrentModelSizePreference(),
                    getFallbackImagePlacements()
                )
            } else {
                // A failed mapping yields no placements rather than the fallbacks.
                emptyList()
            }
        }


    fun updateNotifications(notification: Notification) {
        featuredUiMapper.addDismissedNotificationToPreference(notification)
    }

    fun retrieveScrollValue(currentBrand: String) {
        val scrollValue = homeScrollValuePreferencesImpl.retrieveScrollValueFromSharedPref(currentBrand)
        _onScrollRetrieved.value = scrollValue
    }

    fun saveScrollValue(index: Int, topView: Int, currentBrand: String) {
        homeScrollValuePreferencesImpl.saveScrollValueIntoSharedPref(index, topView, currentBrand)
    }

    fun clearScrollValue() {
        homeScrollValuePreferencesImpl.clearScrollValueFromSharedPref()
    }

    /**
     * Unsubscribes any earlier listener first so repeated calls never stack subscribers that
     * rebuild brazeParsedList twice. Subscribing comes before the refresh request so the refreshed
     * update reaches the new listener.
     */
    private fun getBrazeContentCards() {
        removeContentUpdateSubscription()
        val contentCardsUpdatedSubscriber =
            IEventSubscriber<ContentCardsUpdatedEvent> { event ->
                val filteredCards = event.allCards.filter {
                    (it.extras?.get("feed_type") == brandFeedType)
                }
                cards = filteredCards
                // Pinned cards go first and unpinned cards follow. Filter keeps the original order
                // within each group, so [A unpinned, B pinned, C unpinned] becomes [B, A, C].
                val pinnedCardsFirst =
                    cards?.filter {
                        it.isPinned
                    } ?: emptyList()
                val unpinnedCards =
                    cards?.filter {
                        it.isPinned.not()
                    } ?: emptyList()
                val sortCards = pinnedCardsFirst + unpinnedCards

                brazeParsedList.clear()

                var finalCards = sortCards
                //filter by wallet
                if (currentWallet != null && !showBrazeTierCard()) {
                    // Tier cards survive only when a wallet is set and showBrazeTierCard returns
                    // false. In every other case, cards with "loyalty_tiers" among their extras
                    // values are dropped.
                    finalCards = sortCards
                } else {
                    finalCards =
                        finalCards.filterNot {
                            it.extras?.containsValue("loyalty_tiers") == true
                        }
                }

                // With a wallet holding 250 active points, showBrazeLoyaltyPointsReminder is false
                // and "loyalty_points" cards are kept. With 40 points, or with no wallet, those
                // cards are removed.
                if (currentWallet != null && !showBrazeLoyaltyPointsReminder()) {
                    finalCards = finalCards
                } else {
                    finalCards =
                        finalCards.filterNot {
                            it.extras?.containsValue("loyalty_points") == true
                        }
                }

                // Only image-only and captioned-image cards are converted; any other card type is
                // skipped.
                for (card in finalCards) {
                    // Image-only cards carry no title, description, extras or wallet, so those
                    // fields are null or left at their defaults.
                    if (card is ImageOnlyCard) {
                        brazeParsedList.add(
                            BrazeCustomCard(
                                card.id,
                                null,
                                null,
                                card.url,
                                card.imageUrl,
                                card.domain,
                                card.cardType.name,
                                card.isPinned,
                                card.isDismissibleByUser
                            )
                        )
                    } else if (card is CaptionedImageCard) {
                        // Captioned cards also carry their extras and the wallet at the time of
                        // the update.
                        brazeParsedList.add(
                            BrazeCustomCard(
                                card.id,
                                card.title,
                                card.description,
                                card.url,
                                card.imageUrl,
                                card.domain,
                                card.cardType.name,
                                card.isPinned,
                                card.isDismissibleByUser,
                                card.extras,
                                currentWallet
                            )
                        )
                    }
                }
            }

        // save the subscription reference
        mContentCardsUpdatedSubscriber = contentCardsUpdatedSubscriber
        brazeInstance.subscribeToContentCardsUpdates(contentCardsUpdatedSubscriber)
        brazeInstance.requestContentCardsRefresh()
    }

    /**
     * Does nothing if no subscriber was ever registered. The stored reference is not cleared, so a
     * second call repeats the removal request.
     */
    fun removeContentUpdateSubscription() {
        mContentCardsUpdatedSubscriber?.let {
            brazeInstance.removeSingleSubscription(
                it,
                ContentCardsUpdatedEvent::class.java
            )
        }
    }

    /**
     * The card is only flagged as dismissed; it stays in cards, so later lookups by the same id
     * still find it.
     */
    private fun dismissContentCard(id: String) {
        if (!cards.isNullOrEmpty()) {
            val card = getContentCard(id)
            card?.isDismissed = true
        }
    }

    private fun getContentCard(idString: String): Card? =
        cards?.find { card -> card.id == idString }

    fun removeBrazeCard(id: String) {
        val iterator = brazeParsedList.iterator()
        var found = false
        // Stops at the first matching id, so only one entry is removed even if ids repeat. The SDK
        // card is dismissed only when a match was found in the parsed list.
        while (iterator.hasNext() && !found) {
            val possibleCard = iterator.next()
            if (possibleCard.cardId == id) {
                iterator.remove()
                dismissContentCard(id)
                found = true
            }
        }
    }

    /**
     * Before any update arrives, or when the id matches no card, no click is logged.
     */
    fun onClickContentCard(cardId: String) {
        if (!cards.isNullOrEmpty()) {
            val card = getContentCard(cardId)
            card?.logClick()
        }
    }

    fun onImpressionContentCard(cardId: String) {
        if (!cards.isNullOrEmpty()) {
            val card = getContentCard(cardId)
            card?.logImpression()
        }
    }

    /**
     * A null list leaves the current favorites value unchanged.
     */
    fun refreshProductsWithFavorite(favoriteProducts: List<String>?) {
        favoriteProducts?.let {
            _refreshFavoriteProductsLiveData.value = it
        }
    }

    /**
     * Returns true only when the trigger amount is positive and at least the goal spend to the
     * next tier. For example, a trigger of 200 with a goal of 150 gives true, and a goal of 300
     * gives false. A null or non-positive trigger gives false.
     */
    private fun showBrazeTierCard(): Boolean {
        val triggerAmount: Int? = homePageFeatureFlagHelper.loyaltyTierCardTriggerAmount
        return triggerAmount?.let {
            return if (it.isPositive()) {
                it >= currentWallet?.mtl?.tierTracker?.goalSpendToHigherTier.onNull(99999)
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    /**
     * True when active points are below 100. For example, 40 points gives true and 100 points
     * gives false.
     */
    private fun showBrazeLoyaltyPointsReminder() =
        currentWallet?.mtl?.points?.activePoints.orZero() < 100

    fun trackABTestCertonaCarouselAnalytics(experimentIdVariationId: OptimizelyExperimentIdVariationId) {
        viewModelScope.launch {
            shopAnalytics.trackFeaturedEvent(
                FeaturedEvent.ABTestCertonaCarouselEvent(
                    experimentIdVariationId
                )
            )
        }
    }

    fun trackSlowInternetConnectionEvent(source: String, state: String) {
        newRelicClient.trackCustomEvent(NewRelicCustomEvent.MobileNetworkInfo(source, state))
    }

    /**
     * True both before any items are posted and when the posted list is empty.
     */
    fun areFeaturedItemsEmpty(): Boolean =
        _onFeaturedItemsParsed.value.isNullOrEmpty()

    fun saveCarouselState(carouselName: String, carouselState: Parcelable?) {
        carouselsSavedStates[carouselName] = carouselState
    }

    /**
     * Removes the item from a copy of the parsed list and posts that copy as an update; the parsed
     * list itself is unchanged, so positions always refer to it. The position must be within
     * range, or removeAt throws.
     */
    fun removeFeaturedVideoItem(position: Int) {
        _onFeaturedItemsParsed.value?.toMutableList()?.let { items ->
            items.removeAt(position)
            _onFeaturedItemsUpdated.value = items.toList()
        }
    }

    fun getCountDownTimerItems(): Set<FeaturedItem> {
        return featuredUiMapper.getCountDownTimerItems()
    }

    fun isIndividualRenderEnabledForHomeUi(): Boolean {
        return homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()
    }
}
