/*
 * Drives the featured home screen. fetchContent builds a filter string from wallet tags, analytics
 * badges and a date filter, subscribes to Braze content cards, then calls getFeaturedContent,
 * which loads the featured model, saves its side data and places image tiles, product carousels
 * and full-width carousels by position in contentItems. The screen hands content back to
 * parseFeaturedItems, which combines it with wallet, store, favorites, model sizes and custom
 * cards into featuredItems. While the home page flag is on, carousels stay as placeholders and
 * recommendations wait until refreshCarousels starts two background jobs, which releaseJobs
 * cancels and resets.
 */
package featured3

import android.os.Parcelable
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.abtest.AbTestEvent
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import app.analytics2.AnalyticsTracker
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.QueryUtils
import app.counter.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import app.digest.FeaturedAnalytics
import app.analytics2.FeaturedContentAnalytics
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.experiment.ExperimentService
import app.ext.DateUtils
import com.valvirex.wallet.barclays.app.presentation.extensions.isPositive
import app.featureflags.IndividualHomeUiToggle
import app.featureflags.RecommendationMigration
import app.modelsize.ModelSizeUseCase
import app.modelsize2.ModelSizeRepository
import app.modelsize2.CyraLixRepository
import app.modelsize2.SizeOptionMapper
import app.prefs.AudiencePrefs
import app.prefs.MarketingFlagOverridePrefs
import app.prefs.PersonalizationPrefs
import app.promo2.PromoFlagChecker
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.shop.FeaturedDivisionStore
import app.shop.ShopFeatureFlags
import app.modelsize.ModelSizePreferenceUseCase
import storelocator.StoreUseCase
import app.ui.common2.BrandManager
import app.wallet2.WalletUseCase
import audience.AmsAudienceUseCase
import carousel.CarouselEvent
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import datefilter.DateFilterUseCase
import favorites.FavoritesInteractor
import featured2.FeaturedUseCase
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.function.Predicate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.SafeMutableLiveData
import location.LocationPreference
import monitoring.NewRelicClient
import newrelic.NewRelicEvent
import optimizely.ExperimentIdVariationId
import personalization.PersonalizationServiceUseCase
import productlist.ProductListUseCase
import peldeto.DiscoverParcelableMapper
import recommendations.HomeRecommendationsUseCase
import segmentation.WalletSegmentationHelper
import state.ContentState
import wallet2.WalletItemFactory

/**
 * Implements ErrorTrigger by forwarding to its own ErrorTriggerViewModel and ModelSizeRepository
 * by forwarding to a CyraLixRepository it creates. The screen must call setLearnMoreCallback
 * before fetchContent, because fetchContent reads the lateinit learnMoreCallback and would throw
 * if it were unset.
 */
class FeaturedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    private val productListUseCase: ProductListUseCase,
    private val accountUseCase: AccountUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val homeRecommendationsUseCase: HomeRecommendationsUseCase,
    private val walletUiMapper: WalletItemFactory,
    private val walletSegmentationHelper: WalletSegmentationHelper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val featuredUiMapper: FeaturedUiMapper,
    private val shopAnalytics: FeaturedAnalytics,
    private val walletUseCase: WalletUseCase,
    private val discoverParcelableMapper: DiscoverParcelableMapper,
    private val amsDateFilterUseCase: DateFilterUseCase,
    private val leanFavoritesPreferenceUseCase: FavoritesInteractor,
    private val storeUseCase: StoreUseCase,
    private val locationPreferenceUseCase: LocationPreference,
    private val modelSizeUseCase: ModelSizeUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val modelSelectorUiMapper: SizeOptionMapper,
    private val homeScrollValuePreferencesImpl: HomeScrollValuePreferences,
    private val brazeInstance: Braze,
    private val brandFeedType: String,
    private val analyticsService: AnalyticsTracker,
    private val amsAudiencePreferenceImpl: AudiencePrefs,
    private val featureFlagHelper: ExperimentService,
    private val xapiDateFilterUseCase: DateFilterUseCase,
    private val amsAudienceUseCase: AmsAudienceUseCase,
    private val newRelicClient: NewRelicClient,
    private val amsMarketingFlagPreferenceImpl: MarketingFlagOverridePrefs,
    private val personalizationServiceUseCase: PersonalizationServiceUseCase,
    private val personalizationPreferences: PersonalizationPrefs,
    private val appContainer: AppConfig,
    private val productRecommendationFeatureFlagHelper: RecommendationMigration,
    private val homePageFeatureFlagHelper: IndividualHomeUiToggle,
    private val amsDivisionUseCase: FeaturedDivisionStore
) : ViewModel(), ErrorTrigger, ModelSizeRepository {

    private val errorHandler = ErrorTriggerViewModel()
    private val featuredRepository = CyraLixRepository()
    // Set by fetchContent once a wallet loads; subscribeToContentCards, parseFeaturedItems and the
    // rewards banner analytics read it, and a null value filters out loyalty cards.
    var wallet: Wallet? = null

    // Set true while a Success result is applied in getFeaturedModel, so a result that arrives
    // mid-update is ignored rather than applied on top.
    @Volatile
    var isFetching: Boolean = false
    private var fetchJob: Job? = null
    // Written by getFeaturedModel on success and cleared on failure; getFeaturedContent reads it
    // right after the fetch and stops when it is null.
    private var featuredModel: FeaturedModel? = null
    private lateinit var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>
    private lateinit var learnMoreCallback: (String, String) -> Unit
    // Elapsed-realtime stamp of the last accepted fetchContent call, used to ignore calls that
    // follow within 2000 ms.
    private var lastFetchTime: Long = 0L
    // Filled asynchronously by getStore; until then parseFeaturedItems passes null, and
    // isStoreOpenNow reports closed.
    private var store: Store? = null
    // Both jobs launch only while null; releaseJobs cancels them and sets them back to null so a
    // later refresh can start them again.
    private var carouselsJob: Job? = null
    private var recommendationsJob: Job? = null
    private val _featuredItems = SafeMutableLiveData<List<FeaturedItem>>()
    private val _loadingState = SafeMutableLiveData<ContentState>()
    private val _promoProminenceItems = SafeMutableLiveData<List<PromoProminence>>()
    private val _contentItems = SafeMutableLiveData<List<Any>>()
    private val _discoverParcelables = SafeMutableLiveData<List<DiscoverParcelable>>()
    private val _isPeldeToEnabled = SafeMutableLiveData<Boolean>()
    private val _divisions = SafeMutableLiveData<List<Division>>()
    private val _schemes = SafeMutableLiveData<List<Scheme>>()
    private val _refreshTrigger = SafeMutableLiveData<Unit>()
    private val _loadingStatus = MutableLiveData<Boolean>()
    private val _rewardsExpired = SafeMutableLiveData<Boolean>()
    private val _refreshRequested = SafeMutableLiveData<Boolean>()
    private val _scrollValues = SafeMutableLiveData<ScrollValues>()
    private val _filterParams = MutableLiveData<String>()
    private val _favoriteProducts = MutableLiveData<List<String>>()
    private val _filteredFeaturedItems = SafeMutableLiveData<List<FeaturedItem>>()
    var rewardOptions: List<WalletItem.RewardOption> = ArrayList()
    // Keyed by the item's index in the tag-filtered discover list, so
    // trackProductCarouselTappedAnalytics must receive that same index to find the entry.
    private var carouselTrackingInfo: HashMap<Int, FeaturedContentAnalytics> = HashMap()
    // Holds every Braze card of this brand's feed type, before any loyalty filtering, so click,
    // impression and dismiss lookups still find cards hidden from customCards.
    private var contentCards: List<Card> = emptyList()
    // Rebuilt on every content card update and passed to the UI mapper; removeCustomCard deletes
    // entries from it.
    private var customCards: MutableList<BrazeCustomCard> = ArrayList()
    var recommendedSchemes: List<Scheme> = ArrayList()
    private var discoverItems: MutableList<Discover> = ArrayList()
    private var favoriteProductIds: Set<String> = HashSet()
    var carouselStates: MutableMap<String, Parcelable?> = LinkedHashMap()
        private set
    // Cleared and refilled by fetchContent with wallet tags and then audiences;
    // getAmsFlagOverrides matches override audiences against it.
    private val _audienceTags: MutableList<String> = ArrayList()
    private val _amsFlagOverrides: MutableList<MarketingFlagOverride> = ArrayList()
    // Product carousel configs keyed by position, filled by getFeaturedContent; startCarouselsJob
    // empties it after loading, which makes refreshCarousels move on to recommendations.
    private val productCarouselConfigs: MutableMap<Int, Discover> = LinkedHashMap()
    private val ioDispatcher = Dispatchers.IO

    // Carousel and recommendation loads only start on demand while the home page flag is on
    private val coroutineStart by lazy {
        if (homePageFeatureFlagHelper.isEnabled()) CoroutineStart.LAZY else CoroutineStart.DEFAULT
    }

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingStatus
    val peldeToEnabledLiveData: LiveData<Boolean>
        get() = _isPeldeToEnabled
    val rewardsExpiredLiveData: LiveData<Boolean>
        get() = _rewardsExpired
    val filterParamsLiveData: LiveData<String>
        get() = _filterParams
    val divisionsLiveData: LiveData<List<Division>>
        get() = _divisions
    val featuredItems: LiveData<List<FeaturedItem>>
        get() = _featuredItems
    val filteredFeaturedItems: LiveData<List<FeaturedItem>>
        get() = _filteredFeaturedItems
    val contentItems: LiveData<List<Any>>
        get() = _contentItems
    val loadingState: LiveData<ContentState>
        get() = _loadingState
    val discoverParcelables: LiveData<List<DiscoverParcelable>>
        get() = _discoverParcelables
    val promoProminenceItems: LiveData<List<PromoProminence>>
        get() = _promoProminenceItems
    val scrollValuesLiveData: LiveData<ScrollValues>
        get() = _scrollValues
    val refreshRequestedLiveData: LiveData<Boolean>
        get() = _refreshRequested
    val favoriteProductsLiveData: LiveData<List<String>>
        get() = _favoriteProducts

    // Uses the locally saved audiences, or an empty list when none are saved, as the filter over
    // the analytics badges.
    private fun buildAudienceList(tealiumBadges: List<String>): List<String> {
        val localTestMap = amsAudiencePreferenceImpl.getAudiences() ?: Collections.emptyList<String>()
        return buildAudienceListStatic(localTestMap, tealiumBadges)
    }

    // Marks the matching Braze card as dismissed; an unknown id or an empty card list changes
    // nothing.
    private fun removeDismissedCard(dismissedCardId: String) {
        if (contentCards.isNotEmpty()) {
            val card = findCardById(dismissedCardId)
            card?.isDismissed = true
        }
    }

    private fun getXapiDateFilter(): String = xapiDateFilterUseCase.getCurrentDateFilter()

    // Errors with code 1058 are dropped silently; every other error goes to the error handler with
    // its retry action.
    private fun handleError(error: AuthError, retryAction: () -> Unit) {
        if (error.getErrorCode() != 1058) {
            triggerError(error, retryAction)
        }
    }

    // A non-empty local list keeps only badges that are also in it, and an empty one keeps all
    // badges. Either way the result is sorted: local ["x","y"] with badges ["z","y","a"] gives
    // ["y"], and empty local gives ["a","y","z"].
    private fun buildAudienceListStatic(localAudience: List<String>, tealiumBadges: List<String>): List<String> {
        var listOfAudiences = tealiumBadges
        if (localAudience.isNotEmpty()) {
            listOfAudiences = localAudience.filter { tealiumBadges.contains(it) }
        }
        return listOfAudiences.sorted()
    }

    // Each brand maps to its own experiment key, which filterDiscoverByTags uses to look up and
    // track the variation.
    private fun getFeaturedAbTestKey(brand: Brand): String {
        return when (brand) {
            Brand.Athleta -> "ab_test_shop_featured_at"
            Brand.BananaRepublic -> "ab_test_shop_featured_br"
            Brand.GAP -> "ab_test_shop_featured_gap"
            Brand.OldNavy -> "ab_test_shop_featured_on"
        }
    }

    // Reads the variation for the brand that BrandManager currently reports; a null result tells
    // filterDiscoverByTags to drop every variant-tagged item.
    private fun getOptimizelyVariation(): OptimizelyVariation? {
        val shopFeatureFlags = ShopFeatureFlags(featureFlagHelper)
        return when (BrandManager.getInstance().getCurrentBrand()) {
            Brand.Athleta -> shopFeatureFlags.getAthletaVariation()
            Brand.BananaRepublic -> shopFeatureFlags.getBananaRepublicVariation()
            Brand.GAP -> shopFeatureFlags.getGapVariation()
            Brand.OldNavy -> shopFeatureFlags.getOldNavyVariation()
        }
    }

    private fun getAmsDateFilter(): String = amsDateFilterUseCase.getDateFilter()

    // Removes any earlier subscriber first, so only one listener updates contentCards and
    // customCards.
    private fun subscribeToContentCards() {
        unsubscribeContentCards()
        mContentCardsUpdatedSubscriber = IEventSubscriber { event ->
            contentCards = event.allCards.toMutableList().filter { it.extras["feed_type"] == brandFeedType }
            // Pinned cards are moved ahead of unpinned ones, and each group keeps its feed order.
            val pinnedCards = contentCards.filter { it.isPinned }
            val unpinnedCards = contentCards.filterNot { it.isPinned }
            var cards: List<Card> = pinnedCards + unpinnedCards
            customCards.clear()
            // Cards carrying a "loyalty_tiers" extra value are hidden when there is no wallet or
            // when hasReachedHigherTier is true.
            if (wallet == null || hasReachedHigherTier()) {
                cards = cards.filterNot { it.extras.containsValue("loyalty_tiers") }
            }
            // Cards carrying a "loyalty_points" extra value are hidden when there is no wallet or
            // when active points are under 100.
            if (wallet == null || isBelowPointsThreshold()) {
                cards = cards.filterNot { it.extras.containsValue("loyalty_points") }
            }
            for (card in cards) {
                // Only image-only and captioned-image cards become custom cards, and any other
                // card type is dropped. Image-only cards get null title and description and no
                // extras or wallet.
                if (card is ImageOnlyCard) {
                    val brazeCard = BrazeCustomCard(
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
                    customCards.add(brazeCard)
                } else {
                    if (card is CaptionedImageCard) {
                        val brazeCard2 = BrazeCustomCard(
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
                            wallet
                        )
                        customCards.add(brazeCard2)
                    }
                }
            }
        }
        // The subscriber is registered before the refresh request, so the refreshed cards reach
        // it.
        brazeInstance.subscribeToContentCardsUpdates(mContentCardsUpdatedSubscriber)
        brazeInstance.requestContentCardsRefresh(true)
    }

    private fun findCardById(idString: String): Card? {
        return contentCards.find { it.id == idString }
    }

    // Uses the stored account id when it is non-empty, otherwise the session's id, and finally ""
    // when both are missing.
    private suspend fun getCustomerId(): String {
        var customerId = accountUseCase.getCustomerId(appContainer.getCustomerIdKey())
        if (customerId.isEmpty()) {
            customerId = appContainer.getUserSession().getCustomerId() ?: ""
        }
        return customerId
    }

    // Collects every emission of the v3 featured content flow. Each Success saves key-value pairs
    // in a separate coroutine that nobody waits for, then stores the division, audience and
    // flag-override data. A Failure clears featuredModel and the loading flag, and its retry
    // reruns getFeaturedContent with the same parameters.
    private suspend fun getFeaturedModel(filterParams: String, learnMoreCallback: (String, String) -> Unit) {
        featuredUseCase.getFeaturedContent(filterParams, "v3").collect { result ->
            if (result is Success) {
                if (!isFetching) {
                    isFetching = true
                    val model = result.value
                    model.keyValuePairs?.let { keyValuePairs ->
                        viewModelScope.launch {
                            amsKeyValueLocalContentUseCase.saveKeyValuePairs(keyValuePairs)
                        }
                    }
                    // Discover parcelables are published only while the flag is on, and null
                    // entries in the list are skipped.
                    if (featureFlagHelper.isPeldeToEnabled()) {
                        model.peldeTo?.let { peldeTo ->
                            _discoverParcelables.value = peldeTo.mapNotNull { discover ->
                                discover?.let { discoverParcelableMapper.map(it) }
                            }
                        }
                    }
                    featuredModel = model
                    // Published on every success, even when peldeTo is null, so observers always
                    // see the flag's current state.
                    _isPeldeToEnabled.value = featureFlagHelper.isPeldeToEnabled()
                    model.division?.let { division ->
                        _divisions.value = division
                        amsDivisionUseCase.saveDivisions(division)
                    }
                    model.audiences?.let { audiences ->
                        amsAudiencePreferenceImpl.saveAudiences(audiences)
                    }
                    model.marketingFlagOverride?.let { marketingFlagOverride ->
                        amsMarketingFlagPreferenceImpl.saveMarketingFlagOverrides(marketingFlagOverride)
                        // Replaced, not appended. getAmsFlagOverrides filters this list.
                        _amsFlagOverrides.clear()
                        _amsFlagOverrides.addAll(marketingFlagOverride)
                    }
                    // Promo items publish only when the promo flag is on, and only those whose os
                    // field contains "android" are kept.
                    if (PromoFlagChecker(featureFlagHelper).isPromoProminenceEnabled()) {
                        model.promoProminence?.filterNotNull()?.let { promoProminence ->
                            _promoProminenceItems.value = promoProminence.filter { it.os?.contains("android") == true }
                        }
                    }
                    isFetching = false
                }
            } else if (result is Failure) {
                featuredModel = null
                _loadingStatus.value = false
                handleError(result.error) { getFeaturedContent(filterParams, learnMoreCallback) }
            }
        }
    }

    // A null or unknown tier gives no tag. A cardholder gets the card-member tag of the tier, and
    // anyone else gets the plain member tag.
    private fun mapLoyaltyTierToTag(tier: String?, isCardHolder: Boolean): String? {
        if (tier == null) return null
        return when (tier) {
            "CORE" -> if (isCardHolder) "IsCoreCardMember" else "IsCoreMember"
            "ENTHUSIAST" -> if (isCardHolder) "isEnthusiastCardMember" else "IsEnthusiastMember"
            "ICON" -> if (isCardHolder) "isICONCardMember" else "IsICONMember"
            else -> null
        }
    }

    // Builds the wallet part of the filter string and audience tags. The list order is fixed:
    // loyalty, cardholder, the two offer values, MTL membership, tier. For example, a cardholder
    // at tier "CORE" with no positive offers gives ["isCardholder", "IsCoreCardMember"] plus
    // "hasLoyaltyRewards" first when isLoyaltyMember is true.
    private fun buildWalletTags(wallet: Wallet): List<String> {
        val result = ArrayList<String>()
        val hasGapCash = walletSegmentationHelper.getOfferValue(wallet.offers, "1") > 0.0
        val hasSuperCash = walletSegmentationHelper.getOfferValue(wallet.offers, "3") > 0.0
        val tierTag = mapLoyaltyTierToTag(wallet.mtl.tierStatus?.tier, wallet.hasCards)
        if (wallet.isLoyaltyMember) result.add("hasLoyaltyRewards")
        if (wallet.hasCards) result.add("isCardholder")
        if (hasGapCash) result.add("hasGapCash")
        if (hasSuperCash) result.add("hasSuperCash")
        if (wallet.hasMtl == true) result.add("isMtlMember")
        if (tierTag != null) result.add(tierTag)
        return result
    }

    // A missing wallet or missing points counts as 0, so it is below the threshold.
    private fun isBelowPointsThreshold(): Boolean =
        (wallet?.mtl?.points?.activePoints ?: 0) < 100

    private fun getOpenHours(operationHours: List<String>): String {
        return try {
            // Monday (2) reads index 0 and Sunday (1) wraps to index 6; an index outside the list
            // yields "" instead of throwing.
            operationHours[(DateUtils.getDayOfWeek() + 5) % 7]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    // The remote threshold must be positive to count. The wallet's goal spend, or 99999 when
    // missing, is the bar it is checked against: threshold 500 with goal 300 gives true, and
    // threshold 500 with no goal gives false.
    private fun hasReachedHigherTier(): Boolean {
        val nextTierProgress = featureFlagHelper.getLoyaltyTierThreshold()
        if (nextTierProgress.isPositive()) {
            val maxTarget = wallet?.mtl?.tierTracker?.goalSpendToHigherTier ?: 99999
            return nextTierProgress >= maxTarget
        }
        return false
    }

    // With the day numbering used by getOpenHours, Sunday (1) reads index 0 and Saturday (7) reads
    // index 6; a short list gives "".
    private fun getCloseHours(operationHours: List<String>): String {
        return try {
            operationHours[DateUtils.getDayOfWeek() - 1]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    // Replaces each carousel placeholder by its index in a copy of contentItems and posts the copy
    // from the IO dispatcher. Nothing is posted when contentItems has no value or the copy is
    // empty.
    private fun startCarouselsJob() {
        if (carouselsJob == null) {
            carouselsJob = viewModelScope.launch(ioDispatcher) {
                val carousels = getProductCarousels(productCarouselConfigs)
                _contentItems.value?.toMutableList()?.also { items ->
                    for ((index, carousel) in carousels) {
                        if (items[index] != carousel) {
                            items[index] = carousel
                        }
                    }
                    if (items.isNotEmpty()) {
                        _contentItems.postValue(items)
                    }
                }
                productCarouselConfigs.clear()
            }
        }
    }

    // Loads recommendations and, when any exist, appends them after the current content items.
    // Leftover Unit placeholders are removed before posting.
    private fun startRecommendationsJob() {
        if (recommendationsJob == null) {
            recommendationsJob = viewModelScope.launch(ioDispatcher) {
                recommendedSchemes = getRenneMex()
                if (recommendedSchemes.isNotEmpty()) {
                    _contentItems.value?.toMutableList()?.also { items ->
                        items.addAll(recommendedSchemes)
                        items.removeIf(Predicate.isEqual(Unit))
                        _contentItems.postValue(items)
                    }
                }
            }
        }
    }

    // Schemes with no items are left out so no empty carousel is shown.
    private fun buildProductRecommendation(renneMex: RenneMex): List<Scheme> {
        return renneMex.resonance.schemes.filter { it.items.isNotEmpty() }
    }

    // Labels come only from a Success result; any other result gives an empty list of labels.
    private fun getModelSizeLabels(): List<String> {
        return if (getModelSizes() is Success) {
            @Suppress("UNCHECKED_CAST")
            val modelSizes = (getModelSizes() as Success<List<ModelSize>>).value
            modelSelectorUiMapper.mapModelSizeLabels(modelSizes, getSelectedModelSize(), getModelSizeCategories())
        } else {
            Collections.emptyList()
        }
    }

    // Records tracking info for every config, even ones it skips. Products load only when both
    // name and category id are present, with failures filtered out and the last Success kept per
    // index.
    private suspend fun getProductCarousels(discoverCarousels: Map<Int, Discover>): Map<Int, ProductListModel> {
        val carousels = LinkedHashMap<Int, ProductListModel>()
        for ((index, discover) in discoverCarousels) {
            val name = discover.name
            val categoryId = discover.categoryId
            carouselTrackingInfo[index] =
                FeaturedContentAnalytics(categoryId, name, discover.trackingId, discover.type, "Featured")
            if (!name.isNullOrEmpty() && !categoryId.isNullOrEmpty()) {
                productListUseCase.getProductList(getCategoryParams(categoryId), dateFilter = getXapiDateFilter())
                    .filter { it is Success }
                    .map {
                        @Suppress("UNCHECKED_CAST")
                        (it as Success<ProductListModel>).value
                    }
                    .collect { productList ->
                        carousels[index] = productList
                    }
            }
        }
        return carousels
    }

    // Asks for at most 10 products from the given category.
    private fun getCategoryParams(discoverCategoryId: String): List<String> {
        return listOf(
            QueryUtils.buildQueryParam("limit", 10),
            QueryUtils.buildQueryParam("cat", discoverCategoryId)
        )
    }

    // An empty or null experience returns no schemes without calling the service. Otherwise each
    // Success emission's non-empty schemes are added in order.
    private suspend fun getRenneMex(): List<Scheme> {
        val schemes = ArrayList<Scheme>()
        val experience = featureFlagHelper.getRecommendationExperience(true)
        val strategy = featureFlagHelper.getRecommendationStrategy(true)
        if (experience.isNullOrEmpty()) {
            return schemes
        }
        homeRecommendationsUseCase.getHomeRecommendations(
            getCustomerId(),
            experience,
            strategy,
            BrandManager.getInstance().getCurrentBrand().brandCode,
            productRecommendationFeatureFlagHelper.getPlacement("_homepage")
        ).collect { result ->
            if (result is Success) {
                schemes.addAll(buildProductRecommendation(result.value))
            }
        }
        return schemes
    }

    // With no variation, items that have any tag containing "sf_var" are dropped. With a
    // variation, such items stay only when their tags include the variation key exactly. For
    // example, tags ["sf_var_b"] under key "sf_var_a" are dropped, and tags ["promo"] always stay.
    private fun filterDiscoverByTags(discoverList: List<Discover>): List<Discover> {
        val listToPost = ArrayList<Discover>()
        val optimizelyVariation = getOptimizelyVariation()
        if (optimizelyVariation == null) {
            for (itemDiscover in discoverList) {
                val tags = itemDiscover.tags
                if (tags == null || !tags.any { it.contains("sf_var") }) {
                    listToPost.add(itemDiscover)
                }
            }
            return listToPost
        }
        for (itemDiscover in discoverList) {
            val tags = itemDiscover.tags
            if (tags == null || !tags.any { it.contains("sf_var") } || tags.contains(optimizelyVariation.key)) {
                listToPost.add(itemDiscover)
            }
        }
        // The A/B event is tracked on each filtering pass that has a variation, and only when the
        // experiment lookup returns a value.
        val abTestKey = getFeaturedAbTestKey(BrandManager.getInstance().getCurrentBrand())
        val experimentIdVariationId = featureFlagHelper.getExperimentVariation(abTestKey)
        if (experimentIdVariationId != null) {
            analyticsService.track(AbTestEvent.TrackAbTestEvent(abTestKey, experimentIdVariationId))
        }
        return listToPost
    }

    // Reward options are mapped only while the current time is before lastPullDate plus the fixed
    // 7776000000L ms span. Past that point the list is empty and rewardsExpired is posted as true.
    private fun getRewardOptions(wallet: Wallet): List<WalletItem.RewardOption> {
        val rewardOptionList: List<WalletItem.RewardOption> =
            if (System.currentTimeMillis() < wallet.lastPullDate + 7776000000L) {
                walletUiMapper.mapRewardOptions(wallet)
            } else {
                _rewardsExpired.postValue(true)
                Collections.emptyList()
            }
        return rewardOptionList
    }

    fun cancelFetchJob() = fetchJob?.cancel()

    fun clearPendingFlag() {
        if (locationPreferenceUseCase.isPending()) {
            locationPreferenceUseCase.setPending(false)
        }
    }

    // The store is stored once the call returns; nothing refreshes featuredItems afterwards, so it
    // applies from the next parseFeaturedItems call.
    fun getStore(brand: Brand) {
        viewModelScope.launch {
            val getBrandStoreResult = async { storeUseCase.getStore(brand) }
            store = getBrandStoreResult.await()
        }
    }

    fun clearScrollPositions() {
        homeScrollValuePreferencesImpl.clear()
    }

    // The 2000 ms guard runs first and resets the stamp, so even a forced call within 2 seconds of
    // any earlier call is ignored. After that, an existing featuredItems value blocks non-forced
    // calls.
    fun fetchContent(forceFetch: Boolean = false) {
        if (SystemClock.elapsedRealtime() - this.lastFetchTime < 2000L) return
        this.lastFetchTime = SystemClock.elapsedRealtime()

        if (featuredItems.value != null && !forceFetch) return
        _loadingStatus.value = true
        releaseJobs()
        viewModelScope.launch {
            // Favorite ids are loaded before anything else, so the later parse sees the current
            // favorites.
            async { resetFavoriteProductIds() }.await()
            var filterParams = ""
            _audienceTags.clear()
            val wallet = walletUseCase.getWallet()
            if (wallet != null) {
                rewardOptions = getRewardOptions(wallet)
                this@FeaturedViewModel.wallet = wallet
                val walletTags = buildWalletTags(wallet)
                _audienceTags.addAll(walletTags)
                // Example: tags ["isCardholder","hasGapCash"] with audiences ["a","b"] build
                // "filter=isCardholder,hasGapCash,a,b", then the AMS date filter is added at the
                // end.
                filterParams += "filter=" + walletTags.joinToString(",")
            }
            var audiences: List<String> = Collections.emptyList()
            // Only the last badge list the flow emits is kept.
            analyticsService.getTealiumBadges().collect { badges ->
                audiences = badges
            }
            audiences = buildAudienceList(audiences)
            _audienceTags.addAll(audiences)
            if (audiences.isNotEmpty()) {
                filterParams += if (filterParams.isEmpty()) {
                    "filter=" + audiences.joinToString(",")
                } else {
                    "," + audiences.joinToString(",")
                }
            }
            // Content cards subscribe here, before the featured fetch, so customCards can be
            // filled by the time the items are parsed.
            subscribeToContentCards()
            filterParams += getAmsDateFilter()
            _filterParams.postValue(filterParams)
            getFeaturedContent(filterParams, learnMoreCallback)
            personalizationServiceUseCase.getPersonalization().collect { personalization ->
                personalizationPreferences.savePersonalization(personalization)
            }
        }
    }

    // Forwards the given use cases to the repository; getModelSizePlacements calls this before
    // loading sizes.
    override fun configureModelSizes(
        modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
        modelSizeUseCase: ModelSizeUseCase,
        amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase
    ) {
        featuredRepository.configureModelSizes(
            modelSizePreferenceUseCase,
            modelSizeUseCase,
            amsKeyValueLocalContentUseCase
        )
    }

    // Uses today's open-hours entry when the status code equals OPE and the close-hours entry
    // otherwise. The current time is converted to the store's time zone when one is set. A parse
    // exception on either end returns false.
    fun isStoreOpenNow(store: Store?): Boolean {
        if (store == null) return false
        val storeTimeZone = store.timeZone
        val storeOpenHours: String
        if (store.status?.code == StoreStatus.OPE.value) {
            storeOpenHours = getOpenHours(store.operationHours)
        } else {
            storeOpenHours = getCloseHours(store.operationHours)
        }
        val currentDate = Calendar.getInstance().time
        val currentTimeOfStore: Date? = if (storeTimeZone != null) {
            DateUtils.convertToTimeZone(currentDate, storeTimeZone)
        } else {
            currentDate
        }

        // Example: "Mon: 9:00 AM - 9:00 PM" becomes " 9:00 AM - 9:00 PM" after the first colon,
        // then splits on "-" into start "9:00 AM" and end "9:00 PM". A text with no colon is used
        // whole.
        val hours = storeOpenHours.substringAfter(":").trim().split("-")
        val calendar = Calendar.getInstance()
        val startDate: Date? = try {
            DateUtils.parse(hours.first().trim(), "h:mm a")
        } catch (e: Exception) {
            return false
        }
        // A null parse result leaves the calendar at its earlier time, which here is the current
        // moment.
        if (startDate != null) {
            calendar.time = startDate
        }

        // Only the parsed hour and minute are taken, placed on the store-local current date so the
        // three dates can be compared.
        val startingTimeCalendar = DateUtils.setTime(
            currentTimeOfStore,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
        val endDate: Date? = try {
            DateUtils.parse(hours.last().trim(), "h:mm a")
        } catch (e: Exception) {
            return false
        }
        if (endDate != null) {
            calendar.time = endDate
        }
        val endingTimeCalendar = DateUtils.setTime(
            currentTimeOfStore,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
        return currentTimeOfStore != null && DateUtils.isBetween(
            currentTimeOfStore,
            startingTimeCalendar,
            endingTimeCalendar
        )
    }

    val isHomePageEnabled: Boolean get() = homePageFeatureFlagHelper.isEnabled()

    // Clicks are logged only on cards still in the brand-filtered list; an unknown id is ignored.
    fun logContentCardClick(cardId: String) {
        if (!contentCards.isNullOrEmpty()) {
            findCardById(cardId)?.logClick()
        }
    }

    fun logContentCardImpression(cardId: String) {
        if (!contentCards.isNullOrEmpty()) {
            findCardById(cardId)?.logImpression()
        }
    }

    // Maps content items together with wallet, reward options, favorites, store status, model-size
    // labels and custom cards, then publishes featuredItems and the Loaded state. Under the home
    // page flag it then starts the lazy carousel or recommendation loading.
    fun parseFeaturedItems(
        featuredItems: List<Any>,
        brand: Brand,
        onHotspotClick: (Hotspot) -> Unit
    ) {
        viewModelScope.launch {
            val parsedFeaturedItems: List<FeaturedItem> = featuredUiMapper.mapFeaturedItems(
                signedInStatusUseCase.getAccountLoggedStatus(),
                wallet,
                rewardOptions,
                featuredItems,
                onHotspotClick,
                favoriteProductIds,
                store,
                isStoreOpenNow(store),
                getModelSizeLabels(),
                customCards
            )
            _loadingStatus.value = false
            _featuredItems.value = parsedFeaturedItems
            _loadingState.value = ContentState.Loaded
            if (homePageFeatureFlagHelper.isEnabled()) {
                refreshCarousels()
            }
        }
    }

    override fun triggerError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.triggerError(error, retryAction)
    }

    fun getDiscoverItems(): List<Discover> {
        return discoverItems
    }

    fun setFavoriteProducts(favoriteProducts: List<String>?) {
        if (favoriteProducts != null) {
            _favoriteProducts.value = favoriteProducts
        }
    }

    // Removes only the first custom card with the id, then marks the matching Braze card
    // dismissed.
    fun removeCustomCard(id: String) {
        val iterator = customCards.iterator()
        var isRemoved = false
        while (iterator.hasNext() && !isRemoved) {
            if (iterator.next().cardId == id) {
                iterator.remove()
                removeDismissedCard(id)
                isRemoved = true
            }
        }
    }

    // Drops items whose id is 16 or 6 and writes the result back to featuredItems.
    fun removeExcludedItems() {
        _featuredItems.value = _featuredItems.value?.filter {
            it.id != 16 && it.id != 6
        }
    }

    val featuredItemsSet: Set<FeaturedItem>
        get() = featuredUiMapper.getFeaturedItemsSet()

    // The isInitialized check makes this a no-op before the first subscription.
    fun unsubscribeContentCards() {
        if (::mContentCardsUpdatedSubscriber.isInitialized) {
            brazeInstance.removeSingleSubscription(mContentCardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
        }
    }

    override fun getSelectedModelSize(): String = featuredRepository.getSelectedModelSize()

    // The position is taken against featuredItems, and the result goes to filteredFeaturedItems
    // while featuredItems stays unchanged. A position out of range throws.
    fun removeFeaturedItem(position: Int) {
        val items = _featuredItems.value?.toMutableList()
        if (items != null) {
            items.removeAt(position)
            _filteredFeaturedItems.value = items.toList()
        }
    }

    // Each call starts at most one stage. Pending carousel configs run first; once they are
    // cleared, recommendations start if contentItems has no Scheme yet. Nothing starts while
    // featuredItems is empty.
    fun refreshCarousels() {
        if (!featuredItems.value.isNullOrEmpty()) {
            if (productCarouselConfigs.isNotEmpty()) {
                startCarouselsJob()
            } else {
                val items = contentItems.value
                if (items != null) {
                    if (items.none { it is Scheme }) {
                        startRecommendationsJob()
                    }
                }
            }
        }
    }

    // Publishes the scroll values saved for that brand so the screen can restore its position.
    fun setCurrentBrand(currentBrand: String) {
        _scrollValues.value = homeScrollValuePreferencesImpl.getScrollValues(currentBrand)
    }

    fun setCarouselState(carouselName: String, carouselState: Parcelable?) {
        carouselStates[carouselName] = carouselState
    }

    override fun getModelSizeCategories(): List<String> = featuredRepository.getModelSizeCategories()

    fun setScrollPosition(index: Int, topView: Int, currentBrand: String) {
        homeScrollValuePreferencesImpl.saveScrollPosition(index, topView, currentBrand)
    }

    // Replaces the whole set with the stored favorites, or an empty set when none are stored.
    fun resetFavoriteProductIds() {
        favoriteProductIds = getFavoriteProductsList().toSet()
    }

    // Waits for the featured model, then sorts the tag-filtered discover items by type into
    // position-keyed maps. Under the home page flag, product carousels become placeholder models
    // and recommendations are left to refreshCarousels. Otherwise both are awaited here and
    // published in a second step.
    fun getFeaturedContent(filterParams: String, learnMoreCallback: (String, String) -> Unit) {
        viewModelScope.launch {
            async { getFeaturedModel(filterParams, learnMoreCallback) }.await()
            // A failed or missing model stops here; the failure path has already cleared the
            // loading flag and raised the error.
            val model = featuredModel ?: return@launch
            val imageTiles = LinkedHashMap<Int, Discover>()
            val fullWidthCarousels = LinkedHashMap<Int, Discover>()
            val discoverList = filterDiscoverByTags(model.discover.filterNotNull())
            // Cleared before refilling so configs from an earlier load are not loaded again.
            productCarouselConfigs.clear()
            discoverList.forEachIndexed { index, discover ->
                val type = discover.type
                if (type != null) {
                    if (type == FeaturedContentType.ImageTile.type) {
                        imageTiles[index] = discover
                    } else if (type == FeaturedContentType.ProductCarousel.type) {
                        productCarouselConfigs[index] = discover
                    } else if (type == FeaturedContentType.FullWidthCarousel.type) {
                        fullWidthCarousels[index] = discover
                    }
                }
            }
            for (entry in productCarouselConfigs) {
                discoverItems.add(entry.value)
            }
            // With a lazy start these are never run unless awaited, which happens only when the
            // home page flag is off.
            val carouselsDeferred = async(start = coroutineStart) { getProductCarousels(productCarouselConfigs) }
            val recommendationsDeferred = async(start = coroutineStart) { getRenneMex() }
            // One slot per item of the tag-filtered list, so an item of an unhandled type before
            // others still leaves every later index in range.
            val size = discoverList.size
            // Placeholders keep every item at its position until all types are filled in
            val items = MutableList<Any>(size) { Unit }
            for ((index, discover) in imageTiles) {
                items[index] = discover
            }
            if (homePageFeatureFlagHelper.isEnabled()) {
                for ((index, discover) in productCarouselConfigs) {
                    items[index] = ProductListModel(index, discover)
                }
            } else {
                for ((index, carousel) in carouselsDeferred.await()) {
                    items[index] = carousel
                }
            }
            for ((index, discover) in fullWidthCarousels) {
                items[index] = discover
            }
            // Types with no handler leave Unit slots, which are removed here. For example, four
            // items where index 2 has an unknown type publish three items.
            items.removeIf(Predicate.isEqual(Unit))
            _contentItems.value = items
            if (homePageFeatureFlagHelper.isEnabled()) {
                return@launch
            }
            // Recommendations are added after the positioned content, so schemes always follow the
            // other items.
            recommendedSchemes = recommendationsDeferred.await()
            items.addAll(recommendedSchemes)
            items.removeIf(Predicate.isEqual(Unit))
            _contentItems.value = items
        }
    }

    override suspend fun loadModelSizes(brandName: String, categoryId: String) {
        featuredRepository.loadModelSizes(brandName, categoryId)
    }

    fun setLearnMoreCallback(learnMoreCallback: (String, String) -> Unit) {
        this.learnMoreCallback = learnMoreCallback
    }

    // Passes the brand and callback to the repository, which calls the callback with each
    // collected model size.
    override suspend fun observeModelSize(brandName: String, onCollectAction: (String) -> Unit) {
        featuredRepository.observeModelSize(brandName, onCollectAction)
    }

    fun requestRefresh() {
        _refreshRequested.value = true
    }

    fun getFavoriteProductsList(): List<String> =
        leanFavoritesPreferenceUseCase.getFavoriteProducts() ?: Collections.emptyList()

    // Keeps overrides without audiences or with an audience among the user's tags
    fun getAmsFlagOverrides(): List<AmsFlagOverride> {
        val overrides = _amsFlagOverrides.filter { override ->
            override.audiences.takeIf { it.isNotEmpty() }?.any {
                it in _audienceTags
            } ?: true
        }
        // Null labels and colors become "", and priority is derived from the override's audience
        // list.
        return buildList {
            for (override in overrides) {
                add(
                    AmsFlagOverride(
                        override.originalMarketingFlagLabel ?: "",
                        override.overrideMarketingFlagLabel ?: "",
                        override.color ?: "",
                        AmsFlagOverride.Companion.getPriorityFromAudiences(override.audiences)
                    )
                )
            }
        }
    }

    override fun getModelSizes(): Result2<List<ModelSize>, AuthError> =
        featuredRepository.getModelSizes()

    fun trackABTestCertonaCarouselAnalytics(experimentIdVariationId: ExperimentIdVariationId) {
        viewModelScope.launch {
            shopAnalytics.trackExperiment(CarouselEvent.AbTestCertona(experimentIdVariationId))
        }
    }

    // Configures the repository first, then loads the sizes and observes the selected size in
    // parallel. The observer's callback ignores each value, and the coroutine ends only when both
    // finish.
    fun getModelSizePlacements(brand: Brand) {
        viewModelScope.launch {
            configureModelSizes(
                modelSizePreferenceUseCase,
                modelSizeUseCase,
                amsKeyValueLocalContentUseCase
            )
            val modelSizes = async { loadModelSizes(brand.brandCode, "") }
            val selectedModelSize = async { observeModelSize(brand.brandCode) { } }
            modelSizes.await()
            selectedModelSize.await()
        }
    }

    // A position with no tracking entry passes null to the analytics call.
    fun trackProductCarouselTappedAnalytics(position: Int): Job {
        return viewModelScope.launch {
            shopAnalytics.trackProductCarouselTapped(carouselTrackingInfo[position])
        }
    }

    fun trackRewardsBannerTappedAnalytics(): Job {
        return viewModelScope.launch {
            shopAnalytics.trackRewardsBannerTapped(wallet)
        }
    }

    fun trackNewRelicState(source: String, state: String) {
        newRelicClient.recordEvent(NewRelicEvent.StateChange(source, state))
    }

    fun updateNotification(notification: Notification) {
        featuredUiMapper.updateNotification(notification)
    }

    // True both before any items load and after they load empty.
    val hasNoFeaturedItems: Boolean
        get() = _featuredItems.value.isNullOrEmpty()

    override val errorEvents: LiveData<RetryableError> get() = errorHandler.errorEvents

    // Cancels both background jobs and sets them to null, so refreshCarousels can start fresh ones
    // after the next load.
    fun releaseJobs() {
        carouselsJob.cancelJob()
        recommendationsJob.cancelJob()
        carouselsJob = null
        recommendationsJob = null
    }
}
