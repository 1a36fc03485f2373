/*
 * Drives a favorites screen. It loads the signed-in or anonymous shopper's favorites and lean
 * favorites as flows, adds and removes single favorites, and builds product recommendations and
 * top categories. Every network call resolves the customer id through getCustomerId inside its own
 * coroutine in viewModelScope, so no call waits for another. Screen state lives in StateFlows,
 * LiveData and Compose MutableState fields that the UI observes. The UI also writes some of this
 * state back, including the paging counters, scroll position and visibility flags. Paging counters
 * only move through their update and reset methods, so the UI must reset them before a fresh load
 * or the old page size is kept.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnera.androidsdk.AttentiveEventTracker
import com.jalnera.androidsdk.events.CustomEvent
import com.braze.Braze
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.GetFavoritesRecommendationsUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.PdpOriginFlags
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequestModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.ProductType
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.profile.account.favorites.model.CertonaSections
import com.valvirex.velmedex.framework.utils.Brand as GapBrand
import com.valvirex.velmedex.framework.utils.getBrandShortNameFromBrand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.shared.mapper.toBrandCode
import com.valvirex.velmedex.presentation.shared.AnnounceState
import com.valvirex.velmedex.presentation.shared.model.FavoriteProperties
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.substringBeforeDelimiter
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.WishList
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.newrelic.agent.android.NewRelic
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import com.google.gson.JsonArray
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.framework.utils.brandShortName

/**
 * Error posting (postError) comes from the delegated ErrorTriggerViewModelImpl and wish-list
 * tracking (trackFavoritesWishList) from the delegated BeltatoTrackingImpl, so each instance owns
 * its own copy of that delegated state. beltatoManager is nullable and is only passed through to
 * the tracker.
 */
@Suppress("TooManyFunctions", "TooManyMethods")
class FavoritesViewModel(
    internal val accountUseCase: AccountUseCase,
    private val favoritesAnalytics: FavoritesEventsAnalytics,
    internal val favoritesUseCase: FavoritesUseCase,
    internal val favoritesUiMapper: FavoritesDataMapper,
    private val brandManager: BrandManager,
    private val featuredUseCase: FeaturedUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase,
    private val favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper,
    internal val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    private val beltatoManager: BeltatoManager?,
    private val sessionServiceManager: SessionServiceManager,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(), BeltatoTracking by BeltatoTrackingImpl() {

    /**
     * Both values start at 0, the top of the list, and live as long as the ViewModel, so a
     * recreated screen can restore its list position from them.
     */
    private var previousFirstVisibleItemIndex = 0
    private var previousFirstVisibleItemScrollOffset = 0
    fun recordScrollState(index: Int, offset: Int) {
        previousFirstVisibleItemIndex = index
        previousFirstVisibleItemScrollOffset = offset
    }
    /**
     * The pair is ordered (first visible item index, scroll offset within that item), the same
     * order recordScrollState takes them in.
     */
    fun getPreviousScrollState() = Pair(
        previousFirstVisibleItemIndex,
        previousFirstVisibleItemScrollOffset
    )

    /**
     * One-based page counter for the favorites list; updateFavoritePage only increments it and
     * resetFavoritePage puts it back to 1.
     */
    private var favoritePageNo = 1
    /**
     * Read by getFavoritesRecommendationsProcess for the recommendation subtitle; while null the
     * subtitle is an empty string.
     */
    var featuredContent: EmptyBagViewModel.AmsDivisions? = null

    internal var favorites: List<FavoritesUiItemModel>? = null
    internal var alreadyFailed = false
    /**
     * handleFavoritesErrorCode sets this to an empty list; it is exposed read-only through
     * bagFavoriteProducts.
     */
    internal val _bagFavoriteProducts = MutableLiveData<List<FavoritesUiItemModel>>()
    val bagFavoriteProducts: LiveData<List<FavoritesUiItemModel>> = _bagFavoriteProducts

    var availableProducts: List<FavoritesUiItemModel> = arrayListOf()
    var unAvailableProducts: List<FavoritesUiItemModel> = listOf()

    /**
     * Each write through updateFavoriteProducts replaces the whole list. StateFlow skips a value
     * equal to the current one, so setting an equal list sends nothing new to collectors.
     */
    private val _favoriteProducts: MutableStateFlow<List<FavoritesUiItemModel>> =
        MutableStateFlow(
            emptyList()
        )
    val favoriteProducts: StateFlow<List<FavoritesUiItemModel>> =
        _favoriteProducts.asStateFlow()

    /**
     * Only written through setNumOfFavorites, which skips repeated counts.
     */
    internal val _numFavorites = MutableLiveData<Int>()
    val numFavorites: LiveData<Int> = _numFavorites

    private val _favoriteSeeMoreStatus = MutableLiveData<PageSeeMoreType>()
    val favoriteSeeMoreStatus: LiveData<PageSeeMoreType> = _favoriteSeeMoreStatus

    internal val _onFavoritesRemoved: SingleLiveData<Unit> = SingleLiveData<Unit>()
    val onFavoritesRemoved: LiveData<Unit> = _onFavoritesRemoved

    /**
     * topCategories exposes this same MutableLiveData instance, so observers holding it can also
     * write to it.
     */
    internal val _topCategories = MutableLiveData<EmptyBagViewModel.AmsDivisions>()
    val topCategories: MutableLiveData<EmptyBagViewModel.AmsDivisions> = _topCategories
    /**
     * Holds the unavailable ids last accepted by checkUnAvailableProducts. It is only replaced
     * when the stored set changes, and it is never read back in this class.
     */
    private var newUnAvailableProductIds: Set<String> = emptySet()
    /**
     * Returns a fresh mutable copy on every read, so a caller that edits the result does not
     * change the list held by the flow.
     */
    val favoriteProductsList: List<FavoritesUiItemModel>
        get() = _favoriteProducts.value.toMutableList()

    /**
     * One-based page counter for the out-of-stock section; setOOSPaginationList shows
     * OOS_PAGE_SIZE times this many items.
     */
    private var oosPageNo = 1

    /**
     * The full out-of-stock list. Only a prefix of it reaches oosProducts, depending on oosPageNo.
     */
    var outOfStockProducts: List<FavoritesUiItemModel> = arrayListOf()

    private val _oosProducts: MutableStateFlow<List<FavoritesUiItemModel>> =
        MutableStateFlow(
            emptyList()
        )
    val oosProducts: StateFlow<List<FavoritesUiItemModel>> =
        _oosProducts.asStateFlow()

    private val _oosSeeMoreStatus = MutableLiveData<PageSeeMoreType>()
    val oosSeeMoreStatus: LiveData<PageSeeMoreType> = _oosSeeMoreStatus

    /**
     * Compose state is exposed as MutableState, so composables read it during recomposition and
     * may also write it directly.
     */
    private val _onShowOOSSection: MutableState<Boolean> = mutableStateOf(false)
    val showOOSSection: MutableState<Boolean> = _onShowOOSSection

    private val _onShowEmptyState: MutableState<Boolean> = mutableStateOf(false)
    val onShowEmptyState: MutableState<Boolean> = _onShowEmptyState

    private val _isEvraLixTopCarouselVisible: MutableState<Boolean> = mutableStateOf(false)
    val isEvraLixTopCarouselVisible: MutableState<Boolean> = _isEvraLixTopCarouselVisible

    /**
     * Written with postValue from getFavoritesRecommendationsProcess, so that suspend function
     * does not need to run on the main thread.
     */
    private var _renneMex =
        MutableLiveData<FavoritesRecommendationsUIMapper.FavoritesCertonaRecommendationsUIModel>()
    val renneMex: MutableLiveData<FavoritesRecommendationsUIMapper.FavoritesCertonaRecommendationsUIModel> =
        _renneMex

    private val _navigation = SingleLiveData<MyBagNorthStarViewModel.Navigation>()
    val navigation: LiveData<MyBagNorthStarViewModel.Navigation>
        get() = _navigation

    private val _updateFavorites = SingleLiveData<FavoriteProperties>()
    val updateFavorites: LiveData<FavoriteProperties>
        get() = _updateFavorites

    /**
     * removeFavoriteProducts sets this to false after a delete when its displayLoader flag is set;
     * the other loader transitions go through the onStart and onCompletion hooks.
     */
    internal var _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    /**
     * Written by checkUnAvailableProducts and saveUnavilableData; both use setValue, so callers
     * must be on the main thread.
     */
    private var _showUnavailableBanner = MutableLiveData<Boolean>()
    val showUnAvailableBanner: LiveData<Boolean>
        get() = _showUnavailableBanner

    internal var _onError = MutableLiveData<Unit>()
    val onError: LiveData<Unit>
        get() = _onError

    private val _onAnnounceForAccessibility = SingleLiveData<AnnounceState>()
    val onAnnounceForAccessibility: LiveData<AnnounceState>
        get() = _onAnnounceForAccessibility

    internal val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeInteraction

    private var _onItemsOutOfStock = SingleLiveData<Unit>()
    val onItemsOutOfStock: LiveData<Unit>
        get() = _onItemsOutOfStock

    /**
     * Set to the tapped item's image URL, or to an empty string when the URL is null, at the start
     * of an add and before the network request.
     */
    private val _onShowMiniItem: MutableLiveData<String> = MutableLiveData<String>()
    val onShowMiniItem: LiveData<String>
        get() = _onShowMiniItem

    /**
     * Receives the product name once an add or remove has finished and its analytics have been
     * sent.
     */
    private val _isFavoriteUpdated = MutableLiveData<String>()
    val isFavoriteUpdated: LiveData<String>
        get() = _isFavoriteUpdated

    internal val _leanFavoritesUpdated = MutableLiveData<List<String>>()
    val leanFavoritesUpdated: LiveData<List<String>>
        get() = _leanFavoritesUpdated

    internal val _resultFavorites = MutableLiveData<Set<FavoritesModel>>()

    /**
     * Each call launches a new collection; an earlier one still running is not cancelled.
     * handleErrors is passed as shouldChangeFailState, handleErrorCodeOnly as checkLogin, and
     * triggerLoader drives both the loader hooks and the collector's displayLoader.
     */
    fun getFavoriteProducts(
        triggerLoader: Boolean = false,
        handleErrors: Boolean = false,
        handleErrorCodeOnly: Boolean = false
    ) {
        viewModelScope.launch {
            // The customer id is resolved inside the coroutine, so a sign-in or sign-out between
            // calls is picked up on the next load.
            favoritesUseCase.getFavorites(getCustomerId())
                .onStart {
                    showFavoritesLoaderOnStart(triggerLoader)
                }
                .onCompletion {
                    // it is the completion cause. It is null when the flow ends normally and holds
                    // the exception when the flow fails or is cancelled, so the hook sees both
                    // outcomes.
                    hideFavoritesLoaderOnCompletion(triggerLoader, it)
                }
                .collect(
                    collector = favoriteProductsCollector(
                        viewModel = this@FavoritesViewModel,
                        scope = this@launch,
                        shouldChangeFailState = handleErrors,
                        checkLogin = handleErrorCodeOnly,
                        displayLoader = triggerLoader
                    )
                )
        }
    }

    /**
     * Publishes only on change, so observers are not notified again with the same count. For
     * example, with 3 stored, setting 3 does nothing and setting 0 publishes 0. It uses setValue
     * and must run on the main thread.
     */
    @VisibleForTesting
    internal fun setNumOfFavorites(numFavorites: Int) {
        if (_numFavorites.value == null || _numFavorites.value != numFavorites) {
            _numFavorites.value = numFavorites
        }
    }

    /**
     * Empties the favorites flow, the bag favorites, the out-of-stock flow and the count, in that
     * order. The page counters and the availableProducts and unAvailableProducts lists are left
     * unchanged.
     */
    @VisibleForTesting
    internal fun handleFavoritesErrorCode() {
        updateFavoriteProducts(arrayListOf())
        _bagFavoriteProducts.value = arrayListOf()
        updateOOSProducts(arrayListOf())
        setNumOfFavorites(0)
    }

    /**
     * Only the first element of the A/B variant pair picks the layout. Every emission of the
     * recommendations flow is collected and the last Success wins, while a Failure leaves the
     * earlier result in place. The mapping is posted exactly once after the flow ends, so a run
     * without any Success still posts a model built from null sections.
     */
    internal suspend fun getFavoritesRecommendationsProcess() {
        val certonaVariantTest = featureFlagHelper.getABTestingCertonaCarouselVariant()
        val currentCertonaSectionVariant = certonaVariantTest.first
        val customerId = getCustomerId()
        val certonaSchemes =
            featureFlagHelper.getCertonaSchemes(isFromHome = false, isDepartmentPage = false, true)
        val certonaTbadges =
            featureFlagHelper.getCertonaTbadges(isFromHome = false, isDepartmentPage = false, true)
        // The in-house flag is looked up with the "_favorites" key, so this screen is switched
        // separately from other pages that use the same helper.
        val enableInHouseRecommendations =
            productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled("_favorites")

        var certonaSection: CertonaSections? = null
        getFavoritesRecommendationsUseCase.getRecommendations(
            customerId,
            certonaSchemes,
            certonaTbadges,
            brandManager.getCurrentBrandPrefix(),
            enableInHouseRecommendations
        ).collect { result ->
            when (result) {
                is Success -> {
                    val sections = takeMaximumAndSetIsFavoriteState(result.value.resonance.schemes)
                    // For example, variant "variation_3" builds sections with prices visible,
                    // while "variation_2" or any unknown variant builds them with prices hidden.
                    certonaSection = when (currentCertonaSectionVariant) {
                        CERTONA_SECTIONS_ONE -> CertonaSections(sections, false)
                        CERTONA_SECTIONS_TWO -> CertonaSections(sections, true)
                        else -> CertonaSections(sections, false)
                    }
                }
                is Failure -> Unit
            }
        }
        _renneMex.postValue(
            favoritesRecommendationsUIMapper.mapSchemesToFavoritesRecommendationsUiModel(
                certonaSection?.sectionsList,
                certonaSection?.isProductPriceVisible,
                featuredContent?.specialProductsSubtitle.orEmpty()
            )
        )
    }

    /**
     * The authenticated customer id comes first. When it is empty, the unknown-shopper id from the
     * session manager is used, and a null there becomes an empty string. Every call also sets the
     * New Relic "shopperId" attribute, so that attribute follows the most recent lookup.
     */
    @VisibleForTesting
    suspend fun getCustomerId(): String {
        var customerId = accountUseCase.getAuthCustomerIdOrEmpty()
        if (customerId.isEmpty()) {
            customerId = sessionServiceManager.getUnknownShopperId().orEmpty()
        }
        NewRelic.setAttribute("shopperId", customerId)
        return customerId
    }

    // Drops empty schemes, limits each scheme's items and marks items already in the lean favorites.
    private fun takeMaximumAndSetIsFavoriteState(schemes: List<Scheme>): List<Scheme> {
        // Lean favorites are read from preferences once per call, so the marks reflect whatever
        // the preference store holds at that moment.
        val leanFavorites = getLeanFavoritesFromPreference()
        return schemes
            .filter { it.items.isNotEmpty() }
            .map { it.copy(items = it.items.take(THREE_PRODUCTS_TO_SHOW_TWICE)) }
            .onEach { scheme ->
                scheme.items.forEach { item ->
                    item.isFavorite = leanFavorites.contains(
                        item.id.split("-").first()
                    ) || item.isFavorite == true
                }
            }
    }

    /**
     * Builds one product-detail navigation event. Recommendations are requested only when the
     * product's brand code equals the current brand's code. availabilityLocation is null for an
     * empty bag or a blank carousel; otherwise it is the favorites page name, as with carousel "x"
     * and 2 bag items.
     */
    fun handleProductItemClick(
        productId: String,
        productBrand: Brand,
        currentBrand: GapBrand,
        myBagItemsCount: Int,
        isProductDetailDarkThemeEnabled: Boolean,
        productSourceCarousel: String?
    ) {
        val productBrandCode = productBrand.toBrandCode()
        val shouldLoadRenneMex =
            shouldLoadRenneMex(productBrandCode, currentBrand.brandCode)
        val isEmpty = isEmptyBag(myBagItemsCount)
        val productSourceForAnalytics =
            getProductSourceForAnalytics(
                productSourceCarousel = productSourceCarousel,
                isEmptyBag = true
            )
        val availabilityLocation =
            if (productSourceCarousel.isNullOrBlank() || isEmpty) null else FAVORITES_PAGE_NAME_FOR_AVAILABILITY

        _navigation.value = MyBagNorthStarViewModel.Navigation.GoToProductDetail(
            productId,
            productBrandCode,
            shouldLoadRenneMex,
            isEmptyBag(myBagItemsCount),
            isProductDetailDarkThemeEnabled,
            productSourceForAnalytics,
            availabilityLocation
        )
    }

    /**
     * A plain string comparison, so codes that differ only in case count as different brands.
     */
    private fun shouldLoadRenneMex(
        productBrandCode: String,
        currentBrandCode: String
    ): Boolean =
        productBrandCode == currentBrandCode

    /**
     * Branch order matters: the bag-specific carousel flag needs both a non-blank carousel and an
     * empty bag. The generic carousel flag is reached only when the bag is not empty, and no
     * carousel falls back to the bag origin.
     */
    private fun getProductSourceForAnalytics(
        productSourceCarousel: String?,
        isEmptyBag: Boolean
    ): String? =
        when {
            !productSourceCarousel.isNullOrBlank() && isEmptyBag -> PdpOriginFlags.FavoritesBagCertonaCarousel(
                productSourceCarousel
            ).value
            !productSourceCarousel.isNullOrBlank() -> PdpOriginFlags.BagCertonaCarousel(productSourceCarousel).value
            else -> PdpOriginFlags.MyBag.value
        }

    /**
     * Only emits a FavoriteProperties event for an observer to act on; it does not add or remove
     * anything itself. The image URL is the fixed prefix joined to imageURLPath. The location is
     * "Empty Favorites" when bagItemsCount is 0 and "Favorites" otherwise.
     */
    fun handleCertonaFavoriteClick(
        id: String,
        productName: String,
        imageURLPath: String,
        braze: Braze,
        isFavorite: Boolean,
        bagItemsCount: Int,
        productSourceCarousel: String,
        outOfStock: Boolean = false,
        originalPrice: String?,
        discountedPrice: String?
    ) {
        val imageURL = CLICK_URL_PREFIX + imageURLPath
        val availabilityLocation =
            if (isEmptyBag(bagItemsCount)) FAVORITES_PAGE_NAME_FOR_NOT_AVAILABILITY
            else FAVORITES_PAGE_NAME_FOR_AVAILABILITY

        _updateFavorites.value = FavoriteProperties(
            id,
            isFavorite,
            productName,
            imageURL,
            braze,
            false,
            productSourceCarousel,
            availabilityLocation,
            outOfStock,
            originalPrice,
            discountedPrice
        )
    }

    /**
     * isFavorite is the requested new state: true adds the product and false removes it. The
     * out-of-stock event is posted only on the add path and only when showOutOfStockBanner is set.
     * A long press tags the add with the "Long Press" action type; otherwise the action type is
     * null.
     */
    fun onFavoriteClicked(
        productId: String,
        isFavorite: Boolean,
        productName: String,
        imageUrl: String?,
        originalPrice: String?,
        discountedPrice: String?,
        productBrand: GapBrand,
        braze: Braze?,
        productSource: String? = null,
        isLongPress: Boolean = false,
        showOutOfStockBanner: Boolean = false,
        outOfStock: Boolean = false,
        styleId: String? = null,
        displayLoader: Boolean = false,
        soldOutProduct: String? = null
    ) {
        if (isFavorite) {
            if (showOutOfStockBanner) {
                _onItemsOutOfStock.postValue(Unit)
            }
            addFavoriteProducts(
                productId = productId,
                productName = productName,
                productSource = productSource,
                imageUrl = imageUrl,
                braze = braze,
                actionType = if (isLongPress) LONG_PRESS_ADD_TO_FAVORITES else {
                    featureFlagHelper.getCertonaSchemes(isFromHome = false)
                    null
                },
                originalPrice = originalPrice,
                discountedPrice = discountedPrice,
                outOfStock = outOfStock,
                productBrand = productBrand,
                styleId = styleId,
                displayLoader = displayLoader,
                soldOutProduct = soldOutProduct
            )
        } else {
            removeFavoriteProducts(
                productId = productId,
                productName = productName,
                originalPrice,
                discountedPrice,
                imageUrl,
                outOfStock,
                productBrand,
                styleId,
                displayLoader = displayLoader,
                soldOutProduct = soldOutProduct
            )
        }
    }

    /**
     * The request item uses the id cut at its first "-", the brand's short name and the
     * CUSTOMER_CHOICE type. Analytics, the accessibility announcement and the Attentive event run
     * only after the add flow completes. If that flow throws, the coroutine ends and none of them
     * are sent.
     */
    internal fun addFavoriteProducts(
        productId: String,
        productName: String,
        productSource: String?,
        imageUrl: String?,
        braze: Braze?,
        actionType: String?,
        originalPrice: String?,
        discountedPrice: String?,
        outOfStock: Boolean,
        productBrand: GapBrand,
        styleId: String? = null,
        displayLoader: Boolean = false,
        soldOutProduct: String?
    ) {

        val favoriteItem = FavoriteRequestModel(
            productId.substringBeforeDelimiter("-"),
            getBrandShortNameFromBrand(productBrand),
            ProductType.CUSTOMER_CHOICE.toString()
        )
        viewModelScope.launch {
            // Set before the customer id lookup and the request, so the mini item appears without
            // waiting for the network.
            _onShowMiniItem.value = imageUrl.orEmpty()
            val customerId = getCustomerId()
            val favoriteRequest = FavoriteRequest(
                customerId = customerId,
                marketCode = COUNTRY_CODE,
                lineOfBusiness = CATALOG_TYPE,
                favorites = listOf(favoriteItem)
            )
            favoritesUseCase.addFavorites(
                favoriteRequest
            )
                .onStart {
                    showAddFavoriteLoaderOnStart(displayLoader)
                }.onCompletion {
                    hideAddFavoriteLoaderOnCompletion(displayLoader, it)
                }.collect(
                    addFavoriteCollector(
                        viewModel = this@FavoritesViewModel,
                        productId = productId,
                        productName = productName,
                        originalPrice = originalPrice,
                        discountedPrice = discountedPrice,
                        imageUrl = imageUrl,
                        outOfStock = outOfStock,
                        productBrand = productBrand,
                        displayLoader = displayLoader,
                        productSource = productSource,
                        braze = braze,
                        actionType = actionType,
                        styleId = styleId,
                        soldOutProduct = soldOutProduct
                    )
                )

            favoritesAnalytics.trackFavoritesAdded(
                productId,
                productName,
                productSource,
                braze,
                actionType,
                soldOutProduct
            )
            _onAnnounceForAccessibility.value = AnnounceState.OnFavoriteAdded(productName)
            this@FavoritesViewModel._isFavoriteUpdated.value = productName

            // The deeplink uses the full productId, suffix included, unlike the request item,
            // which uses the id cut at the first "-".
            val attentiveDeeplink = BrandManager.INSTANCE.getAttentiveDomainByBrand() + ATTENTIVE_URL + productId
            // Missing optional values are sent as empty strings, except soldOutProduct, which is
            // sent as the text "null"; the removal event follows the same rule.
            val attentiveProperties = mapOf(
                "productId" to productId,
                "name" to productName,
                "productSource" to (productSource ?: ""),
                "deeplink" to attentiveDeeplink,
                "image" to (imageUrl ?: ""),
                "originalPrice" to (originalPrice ?: ""),
                "discountedPrice" to (discountedPrice ?: ""),
                "styleId" to (styleId ?: ""),
                "soldOutProduct" to (soldOutProduct ?: "null")
            )
            val attentiveEvent = CustomEvent.Builder(
                "Favorite Added",
                attentiveProperties
            ).build()
            AttentiveEventTracker.getInstance().recordEvent(attentiveEvent)
        }
    }

    /**
     * async followed straight by await makes the rest of the block wait for deleteFavoriteJob. If
     * that job throws, await rethrows, and the loader reset, analytics and Attentive event are
     * skipped.
     */
    @VisibleForTesting
    internal fun removeFavoriteProducts(
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        productBrand: GapBrand,
        styleId: String? = null,
        displayLoader: Boolean = false,
        soldOutProduct: String?
    ) {
        viewModelScope.launch {
            async {
                deleteFavoriteJob(
                    productId = productId,
                    displayLoader = displayLoader,
                    productName = productName,
                    originalPrice = originalPrice,
                    discountedPrice = discountedPrice,
                    imageUrl = imageUrl,
                    outOfStock = outOfStock,
                    productBrand = productBrand,
                    styleId = styleId,
                    soldOutProduct = soldOutProduct
                )
            }.await()

            // Only a caller that asked for the loader gets it hidden here, once the delete has
            // finished.
            if (displayLoader) {
                _onDisplayLoader.value = false
            }
            favoritesAnalytics.trackFavoritesRemoved(productId, productName, soldOutProduct)
            _onAnnounceForAccessibility.value = AnnounceState.OnFavoriteRemoved(productName)
            this@FavoritesViewModel._isFavoriteUpdated.value = productName

            // Same event shape as the add event minus productSource, which removal does not
            // receive.
            val attentiveDeeplink = BrandManager.INSTANCE.getAttentiveDomainByBrand() + ATTENTIVE_URL + productId
            val attentiveProperties = mapOf(
                "productId" to productId,
                "name" to productName,
                "deeplink" to attentiveDeeplink,
                "image" to (imageUrl ?: ""),
                "originalPrice" to (originalPrice ?: ""),
                "discountedPrice" to (discountedPrice ?: ""),
                "styleId" to (styleId ?: ""),
                "soldOutProduct" to (soldOutProduct ?: "null")
            )
            val attentiveEvent = CustomEvent.Builder(
                "Favorite Removed",
                attentiveProperties
            ).build()
            AttentiveEventTracker.getInstance().recordEvent(attentiveEvent)
        }
    }

    /**
     * When no brand is given, the current brand's short name is used, and a null productBrand is
     * passed on to the collector as is. productIdToRemove is only handed to the collector.
     */
    fun getLeanFavorites(
        productBrand: GapBrand? = null,
        productIdToRemove: String? = null,
        displayLoader: Boolean = false
    ) {
        viewModelScope.launch {
            favoritesUseCase.getLeanFavorites(getCustomerId(), (productBrand ?: brandManager.currentBrand).brandShortName)
                .onStart {
                    showLeanFavoritesLoaderOnStart(displayLoader)
                }.onCompletion {
                    hideLeanFavoritesLoaderOnCompletion(displayLoader, it)
                }.collect(
                    collector = leanFavoritesCollector(
                        viewModel = this@FavoritesViewModel,
                        productIdToRemove = productIdToRemove,
                        productBrand = productBrand,
                        displayLoader = displayLoader
                    )
                )
        }
    }

    /**
     * A null preference value gives an empty set, and toSet drops duplicate ids.
     */
    fun getLeanFavoritesFromPreference(): Set<String> {
        return (leanFavoritesPreferenceUseCase.getLeanFavorites() ?: emptyList()).toSet()
    }

    /**
     * The collector writes its result into the Ref holder. The function returns the held value
     * after the flow completes, or null if nothing was written. The brand short name is lowercased
     * with Locale.ROOT, so the value does not depend on the device locale.
     */
    @VisibleForTesting
    internal suspend fun getTopCategoriesFromAmsV3Process(): EmptyBagViewModel.AmsDivisions? {
        val amsDivision = Ref.ObjectRef<EmptyBagViewModel.AmsDivisions?>()
        val env = ""
        val version = "v3"
        val shortBrand = BrandManager.INSTANCE.currentBrand.brandShortName.lowercase(Locale.ROOT)

        featuredUseCase.getFeaturedContentAmplience(
            filter = env,
            version = version,
            brand = shortBrand,
            previewDate = null,
            keyValuePairs = emptyMap()
        ).collect(
            collector = topCategoriesCollector(
                amsDivisions = amsDivision,
                scope = this@FavoritesViewModel
            )
        )
        return amsDivision.element
    }

    /**
     * Forwards to the delegated tracker with the FAVOURITE wish-list name; beltatoManager may be
     * null here.
     */
    internal fun trackBeltatoWishList(
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: GapBrand,
        styleId: String? = null
    ) {
        trackFavoritesWishList(
            beltatoManager = beltatoManager,
            wishListName = WishList.FAVOURITE.wishItem,
            productId = productId,
            productName = productName,
            originalPrice = originalPrice,
            discountedPrice = discountedPrice,
            imageUrl = imageUrl,
            outOfStock = outOfStock,
            brand = brand,
            styleId = styleId
        )
    }

    /**
     * A signed-in user gets AuthenticationNeeded in place of the API error. A signed-out user, or
     * one whose account info is null, gets the original error. Either way the error is posted
     * together with retryAction.
     */
    @VisibleForTesting
    internal suspend fun handleSessionError(
        apiError: Error,
        retryAction: () -> Unit
    ) {
        val modifiedError = if (accountUseCase.getAccountInfo()?.isUserLoggedIn == true) {
            Error.AuthenticationNeeded()
        } else {
            apiError
        }
        postError(modifiedError, retryAction)
    }

    fun updateFavoritePage() {
        favoritePageNo++
    }

    @VisibleForTesting
    fun resetFavoritePage() {
        favoritePageNo = 1
    }

    @VisibleForTesting
    fun resetFavoriteList() {
        updateFavoriteProducts(arrayListOf())
    }

    fun updateOOSPage() {
        oosPageNo++
    }

    @VisibleForTesting
    fun resetOOSPage() {
        oosPageNo = 1
    }

    /**
     * OOS_PAGE_SIZE is 5. With 12 products, page 1 shows 5 (MORE), page 2 shows 10 (MORE), and
     * page 3 has room for 15 so it shows all 12 (LESS). With 4 products, or none, page 1 shows
     * everything with NONE.
     */
    fun setOOSPaginationList() {
        if (outOfStockProducts.size <= (OOS_PAGE_SIZE * oosPageNo)) {
            updateOOSProducts(outOfStockProducts)
            if (oosPageNo == 1) {
                _oosSeeMoreStatus.value =
                    PageSeeMoreType.NONE
            } else {
                _oosSeeMoreStatus.value =
                    PageSeeMoreType.LESS
            }
        } else {
            updateOOSProducts(outOfStockProducts.take(OOS_PAGE_SIZE * oosPageNo))
            _oosSeeMoreStatus.value = PageSeeMoreType.MORE
        }
    }

    /**
     * Hides the see-more control on both sections, whereas setShowMoreEmptyStatus hides it only on
     * the out-of-stock section.
     */
    fun setSeeMoreEmptyStatus() {
        _favoriteSeeMoreStatus.value = PageSeeMoreType.NONE
        _oosSeeMoreStatus.value = PageSeeMoreType.NONE
    }

    fun setShowMoreEmptyStatus() {
        _oosSeeMoreStatus.value = PageSeeMoreType.NONE
    }

    // Compares the unavailable ids from the API with the stored ones and decides whether the banner shows.
    internal fun checkUnAvailableProducts(receivedApiProductIds: Set<String>) {
        // A null stored set counts as empty. The banner starts from its persisted visibility,
        // which survives only when the received ids equal the stored ones.
        val previousUnavailableProductIds: Set<String> = getUnAvailableProductIds().orEmpty()
        var isBannerVisible = favoritesUseCase.getBannerVisibility()

        // First time unavailable ids appear: they are stored and the banner is shown and persisted
        // as visible.
        if (previousUnavailableProductIds.isEmpty() && receivedApiProductIds.isNotEmpty()) {
            newUnAvailableProductIds = receivedApiProductIds
            isBannerVisible = true
            favoritesUseCase.saveBannerVisibility(saveBanner = true)
            favoritesUseCase.saveUnavailableFavorites(newUnAvailableProductIds)
        } else {
            // Ids received now but absent from the stored set. For example, stored {A,B} and
            // received {A,B,C} gives [C], which shows the banner.
            val unAvailableIds = receivedApiProductIds.filter { productId ->
                previousUnavailableProductIds.contains(productId).not()
            }
            when {
                unAvailableIds.toSet().isNotEmpty() -> {
                    favoritesUseCase.clearCurrentFavoriteItems()
                    newUnAvailableProductIds = receivedApiProductIds
                    favoritesUseCase.saveUnavailableFavorites(receivedApiProductIds)
                    isBannerVisible = true
                    favoritesUseCase.saveBannerVisibility(saveBanner = true)
                }

                // Reached only when nothing new arrived, so a size change means some ids dropped
                // out. For example, stored {A,B} and received {A} stores {A} and hides the banner.
                previousUnavailableProductIds.size != receivedApiProductIds.size -> {
                    favoritesUseCase.clearCurrentFavoriteItems()
                    newUnAvailableProductIds = receivedApiProductIds
                    favoritesUseCase.saveUnavailableFavorites(receivedApiProductIds)
                    isBannerVisible = false
                    favoritesUseCase.saveBannerVisibility(saveBanner = false)
                }
            }
        }
        // When both sets are equal, including both empty, nothing is stored or cleared and the
        // persisted visibility is republished.
        _showUnavailableBanner.value = isBannerVisible
    }

    /**
     * Persists the banner as hidden and hides it now. The stored unavailable ids are kept, so the
     * same set does not bring the banner back.
     */
    fun saveUnavilableData() {
        favoritesUseCase.saveBannerVisibility(saveBanner = false)
        _showUnavailableBanner.value = false
    }

    private fun getUnAvailableProductIds(): Set<String>? =
        favoritesUseCase.getUnavailableFavorites()

    // Long ids carry a suffix that is cut off before matching favorites.
    fun getProductIdForFavorites(productId: String): String {
        // MINIMUM_CHARACTERS is 13 and CHARACTERS_TO_REMOVE is 4, so a 13-character id keeps its
        // first 9 characters and a 12-character id is returned unchanged.
        return if (productId.length >= MINIMUM_CHARACTERS) {
            productId.substring(0, productId.length - CHARACTERS_TO_REMOVE)
        } else productId
    }

    /**
     * Replaces the whole list; an equal list does not re-emit to collectors.
     */
    fun updateFavoriteProducts(favorites: List<FavoritesUiItemModel>) {
        _favoriteProducts.value = favorites
    }

    private fun updateOOSProducts(products: List<FavoritesUiItemModel>) {
        _oosProducts.value = products
    }

    fun updateShowOOSSection(showOOSSection: Boolean) {
        _onShowOOSSection.value = showOOSSection
    }

    fun updateEmptyStateVisibility(visible: Boolean) {
        _onShowEmptyState.value = visible
    }

    fun updateEvraLixTopCarouselVisibility(isVisible: Boolean) {
        _isEvraLixTopCarouselVisible.value = isVisible
    }

    private fun isEmptyBag(bagItemsCount: Int) = bagItemsCount == 0

    // Flow hooks and collectors of the favorites requests
    private suspend fun FlowCollector<Result<Favorites, Error>>.showFavoritesLoaderOnStart(triggerLoader: Boolean) =
        GetFavoriteProductsOnStart(triggerLoader, this@FavoritesViewModel)(this)

    private suspend fun FlowCollector<Result<Favorites, Error>>.hideFavoritesLoaderOnCompletion(
        triggerLoader: Boolean,
        cause: Throwable?
    ) = GetFavoriteProductsOnError(triggerLoader, this@FavoritesViewModel)(this, cause)

    private fun favoriteProductsCollector(
        viewModel: FavoritesViewModel,
        scope: CoroutineScope,
        shouldChangeFailState: Boolean,
        checkLogin: Boolean,
        displayLoader: Boolean
    ): FlowCollector<Result<Favorites, Error>> =
        FavoriteProductsCollector(viewModel, scope, shouldChangeFailState, checkLogin, displayLoader)

    private suspend fun FlowCollector<Result<AddFavoritesModel, Error>>.showAddFavoriteLoaderOnStart(displayLoader: Boolean) =
        AddFavoriteProductsOnStart(displayLoader, this@FavoritesViewModel)(this)

    private suspend fun FlowCollector<Result<AddFavoritesModel, Error>>.hideAddFavoriteLoaderOnCompletion(
        displayLoader: Boolean,
        cause: Throwable?
    ) = AddFavoriteProductsOnError(displayLoader, this@FavoritesViewModel)(this, cause)

    private fun addFavoriteCollector(
        viewModel: FavoritesViewModel,
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        productBrand: GapBrand,
        displayLoader: Boolean,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        styleId: String?,
        soldOutProduct: String?
    ): FlowCollector<Result<AddFavoritesModel, Error>> =
        AddFavoriteProductsCollector(
            viewModel, productId, productName, originalPrice, discountedPrice, imageUrl, outOfStock,
            productBrand, displayLoader, productSource, braze, actionType, styleId, soldOutProduct
        )

    private suspend fun FlowCollector<Result<JsonArray, Error>>.showLeanFavoritesLoaderOnStart(displayLoader: Boolean) =
        LeanFavoritesStartAction(displayLoader, this@FavoritesViewModel)(this)

    private suspend fun FlowCollector<Result<JsonArray, Error>>.hideLeanFavoritesLoaderOnCompletion(
        displayLoader: Boolean,
        cause: Throwable?
    ) = LeanFavoritesErrorAction(displayLoader, this@FavoritesViewModel)(this, cause)

    private fun leanFavoritesCollector(
        viewModel: FavoritesViewModel,
        productIdToRemove: String?,
        productBrand: GapBrand?,
        displayLoader: Boolean
    ): FlowCollector<Result<JsonArray, Error>> =
        LeanFavoritesCollector(viewModel, productIdToRemove, productBrand, displayLoader)

    private fun topCategoriesCollector(
        amsDivisions: Ref.ObjectRef<EmptyBagViewModel.AmsDivisions?>,
        scope: FavoritesViewModel
    ): FlowCollector<Result<FeaturedModel, Error>> = TopCategoriesCollector(amsDivisions, scope)

    companion object {
        /**
         * Public page sizes. OOS_PAGE_SIZE drives setOOSPaginationList here, and FAV_PAGE_SIZE is
         * left to callers.
         */
        const val FAV_PAGE_SIZE = 14
        const val OOS_PAGE_SIZE = 5
        /**
         * Compared against the first element of the A/B variant pair; any other value falls back
         * to hidden prices.
         */
        private const val CERTONA_SECTIONS_ONE = "variation_2"
        private const val CERTONA_SECTIONS_TWO = "variation_3"
        private const val THREE_PRODUCTS_TO_SHOW_TWICE = 6
        private const val FAVORITES_PAGE_NAME_FOR_AVAILABILITY = "Favorites"
        private const val FAVORITES_PAGE_NAME_FOR_NOT_AVAILABILITY = "Empty Favorites"
        private const val CLICK_URL_PREFIX = "https://www.shop.example"
        private const val LONG_PRESS_ADD_TO_FAVORITES = "Long Press"
        private const val COUNTRY_CODE = "US"
        private const val CATALOG_TYPE = "SPECIALTY"
        private const val ATTENTIVE_URL = "://products/"
        private const val MINIMUM_CHARACTERS = 13
        private const val CHARACTERS_TO_REMOVE = 4
    }
}
