/*
 * Loads product recommendation schemes for three entry points (empty cart, product page and shop)
 * and publishes them to observers. Each loader launches a coroutine in viewModelScope, resolves a
 * customer id through getCustomerId, collects a result flow from a use case, and on success hands
 * the schemes to updateSchemesFavorites. That method drops empty schemes, marks favorites and sets
 * recommendations. All three loaders write the same LiveData, so observers see whichever result
 * was set last. Only the shop loader also reports a failure reason, through
 * shopRecommendationState.
 */
package productrecommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navargs.ProductDetailTracker
import app.experiment.ExperimentService
import app.featureflags.RecommendationMigration
import app.pdp.data.RenneMexSource
import app.recommendations.RecommendationsUseCase
import app.result.AuthError
import app.result.Failure
import app.result.Success
import auth3.SessionProvider
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import kotlinx.coroutines.launch
import ui.AccountUseCase

class ProductRecommendationViewModel(
    private val accountUseCase: AccountUseCase,
    private val renneMexUseCase: RenneMexSource,
    private val emptyCartRecommendationsUseCase: RecommendationsUseCase,
    private val productDetailAnalytics: ProductDetailTracker,
    private val featureFlagHelper: ExperimentService,
    private val productRecommendationFeatureFlagHelper: RecommendationMigration,
    private val customerIdFromDeeplink: String?,
    private val sessionServiceManager: SessionProvider
) : ViewModel() {
    /**
     * Holds the latest filtered schemes from any loader and is written only by
     * updateSchemesFavorites.
     */
    private val _recommendations = MutableLiveData<List<Scheme>>()
    val recommendations: LiveData<List<Scheme>> get() = _recommendations

    /**
     * Set only when a shop recommendation fetch fails, and it carries that failure's reason.
     */
    private val _shopRecommendationState = MutableLiveData<AuthError>()
    val shopRecommendationState: LiveData<AuthError> get() = _shopRecommendationState

    var selectedIndex: Int = 0

    /**
     * Tries the deeplink-based lookup first and falls back to the session shopper id. When both
     * are missing the result is an empty string, and that empty id is still passed to the use
     * cases.
     */
    private suspend fun getCustomerId(): String {
        var customerId =
            accountUseCase.fetchCustomerId(customerIdFromDeeplink)
        if (customerId.isEmpty()) {
            customerId = sessionServiceManager.getShopperId() ?: ""
        }
        return customerId
    }

    /**
     * Mutates the product objects in place. A favorite matches on the part of the id before the
     * first hyphen: for "123-45" the base "123" is looked up in leanFavorites, while an id with no
     * hyphen is compared whole.
     */
    private fun updateSchemesFavorites(
        schemes: List<Scheme>,
        leanFavorites: List<String>
    ) {
        // Filter out schemes without items
        val filteredSchemes = schemes.filter { it.items.isNotEmpty() }
        // Iterate through the filtered sequence of Schemes
        filteredSchemes.forEach { scheme ->
            val products = scheme.items
            // Iterate through the sequence of products within each scheme
            products.forEach { product ->
                // Check if the product is a favorite and update the 'isFavorite' property
                product.isFavorite = leanFavorites.contains(product.id.substringBefore("-", product.id))
            }
        }
        // Assigning value requires the main thread, which holds here because callers run inside
        // viewModelScope on its main dispatcher.
        _recommendations.value = filteredSchemes
    }

    fun loadEmptyCartRecommendations(
        productId: String, leanFavorites: List<String>
    ) {
        viewModelScope.launch {
            // 1. Fetch customer data
            val customerId = getCustomerId()

            // Every emission of the flow is handled, so each later success replaces the published
            // list.
            emptyCartRecommendationsUseCase.getRecommendations(productId, customerId)
                .collect { result ->
                    when (result) {
                        is Success -> {
                            updateSchemesFavorites(
                                result.value.resonance.schemes, leanFavorites
                            )
                        }

                        is Failure -> {
                            productDetailAnalytics.trackImageSwiped()
                        }
                    }
                }
        }
    }

    fun loadRenneMex(
        productId: String, leanFavorites: List<String>
    ) {
        viewModelScope.launch {
            val tbadges = featureFlagHelper.getCertonaTbadgesWithDefaults(false)
            // When the "Model" variation is active, the scheme ids come from the migration helper
            // built for the product page; otherwise they come from the experiment service's
            // configured schemes.
            val isV2Enabled = productRecommendationFeatureFlagHelper.isVariationActive("Model")

            val schemes = if (isV2Enabled) {
                productRecommendationFeatureFlagHelper.buildRecommendationProductIds("COMES_FROM_PDP")
            } else {
                featureFlagHelper.getCertonaSchemesWithDefaults(false)
            }

            // If schemes value is empty then no need to make API call
            if (schemes.isNullOrEmpty()) return@launch

            // 1. Fetch customer data
            val customerId = getCustomerId()

            // 2. Call the use case with the fetched data
            renneMexUseCase.fetchRenneMex(
                productId = productId,
                customerId = customerId,
                products = schemes,
                loggedIn = tbadges,
                isPdp = productRecommendationFeatureFlagHelper.isEnabledForScreen("_pdp"),
            ).collect { result ->
                when (result) {
                    is Success -> updateSchemesFavorites(result.value.resonance.schemes, leanFavorites)
                    is Failure -> productDetailAnalytics.trackImageSwiped()
                }
            }
        }
    }

    fun loadShopRecommendations(leanFavorites: List<String>) {
        viewModelScope.launch {
            val products = featureFlagHelper.getCertonaSchemesWithDefaults(
                defaultValues = false,
                forceReload = true
            )
            val tBadges = featureFlagHelper.getCertonaTbadgesWithDefaults(
                defaultValues = false,
                true
            )
            // Both flag reads, which force a reload, have already run by this point. With no
            // configured schemes, neither the customer lookup nor the fetch runs, and
            // recommendations keeps its previous value.
            if (products.isNullOrEmpty()) return@launch

            // 1. Fetch customer data
            val customerId = getCustomerId()

            // Take the first scheme value
            val schemeValue = products.split(";").first()
            // For a value of "a;b" only "a" is requested, and a value with no semicolon is sent
            // whole.
            renneMexUseCase.fetchRenneMex(
                customerId = customerId,
                products = schemeValue,
                loggedIn = tBadges,
                isShopYourWay = true
            ).collect { result ->
                when (result) {
                    is Success -> updateSchemesFavorites(result.value.resonance.schemes, leanFavorites)
                    is Failure -> {
                        productDetailAnalytics.trackImageSwiped()
                        // Observers get the failure reason here, while recommendations still holds
                        // whatever it held before.
                        _shopRecommendationState.value = result.reason
                    }
                }
            }
        }
    }
}
