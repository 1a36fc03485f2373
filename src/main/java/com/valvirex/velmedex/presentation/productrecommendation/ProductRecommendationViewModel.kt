/*
 * Private constants for the recommendation view model's string handling.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductDetailRecommendationsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.EmptyCartRecommendationsUseCase
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailEventsAnalytics
import com.valvirex.common.utils.domain.Error
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.launch

private const val HYPHEN = "-"
private const val DELIMITER = ";"
private const val INITIAL_POSITION = 0
/*
 * Loads product recommendation sections for a product page, an empty cart and the shop screen, and
 * exposes them to the UI through LiveData. Each public loader launches a coroutine in
 * viewModelScope, resolves a customer id, calls a recommendations use case and hands the returned
 * flow to one of three collector classes. Those collectors call back into
 * prepareRecommendationsList, which marks favorites and posts the schemes to sectionsLiveData.
 * Failures are tracked through productDetailAnalytics, and only the shop path also posts them to
 * serviceFailLiveData.
 */

class ProductRecommendationViewModel(
    private val accountUseCase: AccountUseCase,
    private val renneMexUseCase: ProductDetailRecommendationsUseCase,
    private val emptyCartRecommendationsUseCase: EmptyCartRecommendationsUseCase,
    @PublishedApi internal val productDetailAnalytics: ProductDetailEventsAnalytics,
    private val featureFlagHelper: FeatureFlagHelper,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val customerIdFromDeeplink: String?,
    private val sessionServiceManager: SessionServiceManager
) : ViewModel() {

    /**
     * Replaced as a whole on every successful load, so the most recent success wins, whichever
     * loader produced it.
     */
    private val _sectionsLiveData: MutableLiveData<List<Scheme>> = MutableLiveData()
    val sectionsLiveData: LiveData<List<Scheme>>
        get() = _sectionsLiveData

    var carouselScrollPosition = 0

    /**
     * Internal rather than private so a collector can post the failure reason directly; only
     * ShopRecommendationsCollector writes it.
     */
    @PublishedApi
    internal val _onServiceFail: MutableLiveData<Error> = MutableLiveData()
    val serviceFailLiveData: LiveData<Error>
        get() = _onServiceFail

    fun getRenneMex(productId: String, leanFavorites: List<String>) {
        viewModelScope.launch {
            val tbadgesList = featureFlagHelper.getCertonaTbadges(false)

            // When the variation flag is on, the schemes come from the model variation; otherwise
            // they come from the general scheme config.
            val schemesList = if (productRecommendationFeatureFlagHelper.isProductRecommendationVariationEnabled(
                    "Model"
                )
            ) {
                productRecommendationFeatureFlagHelper.getProductRecommendationSchemesForModel(
                    "COMES_FROM_PDP"
                )
            } else {
                featureFlagHelper.getCertonaSchemes(false)
            }

            // A null or empty scheme config ends the coroutine without a request, so both LiveData
            // values stay as they were.
            if (schemesList.isNullOrEmpty()) return@launch

            renneMexUseCase.getProductDetailRecommendations(
                productId,
                getCustomerId(),
                schemesList,
                tbadge = tbadgesList,
                isInternalRecommendationEnabled = productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabledForPDP()
            ).collect(RenneMexCollector(this@ProductRecommendationViewModel, leanFavorites))
        }
    }

    fun getEmptyCartRecommendations(productId: String, leanFavorites: List<String>) {
        viewModelScope.launch {
            emptyCartRecommendationsUseCase.getEmptyCartRecommendations(productId, getCustomerId())
                .collect(EmptyCartRecommendationsCollector(this@ProductRecommendationViewModel, leanFavorites))
        }
    }

    @PublishedApi
    internal fun prepareRecommendationsList(schemeLists: List<Scheme>, leanFavorites: List<String>) {

        val nonEmptySchemes = schemeLists.filter { schemes ->
            schemes.items.isNotEmpty()
        }

        // The flag is set in place on the items of the schemes passed in, so the same objects
        // posted below carry it. A favorite is matched on the part of the product id before the
        // first hyphen, or on the whole id if there is none: "123-45" checks "123", and "678"
        // checks "678".
        nonEmptySchemes.forEach { schemes ->
            schemes.items.forEach { product ->
                product.isFavorite = leanFavorites.contains(product.id.substringBefore("-", product.id))

            }
        }
        // The value setter needs the main thread. This holds because collection runs inside
        // viewModelScope, which uses the main dispatcher.
        _sectionsLiveData.value = nonEmptySchemes

    }

    fun getShopRecommendations(leanFavorites: List<String>) {
        viewModelScope.launch {
            val schemesList = featureFlagHelper.getCertonaSchemes(false, true)
            val tbadgesList = featureFlagHelper.getCertonaTbadges(false, true)

            // Only the first entry of the semicolon-separated scheme config is requested, so "a;b"
            // sends "a".
            if (schemesList.isNullOrEmpty()) return@launch
            // Called with no product id, unlike the product page path.
            renneMexUseCase.getProductDetailRecommendations(
                "",
                getCustomerId(),
                schemesList.split(";").first(),
                tbadgesList,
                true
            ).collect(ShopRecommendationsCollector(this@ProductRecommendationViewModel, leanFavorites))

        }
    }

    // Falls back to the unknown shopper id when no customer id is available
    private suspend fun getCustomerId(): String {
        // A null unknown shopper id becomes an empty string, so this never returns null.
        return accountUseCase.getCustomerIdFromDeeplinkOrEmpty(customerIdFromDeeplink)
            .ifEmpty { sessionServiceManager.getUnknownShopperId().orEmpty() }
    }
}
