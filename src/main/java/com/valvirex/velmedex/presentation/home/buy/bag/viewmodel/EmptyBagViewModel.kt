/*
 * Builds the content for an empty shopping bag: saved items, up to six featured categories, the
 * shopper's in-stock favorites and recommendation carousels. getEmptyBagContents runs three steps
 * one after another in viewModelScope: favorites, featured content, then recommendations. The
 * order matters because the recommendations step reads favoriteItems, which the first step fills,
 * to flag favorite products. The recommendations mapper merges the results into one
 * EmptyBagContentsItems on contentsLiveData, with loading-state updates before and after. An A/B
 * variant from the feature-flag helper decides whether recommendations load and whether prices
 * show, and analytics record the variation.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewmodel

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagCertonaRecommendationsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.ui.extensions.getFirstSegment
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.common.utils.domain.Error
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase

/**
 * Errors go to the delegated ErrorTriggerViewModelImpl through postError. habanaCustomerIdProvider
 * is handed to the account use case as the deeplink source of the customer id.
 */
class EmptyBagViewModel(
    private val featureFlagHelper: FeatureFlagHelper,
    private val walletFeaturedUseCase: FeaturedUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val favoritesDataMapper: FavoritesDataMapper,
    private val accountUseCase: AccountUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val recommendationsUiMapper: EmptyCartRecommendationsUIMapper,
    private val bagEventsAnalytics: BagEventsAnalytics,
    private val sessionServiceManager: SessionServiceManager,
    private val habanaCustomerIdProvider: String?,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * A null categoriesList means featured content failed or emitted nothing. A null
     * favoritesUIModelList means favorites were never fetched.
     */
    @Keep
    data class EmptyBagContentsItems(
        val savedItems: List<MyBagUIModel>,
        val categoriesList: List<Division>?,
        val favoritesUIModelList: List<FavoritesUiItemModel>?,
        val bestSellerRecommendationsUIModel: BagCertonaRecommendationsUIModel?,
        val specialProductsRecommendationsUIModel: BagCertonaRecommendationsUIModel?
    )

    /**
     * Holds the schemes after mapSchemesWithFavorites and the price flag: variation_2 gives false
     * and variation_3 gives true.
     */
    @Keep
    private data class CertonaSections(
        val sectionsList: List<Scheme>,
        val isProductPriceVisible: Boolean
    )

    /**
     * specialProductsSubtitle is "" when the featured content has no subtitle key.
     */
    @Keep
    data class AmsDivisions(
        val specialProductsSubtitle: String,
        val divisionsList: List<Division>
    )

    private val _loadingStateLiveData = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> get() = _loadingStateLiveData

    private val _contentsLiveData = MutableLiveData<EmptyBagContentsItems>()
    val contentsLiveData: LiveData<EmptyBagContentsItems> get() = _contentsLiveData

    private val _favoritesLiveData = MutableLiveData<List<FavoritesUiItemModel>>()
    val favorites: LiveData<List<FavoritesUiItemModel>> = _favoritesLiveData

    /**
     * Shared by the fetch, the removal and the favorite flagging. Null means not fetched. An empty
     * list means the fetch failed or no favorite is in stock. mapSchemesWithFavorites treats these
     * two cases differently.
     */
    private var favoriteItems: MutableList<FavoritesUiItemModel>? = null

    fun getEmptyBagContents(myBagContentsModel: MyBagUIContentsModel, isLoggedIn: Boolean) {
        // Contents are only loaded while the bag holds no items
        val outOfStockItemsList = myBagContentsModel.myBagItems.filterIsInstance<MyBagModel.MyBagItem>()

        // Returning here leaves the loading state and the earlier contents untouched.
        if (outOfStockItemsList.isNotEmpty()) return
        viewModelScope.launch {
            _loadingStateLiveData.value = true
            // Each async is awaited at once, so the steps run in sequence. Favorites must be in
            // favoriteItems before recommendations are mapped.
            val favoritesProcess = async {
                if (isLoggedIn) {
                    fetchFavoriteProductsProcess()
                }
            }
            favoritesProcess.await()
            val featuredContentProcess = async { getTopCategoriesFromAmsV3Process() }
            val amsDivisions = featuredContentProcess.await()
            val emptyCartRecommendationsProcess = async { getEmptyCartRecommendationsProcess() }
            val certonaSections = emptyCartRecommendationsProcess.await()
            // When the recommendations step returns null, the mapper gets null sections and a null
            // price flag. A missing subtitle becomes "".
            val emptyCartRecommendations = recommendationsUiMapper
                .buildRecommendations(
                    certonaSections?.sectionsList,
                    certonaSections?.isProductPriceVisible,
                    amsDivisions?.specialProductsSubtitle ?: "",
                    isLoggedIn
                )
            // favoriteItems is passed by reference, so a later removal in removeFavoriteProduct
            // also changes this list.
            _contentsLiveData.value = EmptyBagContentsItems(
                myBagContentsModel.savedItems,
                amsDivisions?.divisionsList,
                favoriteItems,
                emptyCartRecommendations.bestSellerRecommendationsUIModel,
                emptyCartRecommendations.specialProductsRecommendationsUIModel
            )
            // Reached only if every step finishes without throwing.
            _loadingStateLiveData.value = false
        }
    }

    /**
     * The delete call sends productId.getFirstSegment("-"), but the local removal matches the full
     * productId.
     */
    fun removeFavoriteProduct(productId: String) {
        viewModelScope.launch {
            val customer = getCustomerId()
            favoritesUseCase.deleteFavorites(
                customerId = customer,
                customerChoice = productId.getFirstSegment("-")
            ).collect { outcome ->
                when (outcome) {
                    is Success -> {
                        // If favorites were never fetched, removal starts from a new empty list,
                        // so an empty list is published.
                        val items = favoriteItems ?: arrayListOf()
                        items.removeIf { it.id == productId }
                        favoriteItems = items
                        _favoritesLiveData.value = favoriteItems ?: arrayListOf()
                    }
                    is Failure -> handleError(outcome.reason) { removeFavoriteProduct(productId) }
                }
            }
        }
    }

    private suspend fun fetchFavoriteProductsProcess() {
        // Reset first so that, if getFavorites emits nothing, the list stays null and
        // recommendations get isFavorite null.
        favoriteItems = null
        val customer = getCustomerId()
        favoritesUseCase.getFavorites(customer).collect { outcome ->
            when (outcome) {
                is Success -> {
                    val favoriteItemsList = favoritesDataMapper.getFavoritesUiModelList(outcome.value.favorites).favoriteItems
                    // Out-of-stock favorites are dropped, so a recommendation matching only such a
                    // favorite is not flagged.
                    favoriteItems = favoriteItemsList.filterNot { it.outOfStock }.toMutableList()
                }
                is Failure -> {
                    // On failure the list is empty, not null, so recommended items get isFavorite
                    // false.
                    favoriteItems = ArrayList()
                }
            }
        }
    }

    /**
     * Returns null when variation_1 has an enabled experiment, when the variant is unknown, or
     * when every emission fails.
     */
    private suspend fun getEmptyCartRecommendationsProcess(): CertonaSections? {
        val (enumValue, value) = featureFlagHelper.getABTestingCertonaCarouselVariant()
        val abTesting = featureFlagHelper.getExperimentVariationIdsIfEnabled(FEATURE_FLAG_NAME)
        // The variant name is the first element of the flag pair, cast to String.
        val isProductPriceVisible = (enumValue to value).first as String
        // variation_1 with an enabled experiment only tracks the variation and skips the request.
        // variation_1 without an experiment still fetches, then reaches the else branch below.
        if (isProductPriceVisible == VARIATION_1 && abTesting != null) {
            trackExperimentVariation(abTesting)
            return null
        }
        var certonaSections: CertonaSections? = null
        val customer = getCustomerId()
        getRecommendationsUseCase.getRecommendations(
            customerId = customer,
            brandPrefix = BrandConfig.default.brand.brandCode,
            isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(
                SCREEN_TYPE
            )
        ).collect { outcome ->
            when (outcome) {
                is Success -> {
                    val schemes = mapSchemesWithFavorites(outcome.value.resonance.schemes)
                    // For example, variation_2 gives sections without prices. Any other value,
                    // including variation_1, tracks the deleted experiment and gives null.
                    certonaSections = when (isProductPriceVisible) {
                        VARIATION_2 -> CertonaSections(schemes, false)
                        VARIATION_3 -> CertonaSections(schemes, true)
                        else -> {
                            trackDeletedVariation()
                            null
                        }
                    }
                    // Tracked on each successful emission for any non-empty variant name,
                    // including unknown ones.
                    if (isProductPriceVisible.isNotEmpty() && abTesting != null) {
                        trackExperimentVariation(abTesting)
                    }
                }
                is Failure -> Unit
            }
        }
        return certonaSections
    }

    private suspend fun getTopCategoriesFromAmsV3Process(): AmsDivisions? {
        var amsDivisions: AmsDivisions? = null
        // The second component of each emission is ignored, and the last successful emission wins.
        walletFeaturedUseCase.getFeaturedContent("", "v3").collect { (outcome, _) ->
            when (outcome) {
                is Success -> {
                    // For example, nine divisions become the first six, and a null list becomes
                    // empty.
                    val categoriesList = outcome.value.division?.take(AMS_MAX_LIST_ITEMS) ?: listOf()
                    val specialProductsSubtitle = outcome.value.keyValuePairs?.get(
                        AmsSupportedKeys.CERTONA_SPECIAL_PRODUCTS_SUBTEXT.key
                    ) ?: ""
                    amsDivisions = AmsDivisions(specialProductsSubtitle, categoriesList)
                }
                is Failure -> Unit
            }
        }
        return amsDivisions
    }

    // Drops empty schemes, caps their items and flags the items found among the favorites
    private fun mapSchemesWithFavorites(schemes: List<Scheme>): List<Scheme> {
        return schemes
            .filter { scheme -> scheme.items.isNotEmpty() }
            .map { scheme -> scheme.copy(items = scheme.items.take(CERTONA_MAX_ITEMS)) }
            .map { scheme ->
                scheme.items.forEach { item ->
                    val favoriteItem = favoriteItems?.find { it.id.substringBefore(PRODUCT_SIZE_DELIMITER) == item.id }
                    // Sets isFavorite on the item objects themselves: null when favorites were
                    // never loaded, otherwise true or false.
                    item.isFavorite = if (favoriteItems != null) (favoriteItem != null) else null
                }
                scheme
            }
    }

    fun handleError(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * A non-empty customer id from the deeplink source wins; otherwise the use case supplies the
     * fallback id.
     */
    private suspend fun getCustomerId(): String {
        val customer = accountUseCase.getCustomerIdFromDeeplinkOrEmpty(habanaCustomerIdProvider)
        return customer.ifEmpty { accountUseCase.getCustomerIdOrUnknownShopperId() }
    }

    private fun trackExperimentVariation(experimentIdVariationId: OptimizelyExperimentIdVariationId) {
        bagEventsAnalytics.trackEmptyBagABTestingCertonaCarousel(experimentIdVariationId)
    }

    /*
     * Tracks the variation of the deleted certona experiment, if there is one.
     */
    private fun trackDeletedVariation() {
        // Called only from the unknown-variant branch of the recommendations step.
        val deletedExperimentIdVariationId = featureFlagHelper.getExperimentVariationIdsIfEnabled(FEATURE_FLAG_NAME_DELETED)
        deletedExperimentIdVariationId?.let(bagEventsAnalytics::trackEmptyBagABTestingCertonaCarousel)
    }

    companion object {
        /**
         * Cap on featured categories taken from the featured content.
         */
        private const val AMS_MAX_LIST_ITEMS = 6
        /**
         * Cap on items kept per recommendation scheme.
         */
        private const val CERTONA_MAX_ITEMS = 6
        private const val PRODUCT_SIZE_DELIMITER = "-"
        /**
         * variation_1 skips recommendations when its experiment is enabled, variation_2 shows them
         * without prices, and variation_3 shows them with prices.
         */
        private const val VARIATION_1 = "variation_1"
        private const val VARIATION_2 = "variation_2"
        private const val VARIATION_3 = "variation_3"
        private const val FEATURE_FLAG_NAME = "empty_bag_certona"
        private const val FEATURE_FLAG_NAME_DELETED = "empty_bag_certona_deleted"
        /**
         * Passed to the in-house recommendation flag check when requesting recommendations.
         */
        const val SCREEN_TYPE = "_emptybag"
    }
}
