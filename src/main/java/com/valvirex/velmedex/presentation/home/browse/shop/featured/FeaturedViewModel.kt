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
import com.valvirex.velmedex.presentation.home.browse.shop.FeaturedContentAnalytics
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
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val featuredUiMapper: FeaturedUiMapper,
    private val shopAnalytics: ShopEventsAnalytics,
    private val walletUseCase: WalletUseCase,
    private val discoverParcelableMapper: DiscoverParcelableMapper,
    private val amsDateFilterUseCase: AmsDateFilterUseCase,
    private val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    private val storeUseCase: StoreUseCase,
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val modelSizeUseCase: ModelSizeUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val modelSelectorUiMapper: ModelSelectorUiMapper,
    private val homeScrollValuePreferencesImpl: HomeScrollValuePreferencesImpl,
    private val brazeInstance: Braze,
    private val brandFeedType: String,
    private val analyticsService: AnalyticsService,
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
    private val pdpMappers: PDPMappers
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    ModelSizeContent by ModelSizeContentImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    // Declared as a var of a mutable list, so it can be changed in place or swapped for a new
    // list.
    private var currentRewardsList: MutableList<WalletItem.RewardOption> = mutableListOf()
    // Keyed by Int, the same key type as productCarousels below.
    private var productCarouselsAnalytics: HashMap<Int, FeaturedContentAnalytics> =
        HashMap()

    // A read-only list, so changes to the Braze cards mean assigning a whole new list; starts
    // empty rather than null.
    private var cards: List<Card> = emptyList()
    // Unlike cards, this list is mutable and can be filled in place.
    private var brazeParsedList: MutableList<BrazeCustomCard> = mutableListOf()

    // Null until a wallet has been stored, so every read needs a null check.
    private var currentWallet: Wallet? = null
    // Null until a store has been stored; same null handling as currentWallet.
    private var store: Store? = null

    // Schemes are the same type emitted through _displayProductRecommendationItems.
    private var certonaSchemes: MutableList<Scheme> = mutableListOf()

    // Null until assigned, so readers must handle its absence.
    private var personalizationInfo: PersonalizationInfo? = null

    // Zero until a first value is stored.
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
    @Volatile
    private var isAlreadySavingAMSContent = false

    // Typed as a read-only Map although the initial object is a mutable map; as a var, updates
    // normally mean assigning a new map.
    private var carouselsSavedStates: Map<String, Parcelable> = mutableMapOf()

    // The reference is final but the contents are mutable, so updates clear or add entries rather
    // than replacing the list.
    private val amsFilterPathParams: MutableList<String> = mutableListOf()

    // Keeping each Job lets it be cancelled or checked later; null means none has been stored yet.
    private var carouselsJob: Job? = null
    private var renneMexJob: Job? = null
    private var recommendationsJob: Job? = null
    // Holding the subscriber reference is what allows the same object to be handed back to Braze
    // for unsubscribing.
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    // The outputs typed SingleLiveData use the project's own LiveData type, while those typed
    // MutableLiveData keep their latest value and replay it to each new observer.
    private val _onFeaturedItemsParsed = SingleLiveData<List<FeaturedItem>>()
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
    private val _isLoadingData = MutableLiveData<Boolean>()
    private val _callValueCenter = SingleLiveData<Boolean>()
    private val _onShowRationaleEvent = SingleLiveData<Boolean>()

    // Carries the same element type as _onFeaturedItemsParsed, but as a MutableLiveData it keeps
    // and replays its last list.
    private val _pdpSharedContentLiveData = MutableLiveData<List<FeaturedItem>>()

    private val _onScrollRetrieved = SingleLiveData<ScrollValues>()
    // Retains its last string, so a re-attached observer gets the current value.
    private val _featureFilterParamLiveData = MutableLiveData<String>()
    // Retains the last list of strings for observers that attach later.
    private val _refreshFavoriteProductsLiveData = MutableLiveData<List<String>>()
    private val _onFeaturedItemsUpdated = SingleLiveData<List<FeaturedItem>>()
    private val _refreshing = SingleLiveData<Boolean>()
    private val _legalText = SingleLiveData<String>()

    // Final reference with mutable contents, like amsFilterPathParams.
    private val amsMarketingOverride: MutableList<MarketingFlagOverride> = mutableListOf()

    // Keyed by Int, matching productCarouselsAnalytics, and changed in place because the reference
    // is final.
    private val productCarousels: MutableMap<Int, Discover> = mutableMapOf()
    // Fixed to the shared IO pool, which is sized for blocking work such as disk or network calls.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // lateinit means reading this before its first assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var featuredItems: FeaturedModel
    // Kept as a non-null String so readers never need a null check.
    private var eTag: String = ""
}
