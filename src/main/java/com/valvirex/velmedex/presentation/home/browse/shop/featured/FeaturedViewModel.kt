/*
 * Holds the state behind the featured shop screen in a ViewModel, so the cached data and
 * observable outputs kept here outlive configuration changes of the screen that owns it. Use
 * cases, UI mappers, analytics, preferences, feature flag helpers and a Braze instance all arrive
 * through the constructor, and three screen-level interfaces are met by delegating to
 * implementation objects built with the instance. Private mutable fields cache what has been
 * loaded, such as wallet, store, Braze cards, recommendation schemes and favorites, while the
 * underscored LiveData fields are the channels through which results reach observers. Coroutine
 * jobs and a fixed IO dispatcher are kept beside that state so background work can be tracked.
 */
@file:JvmName("FeaturedViewModelKt")
@file:JvmMultifileClass

package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.audience.AmsAudienceUseCase
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsMarketingFlagPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper.PDPMappers
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContentImpl
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import java.util.Collections
import java.util.Date
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.abtest.ABTestShopFeaturedAnalyticsEvent
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.util.function.Predicate
import kotlinx.coroutines.CoroutineStart
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import com.valvirex.velmedex.framework.ams.AmsFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.promoprominence.PromoProminenceFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.common.utils.extensions.getCustomTimeCalendar
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.getFormattedDateInTimeZone
import com.valvirex.common.utils.extensions.isTimeBetween
import java.util.Calendar
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.FeaturedEvent
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.bloomReachBrandName

/**
 * The suppression silences static-analysis rules on parameter count, function count and class
 * size. Two constructor parameters share the type AmsDateFilterUseCase (amsDateFilterUseCase and
 * xapiDateFilterUseCase), so the compiler cannot catch them being swapped at the call site. Each
 * delegate after "by" is created once per ViewModel and cannot be reached by name, so any state it
 * holds lives exactly as long as this instance.
 */
@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
class FeaturedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    private val productListUseCase: ProductListUseCase,
    private val accountUseCase: AccountUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val homeRecommendationsUseCase: HomeRecommendationsUseCase,
    private val walletUiMapper: WalletUiMapper,
    private val walletSegmentationHelper: WalletSegmentationHelper,
    internal val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val featuredUiMapper: FeaturedUiMapper,
    private val shopAnalytics: ShopEventsAnalytics,
    private val walletUseCase: WalletUseCase,
    private val discoverParcelableMapper: DiscoverParcelableMapper,
    private val amsDateFilterUseCase: AmsDateFilterUseCase,
    private val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    internal val storeUseCase: StoreUseCase,
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val modelSizeUseCase: ModelSizeUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val modelSelectorUiMapper: ModelSelectorUiMapper,
    private val homeScrollValuePreferencesImpl: HomeScrollValuePreferencesImpl,
    private val brazeInstance: Braze,
    private val brandFeedType: String,
    internal val analyticsService: AnalyticsService,
    private val amsAudiencePreferenceImpl: AmsAudiencePreferenceImpl,
    private val featureFlagHelper: FeatureFlagHelper,
    private val xapiDateFilterUseCase: AmsDateFilterUseCase,
    private val amsAudienceUseCase: AmsAudienceUseCase,
    private val newRelicClient: NewRelicClient,
    private val amsMarketingFlagPreferenceImpl: AmsMarketingFlagPreferenceImpl,
    private val personalizationPreferences: PersonalizationPreferencesImpl,
    private val appContainer: AppContainer,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val homePageFeatureFlagHelper: HomePageFeatureFlagHelper,
    private val amsDivisionUseCase: AmsDivisionUseCase,
    private val personalizationService: PersonalizationService,
    private val previewDateFilterParams: PreviewDateFilterParams,
    private val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl,
    internal val pdpMappers: PDPMappers
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    ModelSizeContent by ModelSizeContentImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    // Declared as a var of a mutable list, so it can be changed in place or swapped for a new
    // list.
    private var currentRewardsList: MutableList<WalletItem.RewardOption> = mutableListOf()
    // Keyed by Int, the same key type as productCarousels below.
    /**
     * Keyed by carousel index; trackProductCarouselTappedAnalytics reads it by that same index.
     */
    private var productCarouselsAnalytics: HashMap<Int, FeaturedContentAnalytics> = hashMapOf()

    // A read-only list, so changes to the Braze cards mean assigning a whole new list; starts
    // empty rather than null.
    private var cards: List<Card> = emptyList()
    // Unlike cards, this list is mutable and can be filled in place.
    /**
     * Rebuilt from scratch on every content-card update, so it always mirrors the latest event and
     * never accumulates cards from earlier updates.
     */
    private var brazeParsedList: MutableList<BrazeCustomCard> = mutableListOf()

    // Null until a wallet has been stored, so every read needs a null check.
    /**
     * Read inside the card callback when each update arrives, so the wallet value at that moment
     * decides which loyalty cards survive.
     */
    private var currentWallet: Wallet? = null
    // Null until a store has been stored; same null handling as currentWallet.
    /**
     * Stays null until the coroutine in getStore completes; with null, the mapper gets no store
     * and isOnStoreHours is false.
     */
    private var store: Store? = null

    // Schemes are the same type emitted through _displayProductRecommendationItems.
    private var certonaSchemes: MutableList<Scheme> = mutableListOf()

    // Null until assigned, so readers must handle its absence.
    /**
     * Stays null until the coroutine in getPersonalizationInformation finishes, so a read made
     * right after calling it may still see null or the previous value.
     */
    var personalizationInfo: PersonalizationInfo? = null

    // Zero until a first value is stored.
    /**
     * Time of the last accepted fetch, in the same clock as SystemClock.elapsedRealtime
     * milliseconds. It starts at zero, so an injected timestamp below 2000 is rejected even on the
     * very first call.
     */
    private var lastAMSCallTime: Long = 0L

    // Holds Discover entries, the same model type used in productCarousels.
    private var certonaDiscover: MutableList<Discover> = mutableListOf()
    // A hash set, so adding the same string twice keeps one entry and iteration order is not
    // guaranteed.
    private var favoriteSet: MutableSet<String> = hashSetOf()
    // Nullable function type, so callers must use a safe call; it stays null until something
    // assigns it.
    private var learnMoreCallback: ((clickAction: String, targetUrl: String) -> Unit)? = null

    // Volatile makes each write visible to other threads at once, but a read followed by a write
    // on this flag is still two separate steps, not one atomic action.
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    @Volatile
    var isAlreadySavingAMSContent: Boolean = false

    // Typed as a read-only Map although the initial object is a mutable map; as a var, updates
    // normally mean assigning a new map.
    /**
     * Keyed by carousel name; saving again under the same name replaces the earlier state, and a
     * null state can be stored.
     */
    private var carouselsSavedStates: MutableMap<String, Parcelable?> = mutableMapOf()

    // The reference is final but the contents are mutable, so updates clear or add entries rather
    // than replacing the list.
    private val amsFilterPathParams: MutableList<String> = mutableListOf()

    // Keeping each Job lets it be cancelled or checked later; null means none has been stored yet.
    private var carouselsJob: Job? = null
    private var renneMexJob: Job? = null
    private var recommendationsJob: Job? = null
    // Holding the subscriber reference is what allows the same object to be handed back to Braze
    // for unsubscribing.
    /**
     * Kept so a later call can unsubscribe this exact listener from Braze.
     */
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    // The outputs typed SingleLiveData use the project's own LiveData type, while those typed
    // MutableLiveData keep their latest value and replay it to each new observer.
    /**
     * Emits the mapped list once per parse; removeBrazeHeaderandCarousel also reads this current
     * value and emits it again.
     */
    private val _onFeaturedItemsParsed: SingleLiveData<List<FeaturedItem>> = SingleLiveData()
    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    private val _onPromoProminenceRetrieved = SingleLiveData<List<PromoProminence>>()
    private val _onFeaturedRetrieved = SingleLiveData<List<Any>>()
    private val _onNativePeldeToRetrieved = SingleLiveData<List<DiscoverParcelable>>()
    private val _isNativePeldeToEnable = SingleLiveData<Boolean>()
    private val _onDepartmentsRetrieved = SingleLiveData<List<Division>>()
    private val _displayProductRecommendationItems = SingleLiveData<List<Scheme>>()
    private val _onRemoveMembershipStatusWidget = SingleLiveData<Unit>()
    // As a MutableLiveData, an observer that attaches late still receives the current loading
    // state.
    /**
     * Plain MutableLiveData, so the latest loading state stays stored and is replayed to new
     * observers.
     */
    /**
     * Only ever set to false here, after a parse finishes.
     */
    private val _isLoadingData = MutableLiveData<Boolean>()
    /**
     * getRewardsList posts true here whenever the wallet pull is too old to show rewards.
     */
    private val _callValueCenter = SingleLiveData<Boolean>()
    private val _onShowRationaleEvent: SingleLiveData<Boolean> = SingleLiveData()

    // Carries the same element type as _onFeaturedItemsParsed, but as a MutableLiveData it keeps
    // and replays its last list.
    internal val _pdpSharedContentLiveData = MutableLiveData<List<FeaturedItem>>()

    private val _onScrollRetrieved: SingleLiveData<ScrollValues> = SingleLiveData()
    // Retains its last string, so a re-attached observer gets the current value.
    private val _featureFilterParamLiveData = MutableLiveData<String>()
    // Retains the last list of strings for observers that attach later.
    private val _refreshFavoriteProductsLiveData: MutableLiveData<List<String>> = MutableLiveData()
    private val _onFeaturedItemsUpdated: SingleLiveData<List<FeaturedItem>> = SingleLiveData()
    private val _refreshing = SingleLiveData<Boolean>()
    internal val _legalText = SingleLiveData<String>()

    // Final reference with mutable contents, like amsFilterPathParams.
    private val amsMarketingOverride: MutableList<MarketingFlagOverride> = mutableListOf()

    // Keyed by Int, matching productCarouselsAnalytics, and changed in place because the reference
    // is final.
    internal var productCarousels: MutableMap<Int, Discover> = mutableMapOf()
    // Fixed to the shared IO pool, which is sized for blocking work such as disk or network calls.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // lateinit means reading this before its first assignment throws
    // UninitializedPropertyAccessException.
    private var featuredItems: FeaturedModel? = null
    // Kept as a non-null String so readers never need a null check.
    /**
     * The ETag from the last successful response of getFeaturedV3ContentAms. It starts empty, so
     * a first response with no ETag header differs from it and is handled.
     */
    private var eTag: String? = ""
/*
 * Holds the featured shop screen's state and exposes it to the UI through read-only LiveData views
 * of private mutable streams. fetchContent is the entry point: it skips calls that come too soon
 * or are not needed, then in one coroutine reads the cached wallet and analytics badges, builds a
 * filter string, and passes it on to the featured-content and personalization loads. Wallet and
 * badge values also build up in amsFilterPathParams, which getMarketingOverridesMatchingAmsParams
 * later matches against marketing overrides. setLearnMoreCallback must run before any fetch
 * reaches the featured-content step.
 */

/**
 * walletUseCase supplies the cached wallet, analyticsService supplies badges as a flow, and the
 * flags helper chooses the shape of the wallet filter string.
 */

    val onFeaturedItemsParsed: LiveData<List<FeaturedItem>> get() = _onFeaturedItemsParsed
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction
    val onPromoProminenceRetrieved: SingleLiveData<List<PromoProminence>> get() = _onPromoProminenceRetrieved
    val onFeaturedRetrieved: LiveData<List<Any>> get() = _onFeaturedRetrieved
    val onNativePeldeToRetrieved: SingleLiveData<List<DiscoverParcelable>>  get() = _onNativePeldeToRetrieved
    val isNativePeldeToEnable: LiveData<Boolean> get() = _isNativePeldeToEnable
    val onDepartmentsRetrieved: LiveData<List<Division>> get() = _onDepartmentsRetrieved
    val displayProductRecommendationItems: LiveData<List<Scheme>> get() = _displayProductRecommendationItems
    val onRemoveMembershipStatusWidget: LiveData<Unit> get() = _onRemoveMembershipStatusWidget
    val isLoadingData: LiveData<Boolean> get() = _isLoadingData
    val callValueCenter: LiveData<Boolean> get() = _callValueCenter
    val onShowRationaleDialog: LiveData<Boolean> get() = _onShowRationaleEvent
    val pdpSharedImageTileLiveData: LiveData<List<FeaturedItem>> get() = _pdpSharedContentLiveData
    val onScrollRetrieved: LiveData<ScrollValues> get() = _onScrollRetrieved
    val featureFilterParamLiveData: LiveData<String> get() = _featureFilterParamLiveData
    val refreshFavoriteProductsLiveData: LiveData<List<String>> get() = _refreshFavoriteProductsLiveData
    val onFeaturedItemsUpdated: LiveData<List<FeaturedItem>> get() = _onFeaturedItemsUpdated
    val refreshing: LiveData<Boolean> get() = _refreshing
    val legalText: SingleLiveData<String> get() = _legalText

    fun getCurrentWallet() = currentWallet

    fun getCurrentRewardsList() = currentRewardsList

    fun setCurrentWallet(currentWallet: Wallet?) {
        this.currentWallet = currentWallet
    }

    @JvmName("readPersonalizationInfo")
    fun getPersonalizationInfo(): PersonalizationInfo? = personalizationInfo

    @JvmName("storePersonalizationInfo")
    fun setPersonalizationInfo(personalizationInfo: PersonalizationInfo?) {
        this.personalizationInfo = personalizationInfo
    }

    fun getCertonaSchemes() = certonaSchemes

    fun setCertonaSchemes(dynamicModules: List<Scheme>) {
        certonaSchemes = dynamicModules.toMutableList()
    }

    fun getCertonaDiscover() = certonaDiscover

    fun setCertonaDiscover(discover: List<Discover>) {
        certonaDiscover = discover.toMutableList()
    }

    fun getCarouselsSavedStates(): Map<String, Parcelable> =
        carouselsSavedStates.filterValues { it != null }.mapValues { it.value!! }

    fun setCarouselsSavedStates(carouselsSavedStates: Map<String, Parcelable>) {
        this.carouselsSavedStates = carouselsSavedStates.toMutableMap<String, Parcelable?>()
    }

    @Suppress("DuplicatedCode")
    fun getMarketingOverridesMatchingAmsParams(): List<AmsFlagOverride> {
        // Keeps an override whose audiences share at least one entry with the collected params, or
        // that has no audiences at all. For example, with params ["A","B"], audiences ["B","C"]
        // are kept, ["C"] are dropped and [] are kept.
        return amsMarketingOverride.filter { override ->
            (override.audiences.any { audience ->
                amsFilterPathParams.contains(audience)
            } || override.audiences.isEmpty())
        }.map {
            // Null labels and a null color become empty strings, so every AmsFlagOverride has
            // non-null text fields.
            AmsFlagOverride(
                it.originalMarketingFlagLabel ?: "",
                it.overrideMarketingFlagLabel ?: "",
                it.color ?: "",
                AmsFlagOverride.getPriorityFromAudiences(it.audiences))
        }
    }

    fun setLearnMoreCallback(learnMoreCallback: (String, String) -> Unit) {
        this.learnMoreCallback = learnMoreCallback
    }

    fun fetchContent(
        forceFetch: Boolean = false,
        updateAmsContent: Boolean = false,
        currentTimeStamp: Long = SystemClock.elapsedRealtime()
    ) {
        // Example: lastAMSCallTime 10000 and currentTimeStamp 11500 give a diff of 1500, so the
        // call is dropped.
        val timestampDiff = currentTimeStamp - lastAMSCallTime
        //Ignore calls made less than 2 sec after the last AMS call
        if (timestampDiff < 2000L) {
            // Refreshing is cleared even on a skipped call, so a pull-to-refresh indicator does
            // not stay stuck.
            _refreshing.value = false
            return
        }
        //If content has already been fetched and forceFetch is false, this means we already fetched on time
        if (onFeaturedItemsParsed.value != null && !forceFetch) {
            _refreshing.value = false
            return
        }
        // The time is recorded before the coroutine starts, so a second call within 2 seconds is
        // rejected while this fetch is still running.
        lastAMSCallTime = currentTimeStamp
        // The loading indicator shows only on the first load; refreshing content that is already
        // shown leaves it false.
        _isLoadingData.value = onFeaturedItemsParsed.value == null
        cancelCarouselJobs()

        viewModelScope.launch {
            // Awaiting right away makes the visitor step finish before the wallet is read.
            async { this@FeaturedViewModel.visitorServiceProcess() }.await()
            var filterParams = ""
            amsFilterPathParams.clear()
            val wallet = walletUseCase.getWalletFromCacheSuspend()
            if (wallet != null) {
                currentRewardsList = getRewardsList(wallet).toMutableList()
                currentWallet = wallet
                val walletParams = getFilterParamsList(wallet)
                amsFilterPathParams.addAll(walletParams)
                val walletFilter =
                    if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled) {
                        // Example: wallet params ["x","y"] become "x,y" here, or "filter=x,y" on
                        // the other branch.
                        walletParams.joinToString(",")
                    } else {
                        "filter=" + walletParams.joinToString(",")
                    }

                filterParams += walletFilter
            }
            var badgeSet: List<String> = emptyList()
            // collect suspends until the badge flow completes, and badgeSet keeps only the last
            // emitted list. The steps below run only after completion.
            analyticsService.getBadge().collect { badges ->
                badgeSet = badges.orEmpty()
            }
            amsFilterPathParams.addAll(badgeSet)
            if (badgeSet.isNotEmpty()) {
                val badges = badgeSet.joinToString(",")
                // With wallet filter "filter=x" and badges "b1,b2" the result is "filter=x,b1,b2".
                // With no wallet it is just "b1,b2", with no prefix.
                filterParams = if (filterParams.isEmpty()) {
                    filterParams + badges
                } else {
                    filterParams + "," + badges
                }
            }

            getBrazeContentCards()

            // postValue hands the value to the main thread asynchronously, so observers may see it
            // after the next calls have started.
            _featureFilterParamLiveData.postValue(filterParams)
            // This is where the lateinit callback is read.
            getFeaturedContent(filterParams, learnMoreCallback ?: { _, _ -> }, updateAmsContent)
            getPersonalizationInformation(forceFetch)
            // viewModelScope runs on the main dispatcher, so a direct value write is allowed here.
            // Refreshing ends only after every earlier step has returned.
            _refreshing.value = false
        }
    }
/*
 * Builds the data behind the featured shop screen. It loads the user's personalization profile
 * into preferences and analytics, and turns a wallet into content-filter keys from loyalty,
 * cardholder status, cash balances and tier. It also matches audience badges and limits rewards to
 * recent wallet pulls. Personalization is fetched in two ways: a launched coroutine fills the
 * shared personalizationInfo field, while getFilterParamsList suspends on its own fetch and does
 * not touch that field.
 */

/**
 * Two AmsDateFilterUseCase instances are injected; one serves the AMS date filter and the other
 * the XAPI date filter.
 */

    /**
     * The call returns at once and the work runs in viewModelScope. Preferences are written only
     * when the service returns non-null info, but the analytics properties are recorded either
     * way, built from whatever the preferences then hold.
     */
    fun getPersonalizationInformation(forceFetch: Boolean) {
        viewModelScope.launch {
        personalizationInfo = personalizationService.getPersonalizationInformation(forceFetch)
        val attributeMap = personalizationInfo
        attributeMap?.run {
            personalizationPreferences.apply {
                putAttributeNamePref(this@run.division)
                putCategoryAttributeNamePref(this@run.category)
                putAssociatePref(this@run.isEmployee)
                putCardStatusPref(this@run.cardStatus)
            }
        }
        analyticsService.recordPersistentKeyValueToAppLifecycle(
            PersistentData.CommonEventProperties(
                "main",
                personalizationPreferences
            )
        )
        }
    }

    private fun getUserSelectedAmsAudienceContent() = amsAudienceUseCase.getAudienceOrEmpty()

    /**
     * The input must contain "=", or indexing [1] throws. Only the text between the first and
     * second "=" is used. For example, "k=a,b,,a" gives "a,b", because empties are dropped and
     * toSet keeps first-seen order.
     */
    private fun removeDuplicatesFromFilters(filterParams: String): String {
        return filterParams.split("=")[1].trim().split(",")
            .filter { it.isNotEmpty() }
            .toSet()
            .joinToString(",")
    }

    private fun getValidAMSContent(tealiumBadges: List<String>): List<String> =
        filterAndSortValidBadges(amsAudiencePreferenceImpl.getAudience() ?: emptyList(), tealiumBadges)

    /**
     * With a non-empty local audience, it keeps the local entries that also appear in
     * tealiumBadges. For example, local [z,b,a] with badges [a,b,c] gives [a,b]. With an empty
     * local audience, every badge is returned.
     */
    private fun filterAndSortValidBadges(
        localAudience: List<String>,
        tealiumBadges: List<String>
    ): List<String> {
        var validBadges: List<String> = tealiumBadges
        if (localAudience.isNotEmpty()) {
            val localAudienceFiltered = localAudience.filter { tealiumBadges.contains(it) }
            validBadges = localAudienceFiltered
        }
        // Sorts in place. When the local audience is empty, this is the caller's own tealiumBadges
        // list.
        Collections.sort(validBadges)
        return validBadges
    }

    /**
     * Keys are added in a fixed order, and loyalty membership adds two keys. For example, with the
     * flag off, a loyalty cardholder on tier CORE with no cash gets [hasLoyaltyRewards,
     * isCardholder, isMtlMember, IsCoreCardMember].
     */
    internal suspend fun getFilterParamsList(wallet: Wallet): MutableList<String> {
        var filter: String? = null
        val contentFilter = mutableListOf<String>()

        // A balance must be strictly positive. A zero total counts as not having that cash type.
        val hasCashAam =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "1") > 0.0

        val hasSuperCashAmt =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "3") > 0.0

        val personalizationInformation = personalizationService.getPersonalizationInformation()

        val isCardHolder = personalizationInformation.isCardHolder

        // The tier key is computed only when the Amplience flag is off, so filter stays null on
        // the Amplience path.
        if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled.not()){

        val tier = wallet.mtl.tierStatus?.tier
        filter = getFilterKeyByTierOrNull(tier, isCardHolder)

        }
        //Amplience
        if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled){
            if(wallet.isLoyaltyMember) contentFilter.add("886642")
            if(isCardHolder) contentFilter.add("31876")
            if(hasCashAam) contentFilter.add("356231")
            if(hasSuperCashAmt) contentFilter.add("356229")
            if(wallet.isLoyaltyMember) contentFilter.add("114583")
            if(filter!=null) contentFilter.add(filter)

        }else{

            if(wallet.isLoyaltyMember) contentFilter.add("hasLoyaltyRewards")
            if(isCardHolder) contentFilter.add("isCardholder")
            if(hasCashAam) contentFilter.add("hasGapCash")
            if(hasSuperCashAmt) contentFilter.add("hasSuperCash")
            if(wallet.isLoyaltyMember) contentFilter.add("isMtlMember")
            if(filter!=null) contentFilter.add(filter)
        }

        return contentFilter
    }

    private fun getAmsDateFilterOrEmpty(): String =
        amsDateFilterUseCase.getDateFilterOrEmpty()

    private fun getXAPIDateFilterOrEmpty(): String =
        xapiDateFilterUseCase.getXapiDateFilterOrEmpty()

    private fun getRewardsList(wallet: Wallet): List<WalletItem.RewardOption> {
        // Rewards are shown only while the last pull is under 90 days old
        return if (Date().time < wallet.lastPullDate + 7776000000L) {
            walletUiMapper.getRewardsList(wallet)
        } else {
            _callValueCenter.postValue(true)
            emptyList()
        }
    }

    /**
     * Tier matching is exact and case-sensitive. A null or unlisted tier yields null, so no tier
     * key is added.
     */
    private fun getFilterKeyByTierOrNull(tier: String?, isCardHolder: Boolean): String? {
        return when (tier) {
            "ICON" -> if (isCardHolder) "isICONCardMember" else "IsICONMember"
            "CORE" -> if (isCardHolder) "IsCoreCardMember" else "IsCoreMember"
            "ENTHUSIAST" -> if (isCardHolder) "isEnthusiastCardMember" else "IsEnthusiastMember"
            else -> null
        }
    }

/*
 * Builds the shop's featured feed. It fetches featured content through one of three retrieval
 * paths, drops A/B-test items that don't match the active variant, and sorts the rest by type into
 * index-keyed buckets. It then rebuilds the list in its original order and publishes it through a
 * single-fire LiveData. With individual rendering enabled, product carousels are published as
 * index-tagged models and the feed is published once. Otherwise the loaded carousels replace them,
 * and recommendation content is appended in a second publish. `_refreshing` is set to false on
 * every path that reaches the content step, which ends the pull-to-refresh spinner.
 */


    init {
        productCarousels = mutableMapOf()
    }

    fun getFeaturedContent(
        filterParams: String,
        learnMoreCallback: (url: String, pageLabel: String) -> Unit,
        updateAmsContent: Boolean
    ) {
        // Set to true only in the dated-filter branch, so that branch goes on to rebuild the feed
        // even when `updateAmsContent` is false.
        var refreshContentByDifferentAmsV3ETag: Boolean = false
        viewModelScope.launch {
            // Retrieve data
            if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled) {
                // Each `async {}.await()` suspends the launched coroutine until retrieval
                // finishes, so `featuredItems` is read only afterwards.
                async {
                    amplienceProcess(filterParams, learnMoreCallback)
                }.await()
            } else {
                if (getAmsDateFilterOrEmpty().isNullOrEmpty()) {
                    async {
                        refreshContentByDifferentAmsV3ETag =
                            getFeaturedV3ContentAms(filterParams, learnMoreCallback)
                    }.await()
                } else {
                    async {
                        amsV3Process(filterParams, learnMoreCallback)
                    }.await()
                    refreshContentByDifferentAmsV3ETag = true
                }
            }

            // Returning here leaves `_refreshing` unchanged and publishes nothing.
            if(!updateAmsContent && !refreshContentByDifferentAmsV3ETag) {
                return@launch
            }

            val featuredModel = featuredItems ?: run {
                _refreshing.value = false
                return@launch
            }

            // Separate items between carousels and Drawer tiles
            val horiziontalCarouselDiscover = mutableMapOf<Int, Discover>()
            val fullWidthCarouselDiscover = mutableMapOf<Int, Discover>()
            val tileDiscover = mutableMapOf<Int, Discover>()

            // Indices used below are positions in this filtered list, not in the raw `discover`
            // list.
            val discoverList = featuredModel.discover
                .filterNotNull()
                .let {
                    abVariationFiltered(it)
                }
            productCarousels.clear()

            discoverList.forEachIndexed { index, discover ->
                when (discover.type) {
                    FeaturedContentType.ImageTile.type -> {
                        // An image tile with child items is shown as a full-width carousel, and
                        // one without is shown as a horizontal carousel.
                        if (!discover.items.isNullOrEmpty())
                            fullWidthCarouselDiscover.put(index, discover)
                        else horiziontalCarouselDiscover.put(index, discover)
                    }
                    FeaturedContentType.ProductCarousel.type -> {
                        productCarousels.put(index, discover)
                    }
                    FeaturedContentType.FullWidthCarousel.type,
                    FeaturedContentType.FeaturedCarousel.type,
                    FeaturedContentType.Featured.type ->
                        fullWidthCarouselDiscover.put(index, discover)
                    // Types not matched here go into no bucket, so their slot stays a `Unit`
                    // placeholder and is removed later.
                    FeaturedContentType.VideoTile.type ->
                        tileDiscover.put(index, discover)
                }
            }

            productCarousels.forEach {
                certonaDiscover.add(it.value)
            }

            // Load products related to featured carousels

            val loadProductsStartMode: CoroutineStart = if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi())
                // `LAZY` starts the work only when it is awaited. This method awaits neither
                // deferred under individual rendering, so neither load starts here in that mode.
                // `DEFAULT` starts both loads at once, and they run while the placeholders are
                // filled.
                CoroutineStart.LAZY else CoroutineStart.DEFAULT

            val fullWidthCarouselsDeferred = async(start = loadProductsStartMode) { this@FeaturedViewModel.carouselsProcess() }
            val certonaSchemesDeferred = async(start = loadProductsStartMode) { this@FeaturedViewModel.recommendationsProcess() }

            // Placeholders keep every item at its original index until it is filled in
            val itemsSize = discoverList.size
            // Each slot starts as `Unit`. For example, with 3 items, a tile at 0, a carousel at 1
            // and a video at 2 each overwrite their own slot.
            val data = MutableList<Any>(itemsSize) { Unit }
            horiziontalCarouselDiscover.forEach { data[it.key] = it.value }

            if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()) {
                productCarousels.forEach {
                    // This wraps the raw carousel with its index instead of loaded products, so
                    // the products can be rendered later, one at a time.
                    data[it.key] = ProductListModel(it.key, it.value)
                }
            } else {
                // Blocks until carousel products are loaded. The result is keyed by index, so it
                // drops into the same slots.
                val carouselMap = fullWidthCarouselsDeferred.await()
                carouselMap.forEach { data[it.key] = it.value ?: Unit }
            }

            fullWidthCarouselDiscover.forEach { data[it.key] = it.value }
            tileDiscover.forEach { data[it.key] = it.value }

            // Removes every slot that was never filled. The remaining items keep their relative
            // order.
            data.removeIf(Predicate.isEqual(Unit))

            // Publish carousels/items content or empty state if none
            _onFeaturedRetrieved.value = data

            // Without individual rendering, append Certona content after the featured content
            if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()) {
                // Only the featured content is published in this mode. The recommendation deferred
                // is lazy and never awaited here.
                _refreshing.value = false
                return@launch
            }

            // The recommendations are stored in `certonaSchemes` and appended after the featured
            // items. The same list instance is then published again.
            certonaSchemes = certonaSchemesDeferred.await().filterNotNull().toMutableList()
            data.addAll(certonaSchemes)
            data.removeIf(Predicate.isEqual(Unit))
            _onFeaturedRetrieved.value = data
            _refreshing.value = false
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------
    // A-B Testing
    //--------------------------------------------------------------------------------------------------------------------------

    private fun abVariationFiltered(discoverList: List<Discover>): List<Discover> {
        // The property is copied into a local so the null check smart-casts it in the branch
        // below.
        val abTestingShopFeaturedVariant = getABTestingShopFeaturedVariant()
        return if (abTestingShopFeaturedVariant != null) {
            // Untagged items are kept, and so are tagged items without any `sf_var` tag. An item
            // with an `sf_var` tag is kept only if its tag list holds the variant key exactly. For
            // example, with key `sf_var_a`, tags `["sf_var_b"]` are dropped and `["promo"]` are
            // kept.
            val filteredDiscoverList = discoverList.filter {
                it.tags?.let { tags ->
                    if (tags.any { tag -> tag.contains("sf_var") }) {
                        tags.contains(abTestingShopFeaturedVariant.key)
                    } else {
                        true
                    }
                } ?: true
            }

            // Send AB test event if the experiment variation ids are available
            getABTestingShopFeaturedExperimentKey(
                BrandManager.INSTANCE.currentBrand
            ).also {
                // The event is tracked only when variation ids come back non-null. It is sent on
                // every run that has a variant.
                val experimentVariationIds: OptimizelyExperimentIdVariationId? = featureFlagHelper.getExperimentVariationIdsIfEnabled(it)
                experimentVariationIds?.let { variationIds: OptimizelyExperimentIdVariationId ->
                    val event = ABTestShopFeaturedAnalyticsEvent.TrackABTestEvent(it, variationIds)
                    analyticsService.trackEvent(event)
                }
            }

            filteredDiscoverList
        } else {
            // With no active variant, every item carrying any tag containing `sf_var` is dropped,
            // and untagged items are kept.
            discoverList.filter {
                it.tags?.let { tags ->
                    !tags.any { tag ->
                        tag.contains("sf_var")
                    }
                } ?: true
            }
        }
    }
/*
 * Loads the shop's featured content, keeps the latest result, and hands its parts to observers and
 * to stored preferences. Each loader collects a flow from FeaturedUseCase and sends every Success
 * to handleAmplienceContentSuccessful and every Failure to handleAMSContentFailure.
 * getFeaturedV3ContentAms also compares the ETag header with the one stored last, so it only
 * handles content when the tag has changed. Success publishes drawer, department and promo
 * prominence lists to LiveData and writes divisions, audiences and marketing overrides to storage.
 * Failure clears the cached model and sends handleError a retry block.
 */

/**
 * Also acts as an ErrorTriggerViewModel, ModelSizeContent and PullToRefreshViewModel, so it
 * exposes these observables to screens that use those roles.
 */

    /**
     * The when covers every Brand, so a new Brand value will not compile until it has a key here.
     */
    private fun getABTestingShopFeaturedExperimentKey(brand: Brand): String {
        return when (brand) {
            Brand.Athleta -> "ab_test_shop_featured_at"
            Brand.BananaRepublic -> "ab_test_shop_featured_br"
            Brand.GAP -> "ab_test_shop_featured_gap"
            Brand.OldNavy -> "ab_test_shop_featured_on"
        }
    }

    private fun getABTestingShopFeaturedVariant(): OptimizelyVariation? {
        // A new helper is built on every call, wrapping the shared featureFlagHelper.
        val amsFeatureFlagHelper = AmsFeatureFlagHelperImpl(featureFlagHelper)
        return when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> amsFeatureFlagHelper.getABTestingShopFeaturedATVariant()
            Brand.BananaRepublic -> amsFeatureFlagHelper.getABTestingShopFeaturedBRVariant()
            Brand.GAP -> amsFeatureFlagHelper.getABTestingShopFeaturedGapVariant()
            Brand.OldNavy -> amsFeatureFlagHelper.getABTestingShopFeaturedONVariant()
        }
    }

    suspend fun getFeaturedV3ContentAms(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) : Boolean {
        var isContentUpdated = false
        // The result comes from the last emission. A Failure emission leaves the flag as the
        // previous emission set it.
        featuredUseCase.getFeaturedContent(filterParams, "v3").collect { (result, headers) ->
            when (result) {
                is Success -> {
                    // A changed tag, for example "a" stored and "b" received, is stored and
                    // handled and returns true. A matching tag skips handling and returns false.
                    if (headers["ETag"]?.first() != eTag) {
                        eTag = headers["ETag"]?.first()
                        handleAmplienceContentSuccessful(result.value)
                        isContentUpdated = true
                    } else {
                        eTag = headers["ETag"]?.first() // Important in case the Etag was null
                        isContentUpdated = false
                    }
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
        return isContentUpdated
    }

    internal suspend fun getKeyValuePairsAndAmplienceContent(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) {
        // The key-value lookup uses the brand prefix in upper case.
        featuredUseCase.getKeyValuePairs(BrandManager.INSTANCE.currentBrandPrefix.uppercase()).collect { result: Result<Map<String, String>, Error> ->
            when (result) {
                is Success -> {
                    getFeaturedV3ContentAmplience(filterParams, learnMoreCallback, result.value)
                }

                is Failure -> {
                    // Content is still fetched when the lookup fails, only without key-value
                    // pairs.
                    getFeaturedV3ContentAmplience(filterParams, learnMoreCallback, null)
                }
            }
        }
    }

    internal suspend fun getFeaturedV3ContentAmplience(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit, kayValuePairs: Map<String, String>?) {
        // The brand short name is sent in lower case, and the preview date comes from the same AMS
        // date filter that getFeaturedV3ByDateContent appends.
        val brand = BrandManager.INSTANCE.currentBrand.brandShortName.lowercase()
        val date = previewDateFilterParams.getPreviewDateFromFilterParams(getAmsDateFilterOrEmpty())
        featuredUseCase.getFeaturedContentAmplience(filterParams, "v3", brand, date, kayValuePairs.orEmpty()).collect { result: Result<FeaturedModel, Error> ->
            when (result) {
                is Success -> {
                    handleAmplienceContentSuccessful(result.value)
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
    }

    internal suspend fun getFeaturedV3ByDateContent(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) {
        // The date filter is appended to the raw parameters here. The failure retry below gets
        // only the original filterParams, without the date.
        val filterWithDate = filterParams + getAmsDateFilterOrEmpty()
        featuredUseCase.getFeaturedByDateContent(filterWithDate, "v3").collect { result: Result<FeaturedModel, Error> ->
            when (result) {
                is Success -> {
                    handleAmplienceContentSuccessful(result.value)
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
    }

    /**
     * This sets LiveData values directly, so it has to run on the main thread. The flag only
     * covers the synchronous body: the launched createLocalContent may still be running after the
     * flag is cleared at the end.
     */
    fun handleAmplienceContentSuccessful(result: FeaturedModel) {
        if(!isAlreadySavingAMSContent) {
            isAlreadySavingAMSContent = true
            //Check keyValue variable before save local content.
            result.keyValuePairs?.also { keyValuePairs: Map<String, String> ->
                viewModelScope.launch {
                    // A failure while creating local content is only logged, so the publishing and
                    // saving below go on as normal.
                    try {
                        val createLocalContentDeferred = async{ createLocalContent(keyValuePairs)}
                        createLocalContentDeferred.await()
                    }catch(ex: Exception){
                        LogInstrumentation.e(
                            "Error in Featured View Model",
                            "Failed to create local content",
                            ex
                        )
                    }

                }
            }
            // Only complete the drawer data from the argument if feature flag is enabled
            if (featureFlagHelper.isHomeNativePeldeToEnable()) {
                val peldeTo: List<Discover>? = result.peldeTo
                peldeTo?.apply {
                    // Null entries in the drawer list are dropped before mapping, so a list of
                    // [d1, null] publishes one parcelable.
                    _onNativePeldeToRetrieved.value = peldeTo.mapNotNull { discover ->
                        discover?.let { discoverParcelableMapper.toDiscoverParcelable(it) }
                    }
                }
            }
            // The cache is replaced before any field is published, so it is set even when the
            // fields below are null.
            featuredItems = result
            _isNativePeldeToEnable.value = featureFlagHelper.isHomeNativePeldeToEnable()

            result.division?.also {
                // The divisions are published to observers first and then saved through the
                // division use case.
                _onDepartmentsRetrieved.value = it
                amsDivisionUseCase.saveAmsDivisions(it)
            }

            //Save the audiences data in shared preference
            result.audiences?.also {
                // This is skipped when audiences is null, so a response without audiences keeps
                // the data that was stored before.
                amsAudiencePreferenceImpl.saveAudience(it)
            }

            // Save Marketing Flag Override data in shared preference
            result.marketingFlagOverride?.also { marketingFlagOverride  ->
                amsMarketingFlagPreferenceImpl.saveMarketingFlagOverride(marketingFlagOverride)
                // This list gets the same entries that were just written to preferences.
                amsMarketingOverride.clear()
                amsMarketingOverride.addAll(marketingFlagOverride)
            }
            // Publish the promo prominence entries
            if (PromoProminenceFeatureFlagHelperImpl(featureFlagHelper).isPromoProminenceEnabled) {
                // Nulls are removed, then only entries whose os contains "android" are kept. An
                // entry with a null os is dropped, so the published list can be empty.
                result.promoProminence?.also { promoProminenceData ->
                    promoProminenceData.filterNotNull().also { filteredPromoList ->
                        // Filter by OS.android
                        _onPromoProminenceRetrieved.value = filteredPromoList.filter {
                            it.os?.contains("android") == true
                        }
                    }
                }
            }
            // The guard is cleared only at the end. If something above throws, it stays set and
            // every later success is ignored.
            isAlreadySavingAMSContent = false
        }
    }

    /**
     * Called from every loader's Failure branch. It clears the cache, stops the loading indicator,
     * and passes a retry to handleError.
     */
    private fun handleAMSContentFailure(
        error: Error,
        filterParams: String,
        learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit
    ) {
        featuredItems = null
        _isLoadingData.value = false

        handleError(error) {
            // The retry goes back through getFeaturedContent with the same filter and callback,
            // not through the loader that failed.
            getFeaturedContent(filterParams, learnMoreCallback, updateAmsContent = true)
        }
    }
    fun getPDPAmplienceContent(
        productId: String,
        brand: String,
        screenWidth: Int,
        onHotspotClicked: (Hotspot) -> Unit
    ) {
        // The preview date is taken from the date filter before the request, so any preview filter
        // applies to the page content it fetches.
        viewModelScope.launch {
            val previewDateFromFilterParams =
                previewDateFilterParams.getPreviewDateFromFilterParams(getAmsDateFilterOrEmpty())
            featuredUseCase.getPDPAmplienceContent(productId, brand, previewDateFromFilterParams)
                .collect(PdpAmplienceContentCollector(this@FeaturedViewModel, screenWidth, onHotspotClicked))
        }
    }

    fun fetchLegalText(promotionId: String) {
        viewModelScope.launch {
            // Surrounding whitespace is removed before the lookup, so " PROMO1 " is requested as
            // "PROMO1".
            val trimmedPromotionId = promotionId.trim()

            featuredUseCase.getLegalText(trimmedPromotionId)
                .collect(LegalTextCollector(this@FeaturedViewModel))
        }
    }

    /**
     * Positions are handled one after another, and each collect finishes before the next request
     * starts. The result holds only what ProductCarouselCollector puts into the shared map, so an
     * empty input map returns an empty map.
     */
    suspend fun getProductCarousels(discoverCarousels: Map<Int, Discover>): Map<Int, ProductListModel> {
        val list = mutableMapOf<Int, ProductListModel>()
        discoverCarousels.forEach { (position, discover) ->
            val discoverContentType = discover.type
            val discoverCategoryName = discover.name
            val discoverCategoryId = discover.categoryId
            val discoverTrackingId = discover.trackingId
            // The analytics entry is recorded for every position, including those the check below
            // skips. For example, a carousel named "Jeans" with a null categoryId gets analytics
            // but no product request.
            productCarouselsAnalytics[position] = FeaturedContentAnalytics(
                discoverCategoryId,
                discoverCategoryName,
                discoverTrackingId,
                discoverContentType,
                "Featured"
            )
            // Both the name and the category id must be non-empty, because the id builds the query
            // and both are passed to the collector.
            if (!discoverCategoryName.isNullOrEmpty() && !discoverCategoryId.isNullOrEmpty()) {
                productListUseCase.getProductsByParams(
                    getProductParams(discoverCategoryId),
                    Dispatchers.IO,
                    getXAPIDateFilterOrEmpty()
                )
                    // Only successful results are turned into carousels
                    .filter { it is Success }
                    .map { (it as Success).value }
                    .collect(
                        ProductCarouselCollector(
                            list, position, discoverCategoryName, discoverCategoryId, discover
                        )
                    )
            }
        }
        return list
    }

    /**
     * If the scheme list is null or empty, the method returns an empty list at once and never
     * calls the recommendation use case. The tbadges have already been read by then.
     */
    suspend fun getRenneMex(): List<Scheme> {
        val nonEmptyItemsSchemes = mutableListOf<Scheme>()
        val schemes = featureFlagHelper.getCertonaSchemes(true)
        val tbadges = featureFlagHelper.getCertonaTbadges(true)
        if (schemes.isNullOrEmpty()) {
            return nonEmptyItemsSchemes
        }

        // The collector gets the output list and this ViewModel, so its results reach
        // nonEmptyItemsSchemes before the method returns.
        homeRecommendationsUseCase(
            getCustomerId(),
            schemes,
            tbadges,
            BrandManager.INSTANCE.currentBrandPrefix,
            productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(RECOMMENDATION_REQUEST_TYPE)
        ).collect(RenneMexCollector(nonEmptyItemsSchemes, this))

        return nonEmptyItemsSchemes
    }

    /**
     * The deeplink customer id comes first. If it is empty, the unknown shopper id is used, and a
     * null value becomes an empty string. The chosen value, even an empty one, is also set as the
     * NewRelic "shopperId" attribute.
     */
    private suspend fun getCustomerId(): String {
        val customerId =
            accountUseCase.getCustomerIdFromDeeplinkOrEmpty(appContainer.customerIdFromDeeplink)
                .ifEmpty { appContainer.sessionServiceManager.getUnknownShopperId().orEmpty() }
        NewRelic.setAttribute("shopperId", customerId)
        return customerId
    }

    internal fun getNonEmptyItemsSchemes(renneMex: RenneMex): List<Scheme> {
        // Keeps only schemes that have at least one item. For example, schemes with 2, 0 and 5
        // items leave two schemes.
        return renneMex.resonance.schemes.filter { it.items.isNotEmpty() }
    }

    /**
     * Builds three params: a limit of 10, the category id under "cid" or "cat" depending on the
     * search flag, and the current brand name.
     */
    private fun getProductParams(discoverCategoryId: String): List<String> {
        return listOf(
            ParamsUtil.convertToParam("limit", 10),
            ParamsUtil.convertToParam(
                if (productListUseCase.isCategoryProductSearchEnabled()) {
                    "cid"
                } else {
                    "cat"
                }, discoverCategoryId
            ),
            ParamsUtil.convertToParam(
                "brand", BrandManager.INSTANCE.currentBrand.bloomReachBrandName
            )
        )
    }

    private fun handleError(error: Error, retryAction: () -> Unit) {
        // Errors with code 1058 are not posted
        if (error.errorCode != 1058) {
            // retryAction is passed to postError unchanged.
            postError(error, retryAction)
        }
    }

    /**
     * Returns null when no job is held; otherwise it cancels the job and returns Unit.
     */
    fun cancelProductSuggestionsJob(): Unit? = renneMexJob?.cancel()
/*
 * Builds the featured home-shop feed for the UI. It caches store, favorites and model-size data,
 * passes them with the signed-in status and other content to FeaturedUiMapper, and publishes the
 * resulting items through one-shot LiveData. Callers should run getStore and getFavoritesSet
 * before parseFeaturedItems, because the mapper reads whatever those fields hold at that moment.
 * getStore fills its field asynchronously, so it may not be set yet. Store hours are checked by
 * parsing the day's hours string in the store's time zone, so isOnStoreHours is false when no
 * store is cached or the hours cannot be parsed.
 */


    fun trackRewardsBannerTappedAnalytics() {
        viewModelScope.launch {
            shopAnalytics.trackRewardsBannerTapped(getCurrentWallet())
        }
    }

    fun getModelSizePlacements(brand: Brand) {
        viewModelScope.launch {
            initModelSizeContent(
                modelSizePreferenceUseCase = modelSizePreferenceUseCase,
                modelSizeUseCase = modelSizeUseCase,
                amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase
            )
            // Both processes start concurrently once initModelSizeContent returns; awaiting both
            // keeps the launched job alive until each has finished.
            val modelSizeMappingDeferred = async { modelSizeMappingProcess(brand) }
            val modelSizePreferenceDeferred = async { ModelSizePreferenceProcess(this@FeaturedViewModel, brand) }
            modelSizeMappingDeferred.await()
            modelSizePreferenceDeferred.await()
        }
    }

    fun parseFeaturedItems(
        featuredItems: List<Any>,
        onHotspotClick: (Hotspot) -> Unit
    ) {
        viewModelScope.launch {
            // Every argument is read at this point, so store and favorites reflect only calls that
            // have already completed.
            val parsedItems = featuredUiMapper.toFeaturedAdapterItems(
                accountLoggedStatus = signedInStatusUseCase.getStatus(),
                walletInformation = getCurrentWallet(),
                rewardsInformation = getCurrentRewardsList(),
                featuredItems = featuredItems,
                onHotspotClick = onHotspotClick,
                favoriteSet = favoriteSet,
                store = store,
                storeAvailable = isCurrentTimeZonePartOfOperationHour(store),
                modelSizePlacements = getPlacements(),
                brazeCards = brazeParsedList,
                personalizationInfo = getPersonalizationInfo(),
                marketingFlagsOverrideFromAMS = getMarketingOverridesMatchingAmsParams().firstOrNull()
            )

            // Loading is marked finished before the items and then the load-time end marker are
            // emitted, in that order.
            _isLoadingData.value = false
            _onFeaturedItemsParsed.value = parsedItems
            _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
            // Carousel jobs resume only after the new items are posted, and only when individual
            // rendering is enabled.
            if(homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()){
                resumeCarouselJobs()
            }
        }
    }

    // Caches the favorites stored in preferences as a set
    fun getFavoritesSet() {
        favoriteSet = getLeanFavoritesFromPreference().toMutableSet()
    }
    fun getStore(brand: Brand) {
        viewModelScope.launch {
            val storeDeferred = async { StoreProcess(this@FeaturedViewModel, brand) }
            store = storeDeferred.await()
        }
    }

    /**
     * A null list from preferences becomes an empty list, so callers never receive null.
     */
    fun getLeanFavoritesFromPreference() =
        leanFavoritesPreferenceUseCase.getLeanFavorites() ?: listOf()

    /**
     * If nothing has been emitted yet the value stays null; otherwise the filtered list is pushed
     * to observers again.
     */
    fun removeBrazeHeaderandCarousel(){
        // 16 and 6 are the item ids of the Braze header and carousel
        _onFeaturedItemsParsed.value = _onFeaturedItemsParsed.value?.filter {
            it.id != 16 && it.id != 6
        }
    }

    fun isCurrentTimeZonePartOfOperationHour(store: Store?): Boolean {
        store ?: return false
        val timezone = store.timeZone
        // An open store is checked against today's entry; any other status uses tomorrow's entry.
        val todayHours = if (store.status?.code == StoreStatus.OPE.value) {
            getHoursOfToday(store.operationHours)
        } else {
            getHoursOfTomorrow(store.operationHours)
        }
        var currentTime: Date? = Calendar.getInstance().time
        // With a time zone, the current time is converted into it before comparing; without one,
        // device time is used.
        if (timezone != null) {
            currentTime = getFormattedDateInTimeZone(currentTime!!, timezone)
        }
        // Drops everything up to the first colon and splits on the dash, e.g. "Mon: 9:00 AM - 9:00
        // PM" gives "9:00 AM " and " 9:00 PM", trimmed before parsing; an empty hours string
        // leaves one empty element.
        val startTimeStr = todayHours.substring(todayHours.indexOf(':') + 1).trim().split("-")
        // tempCalendar is reused, so the start hour and minute must be read before the end time
        // overwrites it.
        val tempCalendar = Calendar.getInstance()
        // Get the start time of operation hour
        val startTimeCal = try {
            startTimeStr
                .first().trim()
                .getFormattedDate("h:mm a")
        } catch (e: Exception) {
            // Any exception while parsing makes the check report the store as closed.
            return false
        }
        // If the parse returns null instead of throwing, tempCalendar keeps its current time, and
        // that hour and minute are used.
        startTimeCal?.also {
            tempCalendar.time = it
        }
        val formattedStartTime = getCustomTimeCalendar(
            currentTime,
            tempCalendar[Calendar.HOUR_OF_DAY],
            tempCalendar[Calendar.MINUTE]
        )
        // Get the end time of operation hour
        val endTimeCal = try {
            // With no dash in the string, last equals first, so start and end are the same time.
            startTimeStr
                .last().trim()
                .getFormattedDate("h:mm a")
        } catch (e: Exception) {
            return false
        }
        endTimeCal?.also {
            tempCalendar.time = it
        }
        val formattedEndTime = getCustomTimeCalendar(
            currentTime,
            tempCalendar[Calendar.HOUR_OF_DAY],
            tempCalendar[Calendar.MINUTE]
        )
        return currentTime?.let { isTimeBetween(it, formattedStartTime, formattedEndTime) } ?: false
    }

    private fun getHoursOfToday(operationHours: List<String>): String {
        return try {
            // Entry index is the day value minus 2, e.g. 3 reads index 1, with 1 wrapping to index
            // 6; an out-of-range index yields an empty string, which then fails parsing.
            operationHours[(getDayOfTheWeek() + 5) % 7]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    private fun getHoursOfTomorrow(operationHours: List<String>): String {
        return try {
            // Reads one entry past today's index, e.g. 3 reads index 2; out of range likewise
            // yields an empty string.
            operationHours[getDayOfTheWeek() - 1]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }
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


    /**
     * An index with no stored entry passes null to the analytics tracker.
     */
    fun trackProductCarouselTappedAnalytics(carouselIndex: Int) {
        viewModelScope.launch {
            val featuredEventAnalytics = productCarouselsAnalytics[carouselIndex]
            featuredEventAnalytics?.let { shopAnalytics.trackFeaturedContentTapped(it) }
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
        modelSizeMappingResult.let { mappingResult ->
            if (mappingResult is Success) {
                // The mapping result value, the user's size preference and the fallback placements
                // together pick the placement list.
                modelSelectorUiMapper.getPlacementsByNumericSize(
                    mappingResult.value,
                    currentModelSizePreference,
                    fallbackImagePlacements
                ).filterNotNull()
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
        val triggerAmount: Int? = homePageFeatureFlagHelper.getLoyaltyTierCardTriggerAmount()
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
        return featuredUiMapper.countDownTimerItems
    }

    fun isIndividualRenderEnabledForHomeUi(): Boolean {
        return homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()
    }
/*
 * Builds the featured feed as a list posted through a single-event LiveData and fills it in two
 * background stages on the injected dispatcher. resumeCarouselJobs first runs the carousel stage,
 * which swaps entries at the positions held in productCarousels for loaded product lists and then
 * removes those entries from that map. On a later call, with no carousels pending and no Scheme in the feed, it runs
 * the recommendations stage, which appends schemes and strips Unit placeholders.
 * cancelCarouselJobs stops both jobs and drops their handles so the next resume can start them
 * again.
 */


    private fun startCarouselsJob() {
        // The handle stays set after the job completes, so the job is not rerun until
        // cancelCarouselJobs nulls it.
        if (carouselsJob == null) {
            val pendingCarousels = productCarousels.toMap()
            carouselsJob = viewModelScope.launch(dispatcher) {
                val newMap: Map<Int, ProductListModel> = getProductCarousels(pendingCarousels)
                // If nothing has been posted yet, no list is updated, but the loaded entries are
                // still removed from the map below.
                val originalList = onFeaturedRetrieved.value?.toMutableList()
                originalList?.let {
                    val mapItr = newMap.iterator()

                    // replace the carousel entries at their positions with the loaded product data when it differs
                    while (mapItr.hasNext()) {
                        val (index, value) = mapItr.next()
                        // Each key must be a valid index into the feed list, or the assignment
                        // throws. For example, [A, Unit, B] with {1: P} becomes [A, P, B].
                        if (originalList[index] != value) {
                            originalList[index] = value
                        }
                    }

                    if (originalList.isNotEmpty()) {
                        _onFeaturedRetrieved.postValue(originalList)
                    }
                }

                withContext(Dispatchers.Main) {
                    pendingCarousels.forEach { (index, discover) -> productCarousels.remove(index, discover) }
                }
            }
        }
    }

    private fun startRecommendationsJob() {
        if (recommendationsJob == null) {
            recommendationsJob = viewModelScope.launch(dispatcher) {
                certonaSchemes = getRenneMex().toMutableList()
                // An empty result posts nothing, and the set handle blocks a retry until
                // cancelCarouselJobs runs.
                if (certonaSchemes.isNotEmpty()) {
                    val originalList = onFeaturedRetrieved.value?.toMutableList()
                    originalList?.let {
                        it.addAll(certonaSchemes)
                        // drop the Unit placeholders from the feed
                        it.removeIf(Predicate.isEqual(Unit))
                        _onFeaturedRetrieved.postValue(it)
                    }
                }
            }
        }
    }

    fun resumeCarouselJobs() {
        onFeaturedItemsParsed.value?.let {
            if (it.isNotEmpty()) {
                when {
                    productCarousels.isNotEmpty() -> startCarouselsJob()
                    // Carousels take priority. Recommendations run only when the feed has no
                    // Scheme, so they are never appended twice, and a null feed skips both stages.
                    onFeaturedRetrieved.value?.none { it is Scheme } == true -> startRecommendationsJob()
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    fun cancelCarouselJobs() {
        carouselsJob.cancelIfActive()
        recommendationsJob.cancelIfActive()
        // Clearing the handles is what lets the null checks in the start methods launch fresh
        // jobs.
        carouselsJob = null
        recommendationsJob = null
    }

    fun onLocaleChange() {
        eTag = ""
    }
}
/*
 * Loads the featured-shop screen's content. The page content and legal-text requests run in
 * viewModelScope, and their flows are handed to collector objects that take this ViewModel.
 * getProductCarousels and getRenneMex are suspend functions that callers await; they
 * fill a map or list through a collector and then return it. getProductCarousels writes into
 * productCarouselsAnalytics as it goes, keyed by the same position used in the returned carousel
 * map.
 */

/**
 * Passed to the in-house recommendation flag check, so the flag is read for the homepage request
 * type.
 */
private const val RECOMMENDATION_REQUEST_TYPE = "_homepage"
