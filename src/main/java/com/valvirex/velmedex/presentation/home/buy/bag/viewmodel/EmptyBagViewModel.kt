package com.valvirex.velmedex.presentation.home.buy.bag.viewmodel

import abtesting.AbTestingVariation
import analytics.rewards.RewardsTracker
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
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.experiment.ExperimentService
import app.ui.extensions.getFirstSegment
import favorites.PropertyWrapper
import favorites2.FavoritesUiMapper
import featured2.FeaturedUseCase
import app.featureflags.RecommendationMigration
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import cart.header.GetRenneMexUseCase
import app.result.AuthError
import app.result.Failure
import app.result.Success
import auth3.SessionProvider
import ui.AccountUseCase

class EmptyBagViewModel(
    private val featureFlagHelper: ExperimentService,
    private val featuredUseCase: FeaturedUseCase,
    private val favoritesUseCase: PropertyWrapper,
    private val favoritesUiMapper: FavoritesUiMapper,
    private val accountUseCase: AccountUseCase,
    private val getEmptyCartRecommendationsUseCase: GetRenneMexUseCase,
    private val emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper,
    private val bagAnalytics: RewardsTracker,
    private val sessionServiceManager: SessionProvider,
    private val customerIdFromDeeplink: String?,
    private val productRecommendationFeatureFlagHelper: RecommendationMigration
) : ViewModel(), ErrorTrigger {

    /**
     * Everything the empty bag screen shows; null lists mean that section could not be loaded.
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
     * Recommendation schemes plus whether prices are shown, chosen by the experiment variation.
     */
    @Keep
    private data class CertonaSections(
        val sectionsList: List<Scheme>,
        val isProductPriceVisible: Boolean
    )

    /**
     * Top categories and the subtitle for the special products section.
     */
    @Keep
    data class AmsDivisions(
        val specialProductsSubtitle: String,
        val divisionsList: List<Division>
    )

    private val errorHandler = ErrorTriggerViewModel()
    private val _loadingStateLiveData = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> get() = _loadingStateLiveData

    private val _contentsLiveData = MutableLiveData<EmptyBagContentsItems>()
    val contentsLiveData: LiveData<EmptyBagContentsItems> get() = _contentsLiveData

    private val _favoritesLiveData = MutableLiveData<List<FavoritesUiItemModel>>()
    val favorites: LiveData<List<FavoritesUiItemModel>> = _favoritesLiveData

    private var favoriteItems: MutableList<FavoritesUiItemModel>? = null

    fun getEmptyBagContents(myBagContentsModel: MyBagUIContentsModel, isLoggedIn: Boolean) {
        // Contents are only loaded while the bag holds no items
        val outOfStockItemsList = myBagContentsModel.myBagItems.filterIsInstance<MyBagModel.MyBagItem>()

        // Any bag item skips loading entirely, leaving the loading state and contents untouched.
        if (outOfStockItemsList.isNotEmpty()) return
        viewModelScope.launch {
            _loadingStateLiveData.value = true
            val favoritesProcess = async {
                if (isLoggedIn) {
                    fetchFavoriteProductsProcess()
                }
            }
            // Favorites must be loaded before recommendations are mapped, because
            // mapSchemesWithFavorites reads favoriteItems; each async is awaited at once, so the
            // three steps run one after another.
            favoritesProcess.await()
            val featuredContentProcess = async { getTopCategoriesFromAmsV3Process() }
            val amsDivisions = featuredContentProcess.await()
            val emptyCartRecommendationsProcess = async { getEmptyCartRecommendationsProcess() }
            val certonaSections = emptyCartRecommendationsProcess.await()
            val emptyCartRecommendations = emptyCartRecommendationsUIMapper
                .buildRecommendations(
                    certonaSections?.sectionsList,
                    certonaSections?.isProductPriceVisible,
                    amsDivisions?.specialProductsSubtitle ?: "",
                    isLoggedIn
                )
            _contentsLiveData.value = EmptyBagContentsItems(
                myBagContentsModel.savedItems,
                amsDivisions?.divisionsList,
                favoriteItems,
                emptyCartRecommendations.bestSellerRecommendationsUIModel,
                emptyCartRecommendations.specialProductsRecommendationsUIModel
            )
            _loadingStateLiveData.value = false
        }
    }

    fun removeFavoriteProduct(productId: String) {
        viewModelScope.launch {
            val customer = getCustomerId()
            favoritesUseCase.removeFavorite(
                id = customer,
                productId = productId.getFirstSegment("-")
            ).collect { outcome ->
                when (outcome) {
                    is Success -> {
                        // removeIf changes the list in place, so the same instance already passed
                        // to contentsLiveData changes too; if favorites were never loaded, a new
                        // empty list is used, and later mappings flag items false instead of null.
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
        // Reset so a list from an earlier load is never reused; if the flow emits nothing, it
        // stays null and favorite flags stay null.
        favoriteItems = null
        val customer = getCustomerId()
        favoritesUseCase.getFavorites(customer).collect { outcome ->
            when (outcome) {
                is Success -> {
                    val favoriteItemsList = favoritesUiMapper.toUiModel(outcome.value.favorites).favoriteItems
                    favoriteItems = favoriteItemsList.filterNot { it.outOfStock }.toMutableList()
                }
                is Failure -> {
                    // On failure an empty list is used, so recommended items are flagged false
                    // rather than null.
                    favoriteItems = ArrayList()
                }
            }
        }
    }

    private suspend fun getEmptyCartRecommendationsProcess(): CertonaSections? {
        val (enumValue, value) = featureFlagHelper.getUserPair()
        val abTesting = featureFlagHelper.getFeatureDecision(FEATURE_FLAG_NAME)
        val isProductPriceVisible = (enumValue to value).first as String
        // With variation_1 and a decision present, only the experiment is tracked and no
        // recommendations are requested.
        if (isProductPriceVisible == VARIATION_1 && abTesting != null) {
            trackExperimentVariation(abTesting)
            return null
        }
        var certonaSections: CertonaSections? = null
        val customer = getCustomerId()
        getEmptyCartRecommendationsUseCase(
            customerId = customer,
            brand = BrandConfig.default.brand.brandCode,
            shouldIncludeFilterOptions = productRecommendationFeatureFlagHelper.isEnabledForScreen(
                SCREEN_TYPE
            )
        ).collect { outcome ->
            when (outcome) {
                is Success -> {
                    val schemes = mapSchemesWithFavorites(outcome.value.resonance.schemes)
                    // variation_2 hides prices and variation_3 shows them; any other value tracks
                    // the deleted experiment and yields no sections.
                    certonaSections = when (isProductPriceVisible) {
                        VARIATION_2 -> CertonaSections(schemes, false)
                        VARIATION_3 -> CertonaSections(schemes, true)
                        else -> {
                            trackDeletedVariation()
                            null
                        }
                    }
                    // Tracked for every non-empty variation with a decision, including the else
                    // branch, but only after a Success.
                    if (isProductPriceVisible.isNotEmpty() && abTesting != null) {
                        trackExperimentVariation(abTesting)
                    }
                }
            }
        }
        // Null when the flow emits no Success, so the mapper receives null sections and price
        // visibility.
        return certonaSections
    }

    private suspend fun getTopCategoriesFromAmsV3Process(): AmsDivisions? {
        var amsDivisions: AmsDivisions? = null
        featuredUseCase("", "v3").collect { outcome ->
            when (outcome) {
                is Success -> {
                    // At most six divisions are kept; a missing division list gives an empty one.
                    val categoriesList = outcome.value.division?.take(AMS_MAX_LIST_ITEMS) ?: listOf()
                    val specialProductsSubtitle = outcome.value.keyValuePairs?.get(
                        AmsSupportedKeys.CERTONA_SPECIAL_PRODUCTS_SUBTEXT.key
                    ) ?: ""
                    amsDivisions = AmsDivisions(specialProductsSubtitle, categoriesList)
                }
            }
        }
        return amsDivisions
    }

    // Drops empty schemes, caps their items and flags the items found among the favorites
    private fun mapSchemesWithFavorites(schemes: List<Scheme>): List<Scheme> {
        // Example: a scheme with ten items keeps six, and a scheme with none is dropped.
        return schemes
            .filter { scheme -> scheme.items.isNotEmpty() }
            .map { scheme -> scheme.copy(items = scheme.items.take(CERTONA_MAX_ITEMS)) }
            .map { scheme ->
                scheme.items.forEach { item ->
                    val favoriteItem = favoriteItems?.find { it.id.substringBefore(PRODUCT_SIZE_DELIMITER) == item.id }
                    // The flag is null when favorites were never loaded (logged out), and true or
                    // false once a list exists, even an empty one.
                    item.favorite = if (favoriteItems != null) (favoriteItem != null) else null
                }
                scheme
            }
    }

    fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }

    private suspend fun getCustomerId(): String {
        val customer = accountUseCase.fetchCustomerId()
        // Falls back to the shopper id, then to an empty string when neither is available.
        return if (customer.isEmpty()) sessionServiceManager.getShopperId() ?: "" else customer
    }

    private fun trackExperimentVariation(experimentIdVariationId: AbTestingVariation) {
        bagAnalytics.trackExperimentConversion(experimentIdVariationId)
    }

    /*
     * Tracks the variation of the deleted certona experiment, if there is one.
     */
    private fun trackDeletedVariation() {
        // Only tracked when a decision exists for the deleted experiment.
        val deletedExperimentIdVariationId = featureFlagHelper.getFeatureDecision(FEATURE_FLAG_NAME_DELETED)
        deletedExperimentIdVariationId?.let(bagAnalytics::trackExperimentConversion)
    }

    override val errorEvents: LiveData<RetryableError> get() {
        return errorHandler.errorEvents
    }

    companion object {
        private const val AMS_MAX_LIST_ITEMS = 6
        private const val CERTONA_MAX_ITEMS = 6
        private const val PRODUCT_SIZE_DELIMITER = "-"
        private const val VARIATION_1 = "variation_1"
        private const val VARIATION_2 = "variation_2"
        private const val VARIATION_3 = "variation_3"
        private const val FEATURE_FLAG_NAME = "empty_bag_certona"
        private const val FEATURE_FLAG_NAME_DELETED = "empty_bag_certona_deleted"
        const val SCREEN_TYPE = "_emptybag"
    }
}
