/*
 * Loads product recommendation carousels for a given screen and publishes them as state for the
 * UI. getCertonaContents launches one coroutine that runs in a fixed order. For the bag,
 * product-detail and buy-it-again screens it first reads a subtitle from featured content. It then
 * calls the fetch method for that screen, maps the resulting schemes to UI models and writes them
 * to info, and for home also to infoSecondCarousel. Each fetch method resolves a customer id
 * through getCustomerId, collects a flow from the recommendations use case and keeps the schemes
 * of the last Success, leaving null on Failure.
 */
package com.valvirex.velmedex.presentation.certona.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.CertonaItemCountHelper
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * CertonaViewModel observes new recommendations coming from Flow from api
 * called with [getCertonaContents] and expose them to Views
 */
class CertonaViewModel(
    internal val certonaRecommendationsUIMapper: CertonaRecommendationsUIMapper,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val accountUseCase: AccountUseCase,
    private val featuredUseCase: FeaturedUseCase,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val sessionServiceManager: SessionServiceManager,
    private val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    internal val bagFeatureFlagsHelper: BagFeatureFlagsHelper
) : ViewModel() {

    /**
     * Backing state for the main carousel. It starts empty and is replaced wholesale each time a
     * getCertonaContents coroutine finishes, so with overlapping calls the one that completes last
     * wins.
     */
    internal val _info = MutableStateFlow<List<CertonaRecommendationInfo>>(emptyList())
    val info: StateFlow<List<CertonaRecommendationInfo>> = _info.asStateFlow()

    /**
     * Backing state for the second carousel, written only for the HOME screen. Other screens leave
     * whatever value it already held.
     */
    internal val _infoSecondCarousel = MutableStateFlow<List<CertonaRecommendationInfo>>(
        emptyList()
    )
    val infoSecondCarousel: StateFlow<List<CertonaRecommendationInfo>> =
        _infoSecondCarousel.asStateFlow()

    /**
     * Holding the state here gives the first carousel one LazyListState, and with it one scroll
     * position, for the life of the view model. Nothing in this class replaces it.
     */
    private val _firstListState = MutableStateFlow(LazyListState())
    val firstListState: StateFlow<LazyListState> = _firstListState.asStateFlow()

    /**
     * Same role as the first list state, for the second carousel.
     */
    private val _secondListState = MutableStateFlow(LazyListState())
    val secondListState: StateFlow<LazyListState> = _secondListState.asStateFlow()

    /**
     * This method expose and get all the recommendations proceses depending on the screen where the
     * Cerona Carousel is going to be displayed
     *
     *  @param certonaScreen determines which call is used to get the information
     *
     * */
    fun getCertonaContents(
        certonaScreen: CertonaScreen,
        productId: String?,
        orderConfirmationParams: RecommendationsRequestParams?,
        myBagItems: List<CartItem>?,
        certonaKeyAsIndex: Int = 0
    ) {
        // All work runs in viewModelScope, so it is cancelled when the view model is cleared and
        // nothing is written to the flows after that.
        viewModelScope.launch {
            // Only these four screens show a subtitle from featured content. Every other screen
            // gets null here, and the mappers then receive an empty subtitle. Because await
            // follows async at once, this lookup finishes before the recommendations request below
            // begins.
            val departments = when (certonaScreen) {
                CertonaScreen.EMPTY_BAG,
                CertonaScreen.MY_BAG,
                CertonaScreen.PRODUCT_DETAIL,
                CertonaScreen.BUY_IT_AGAIN -> async {
                    getTopCategoriesFromAmsV3Process()
                }.await()
                else -> null
            }

            // Picks the fetch method by screen. A null result means that no request ran or that no
            // Success arrived, and the mappers below receive it as it is.
            val schemes = async {
                when (certonaScreen) {
                    CertonaScreen.EMPTY_BAG -> getRecommendationsProcessEmptyBag()
                    CertonaScreen.FAVORITES -> getRecommendationsProcessFavorites()
                    CertonaScreen.MY_BAG -> getRecommendationsProcessMyBag(myBagItems)
                    CertonaScreen.HOME -> getRecommendationsProcessHome()
                    CertonaScreen.PRODUCT_DETAIL -> getRecommendationsProductDetail(productId)
                    CertonaScreen.BUY_IT_AGAIN -> getRecommendationsProcessBuyItAgain()
                    // Without order params no request is made, and an empty list, not null, goes
                    // to the mapper.
                    CertonaScreen.ORDER_CONFIRMATION -> orderConfirmationParams?.let {
                        getRecommendationsOrderConfirmation(it)
                    } ?: emptyList()
                    else -> getRecommendationsProcessFavorites()
                }
            }.await()

            // Turns schemes into UI models. The bag, product-detail and buy-it-again screens use
            // the mapper that also takes a price flag and the subtitle, and the other screens use
            // the best-sellers mapper.
            val certonaList = when (certonaScreen) {
                CertonaScreen.EMPTY_BAG, CertonaScreen.MY_BAG -> {
                    val certonaChallengerNumItemsEnabled =
                        bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled
                    // For the bag screens, CertonaItemCountHelper adjusts the item count per
                    // scheme according to the challenger flag. Null schemes stay null and skip
                    // this step.
                    val finalSchemes = schemes?.let {
                        CertonaItemCountHelper.getCertonaNumberItemsRecommended(it, certonaChallengerNumItemsEnabled)
                    }
                    certonaRecommendationsUIMapper.mapSchemesToBestSellersAndFavoritesRecommendationsUiModel(
                        finalSchemes,
                        isPriceEnabled(certonaScreen),
                        departments?.specialProductsSubtitle ?: "",
                        certonaScreen
                    )
                }

                // Product detail passes its flag-driven price setting and the subtitle, without
                // adjusting the item count.
                CertonaScreen.PRODUCT_DETAIL -> {
                    certonaRecommendationsUIMapper.mapSchemesToBestSellersAndFavoritesRecommendationsUiModel(
                        schemes,
                        isPriceEnabled(certonaScreen),
                        departments?.specialProductsSubtitle ?: "",
                        certonaScreen
                    )
                }

                // Prices are always shown here. Passing true matches what isPriceEnabled would
                // return for this screen through its else branch.
                CertonaScreen.BUY_IT_AGAIN -> {
                    certonaRecommendationsUIMapper.mapSchemesToBestSellersAndFavoritesRecommendationsUiModel(
                        schemes,
                        true,
                        departments?.specialProductsSubtitle ?: "",
                        certonaScreen
                    )
                }

                // Favorites first drops schemes that have no items and caps each remaining scheme
                // at six items before mapping.
                CertonaScreen.FAVORITES -> {
                    certonaRecommendationsUIMapper.mapSchemesToBestSellersRecommendationsUiModel(
                        schemes?.takeMaximumAndSetIsFavoriteState(),
                        certonaScreen
                    )
                }

                // Home fills both carousels from the same schemes. The second carousel is set
                // here, before the first is written at the end of the coroutine.
                CertonaScreen.HOME -> {
                    _infoSecondCarousel.value = certonaRecommendationsUIMapper
                        .mapSchemesToSecondRecommendationsUiModel(schemes, certonaScreen).filterNotNull()
                    certonaRecommendationsUIMapper
                        .mapSchemesToBestSellersRecommendationsUiModel(schemes, certonaScreen)
                }

                CertonaScreen.ORDER_CONFIRMATION -> {
                    certonaRecommendationsUIMapper
                        .mapSchemesToBestSellersRecommendationsUiModel(schemes, certonaScreen)
                }

                else -> certonaRecommendationsUIMapper
                    .mapSchemesToBestSellersRecommendationsUiModel(schemes, certonaScreen)
            }

            // Single write point for the main carousel, reached after any second-carousel update.
            _info.value = certonaList.filterNotNull()
        }
    }

    /**
     * Falls back to an empty list when the preference holds no value.
     */
    fun getLeanFavoritesFromPreference(): List<String> {
        return leanFavoritesPreferenceUseCase.getLeanFavorites() ?: emptyList()
    }

    /**
     * Bag and favorites screens follow the A/B variant, and product detail follows its own flag.
     * Home, buy-it-again and order confirmation always show prices.
     */
    fun isPriceEnabled(certonaScreen: CertonaScreen): Boolean {
        return when (certonaScreen) {
            CertonaScreen.FAVORITES,
            CertonaScreen.EMPTY_BAG,
            CertonaScreen.MY_BAG -> enablePriceByABTesting()
            CertonaScreen.PRODUCT_DETAIL -> featureFlagHelper.isShopRecommendationPriceEnabled()
            else -> true
        }
    }

    /**
     * Prices are shown only for the "variation_3" variant of the carousel A/B test.
     * */
    private fun enablePriceByABTesting(): Boolean {
        // Only the first component of the variant is read. For example, "variation_2" or any
        // unknown name yields false, and only "variation_3" yields true.
        val (abInstanceName, _) = featureFlagHelper.getABTestingCertonaCarouselVariant()
        return when (abInstanceName) {
            "variation_2" -> false
            "variation_3" -> true
            else -> false
        }
    }

    /**
     * Function to get products from [GetRecommendationsUseCase]
     * and return list of products.
     * */
    suspend fun getRecommendationsProcessEmptyBag(): List<Scheme>? {
        // Stays null unless the flow emits a Success. If it emits several, the schemes of the last
        // one are returned.
        var schemes: List<Scheme>? = null
        val customerId = getCustomerId()

        // The flow is collected to completion, so this function suspends until the use case stops
        // emitting.
        getRecommendationsUseCase.getRecommendations(
            // Logged-in customer id, or a temporary shopper id if the user is not logged in
            customerId = customerId,
            brandPrefix = BrandManager.INSTANCE.currentBrandPrefix,
            isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
                "_emptybag"
            )
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }

        return schemes
    }

    /**
     * Function to get products from [GetRecommendationsUseCase]
     * and return list of products.
     * */
    suspend fun getRecommendationsProcessMyBag(myBagItems: List<CartItem>?): List<Scheme>? {
        var schemes: List<Scheme>? = null

        // Only the product ids of the bag items are sent. A null bag sends an empty list.
        val productIds = myBagItems?.map { it.product.id } ?: emptyList()
        val customerId = getCustomerId()

        getRecommendationsUseCase.getMyBagRecommendations(
            // Logged-in customer id, or a temporary shopper id if the user is not logged in
            customerId = customerId,
            productIds = productIds,
            productBrandCode = BrandManager.INSTANCE.currentBrandPrefix,
            isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
                "_emptybag"
            )
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }

        return schemes
    }

    /**
     * Function to get products from [GetRecommendationsUseCase]
     * and return list of products.
     * */
    suspend fun getRecommendationsProcessBuyItAgain(): List<Scheme>? {
        var schemes: List<Scheme>? = null
        val customerId = getCustomerId()

        // Sends the brand code of the current brand as well as its prefix, alongside the customer
        // id.
        getRecommendationsUseCase.getBuyItAgainRecommendations(
            // Logged-in customer id, or a temporary shopper id if the user is not logged in
            customerId = customerId,
            brandPrefix = BrandManager.INSTANCE.currentBrandPrefix,
            productBrandCode = BrandManager.INSTANCE.currentBrand.brandCode,
            isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
                "_buyitagain"
            )
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }

        return schemes
    }

    /**
     * Function to get products from [GetRecommendationsUseCase]
     * and return list of products.
     * */
    suspend fun getRecommendationsOrderConfirmation(params: RecommendationsRequestParams): List<Scheme>? {
        var schemes: List<Scheme>? = null
        // The placement flag is read before the customer id is resolved, and neither depends on
        // the other.
        val enableInHouseRenneMexForPlacement =
            productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
                "_orderconfirmation"
            )
        val customerId = getCustomerId()

        // Maps the order params onto the request. itemId goes to item, brand to ifrpn, and
        // transactionId to orderNumber, while quantity, price and total are passed as given. items
        // carries the short name of the current brand.
        getRecommendationsUseCase.getOrderConfirmationRecommendations(
            // Logged-in customer id, or a temporary shopper id if the user is not logged in
            customerId = customerId,
            itemId = params.itemId,
            brand = params.brand,
            currentBrand = BrandManager.INSTANCE.currentBrand.brandShortName,
            quantity = params.quantity,
            price = params.price,
            total = params.total,
            transactionId = params.transactionId,
            productBrandCode = BrandManager.INSTANCE.currentBrandPrefix,
            isInternalRecommendationEnabled = enableInHouseRenneMexForPlacement
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }

        return schemes
    }

    /**
     * Gets the product detail recommendations from [GetRecommendationsUseCase]
     * @return the schemes, or null when no placement is configured
     * */
    private suspend fun getRecommendationsProductDetail(productId: String?): List<Scheme>? {
        var schemes: List<Scheme>? = null

        // The badge setting is read from the non-home configuration, whichever placement source is
        // chosen below.
        val abBadgeVisible = featureFlagHelper.getCertonaTbadges(isFromHome = false)
        // When the "Model" variation is on, placements come from the model configuration for the
        // product page. Otherwise they come from the regular non-home scheme flag.
        val certonaSchemes = if (productRecommendationFeatureFlagHelper.isProductRecommendationVariationEnabled(variationKey = "Model")) {
            productRecommendationFeatureFlagHelper.getProductRecommendationSchemesForModel("COMES_FROM_PDP")
        } else {
            featureFlagHelper.getCertonaSchemes(isFromHome = false)
        }

        // With no placement configured, no request is made and the caller maps a null list.
        if (certonaSchemes.isNullOrEmpty()) return null

        // A null product id is sent as an empty string.
        getRecommendationsUseCase.getProductDetailRecommendations(
            productId = productId.orEmpty(),
            customerId = getCustomerId(),
            schemeValue = certonaSchemes,
            tbadge = abBadgeVisible,
            isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabledForPDP(),
            brandPrefix = BrandManager.INSTANCE.currentBrandPrefix
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }
        return schemes
    }

    /**
     * Gets the recommendations shown in the favorites carousel
     * */
    private suspend fun getRecommendationsProcessFavorites(): List<Scheme>? {
        var schemes: List<Scheme>? = null

        val customerId = getCustomerId()
        // Placements and the badge setting are both read with only the favorites switch on, so
        // they come from the same configuration.
        val certonaSchemes = featureFlagHelper.getCertonaSchemes(isFromHome = false, isDepartmentPage = false, isFavoritesPage = true)
        val abBadgeVisible = featureFlagHelper.getCertonaTbadges(isFromHome = false, isDepartmentPage = false, isFavoritesPage = true)
        val isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
            "_favorites"
        )

        getRecommendationsUseCase.getFavoritesRecommendations(
            customerId = customerId,
            scheme = certonaSchemes,
            tbadge = abBadgeVisible,
            productBrandCode = BrandManager.INSTANCE.currentBrandPrefix,
            isInternalRecommendationEnabled = isInternalRecommendationEnabled
        )
            .collect { result ->
                when (result) {
                    is Success -> schemes = result.value.resonance.schemes
                    is Failure -> {}
                }
            }

        return schemes
    }

    /**
     * Gets the recommendations shown in the home carousels
     * */
    private suspend fun getRecommendationsProcessHome(): List<Scheme>? {
        var schemes: List<Scheme>? = null

        val customerId = getCustomerId()
        // The positional arguments follow the same order as the favorites call, here with the
        // first and third switches on. Placements and badges use the same triple.
        val certonaSchemes = featureFlagHelper.getCertonaSchemes(true, false, true)
        val abBadgeVisible = featureFlagHelper.getCertonaTbadges(true, false, true)
        val isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
            "_homepage"
        )

        // Skips the request entirely when no placements are configured, and then returns null.
        if (!certonaSchemes.isNullOrEmpty()) {
            getRecommendationsUseCase.getHomeRecommendations(
                customerId = customerId,
                scheme = certonaSchemes,
                tbadge = abBadgeVisible,
                productBrand = BrandManager.INSTANCE.currentBrandPrefix,
                isInternalRecommendationEnabled = isInternalRecommendationEnabled
            )
                .collect { result ->
                    when (result) {
                        is Success -> schemes = result.value.resonance.schemes
                        is Failure -> {}
                    }
                }
        }

        return schemes
    }

    /**
     * Method gets the special products subtitle from the featured content
     * @return the divisions holding the subtitle, or null on failure
     * */
    internal suspend fun getTopCategoriesFromAmsV3Process(): EmptyBagViewModel.AmsDivisions? {
        var departments: EmptyBagViewModel.AmsDivisions? = null

        // Requests the v3 key-value content for the current brand, using its short name in
        // lowercase, with no preview date and no key-value pairs.
        featuredUseCase.getFeaturedContentAmplience(
            filter = "",
            version = "v3",
            brand = BrandManager.INSTANCE.currentBrand.brandShortName.lowercase(),
            previewDate = null,
            keyValuePairs = emptyMap()
        )
            .collect { result ->
                when (result) {
                    is Success -> {
                        // Only the subtitle is filled from the response, and subcategories are
                        // always empty. A missing map or key yields an empty subtitle.
                        departments = EmptyBagViewModel.AmsDivisions(
                            specialProductsSubtitle = result.value.keyValuePairs?.get(
                                AmsSupportedKeys.CERTONA_SPECIAL_PRODUCTS_SUBTEXT.key
                            ) ?: "",
                            divisionsList = emptyList()
                        )
                    }

                    is Failure -> {}
                }
            }

        return departments
    }

    /**
     * Gets the logged-in customer id, otherwise the unknown shopper id.
     *
     * @return The customer id, or an empty string if none is available.
     */
    private suspend fun getCustomerId(): String {
        // The auth id is used when it is non-empty. Otherwise the unknown shopper id is used, with
        // null turned into an empty string. Every fetch method passes this value as customerId.
        return accountUseCase.getAuthCustomerIdOrEmpty().ifEmpty {
            sessionServiceManager.getUnknownShopperId().orEmpty()
        }
    }

    /**
     * Extension function to take maximum six products, filter to return the ones that have items
     *  */
    private fun List<Scheme>.takeMaximumAndSetIsFavoriteState(): List<Scheme> {
        // For example, schemes holding 10, 0 and 3 items become two schemes with 6 and 3 items.
        // All other scheme fields are copied unchanged.
        return filter { it.items.isNotEmpty() }.map { scheme ->
            scheme.copy(
                items = scheme.items.take(6)
            )
        }
    }
}
