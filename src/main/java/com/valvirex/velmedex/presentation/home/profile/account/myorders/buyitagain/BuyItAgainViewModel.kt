/*
 * Drives a buy-it-again screen through LiveData: a list of items, recommendation carousels,
 * division links, a loading flag, a Kind event and a signed-in flag. A load starts in
 * getBuyItAgainRecommendations, either directly or through onBrandTapped. It resolves a customer
 * id, reads a per-screen flag and collects the use case's flow. Each Success puts the first
 * scheme's items into state and maps the remaining schemes to carousels. Failures go to postError
 * with a retry that repeats the same request, except AuthError.Unknown, which sets Empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.framework.utils.Brand
import app.digest.Kind
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import event.LiveEvent
import app.featureflags.RecommendationMigration
import app.beltato.BeltatoTracker
import app.beltato.BeltatoTracker2
import app.home.presentation.PageTracker
import app.home.presentation.ProductRecommendationMapper
import app.myorders2.BuyItAgainRecommendationUseCase
import app.result.AuthError
import app.result.Failure
import app.result.Success
import auth3.SessionProvider
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel
import featured2.FeaturedUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import com.valvirex.velmedex.framework.utils.brandShortName

class BuyItAgainViewModel(
    private val buyItAgainRecommendationUseCase: BuyItAgainRecommendationUseCase,
    private val accountUseCase: AccountUseCase,
    private val featuredUseCase: FeaturedUseCase,
    private val buyItAgainUiMapper: ProductRecommendationMapper,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val buyItAgainAnalytics: PageTracker,
    currentAppBrand: Brand,
    private val sessionServiceManager: SessionProvider,
    private val customerIdFromDeeplink: String?,
    private val productRecommendationFeatureFlagHelper: RecommendationMigration
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel(),
    BeltatoTracker by BeltatoTracker2() {

    /**
     * Set true in onStart, then false either when the flow throws or on each emitted result.
     */
    private val mutableIsLoading = LiveEvent<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = mutableIsLoading

    private val mutableState = MutableLiveData<BuyItAgainState>()
    val state: LiveData<BuyItAgainState>
        get() = mutableState

    private val mutableRecommendations = MutableLiveData<List<ProductRecommendationCarouselUiModel>>()
    val recommendations: LiveData<List<ProductRecommendationCarouselUiModel>>
        get() = mutableRecommendations

    private val mutableDivisions = MutableLiveData<List<Division>>()
    val divisions: LiveData<List<Division>>
        get() = mutableDivisions

    /**
     * Set to Kind.End whenever a request starts and to Kind.Start when the flow throws.
     */
    private val mutableKind = LiveEvent<Kind>()
    val kind: LiveData<Kind>
        get() = mutableKind

    private val mutableSignedInStatus = LiveEvent<Boolean>()
    private val defaultBrand: Brand = currentAppBrand
    /**
     * Starts as the app brand and changes only through onBrandTapped.
     */
    var currentBrand: Brand = currentAppBrand
        private set

    /**
     * Empty is set only for an AuthError.Unknown failure; every other outcome, including no
     * schemes, uses RecommendationsRetrieved.
     */
    sealed class BuyItAgainState {
        data class RecommendationsRetrieved(val items: List<Item>) : BuyItAgainState()
        object Empty : BuyItAgainState()
    }

    private fun getUserSignedInStatus() {
        viewModelScope.launch {
            // Both authenticated and recognized-authenticated statuses count as signed in; every
            // other status maps to false.
            mutableSignedInStatus.value =
                when (signedInStatusUseCase.getLoggedStatus()) {
                    AccountLoggedStatus.AuthenticatedStatus -> true
                    AccountLoggedStatus.RecognizedAuthenticatedStatus -> true
                    else -> false
                }
        }
    }

    private fun applySchemes(
        schemes: MutableList<Scheme>
    ) {
        if (schemes.isNotEmpty()) {
            // removeAt(0) shortens the list before mapping, so the first scheme is never also a
            // carousel; with three schemes, one becomes state and two become carousels.
            mutableState.value = BuyItAgainState.RecommendationsRetrieved(schemes.removeAt(0).items)
            mutableRecommendations.value = buyItAgainUiMapper.toCarouselUiModels(schemes)
        } else {
            // With no schemes, state and carousels are both reset to empty lists rather than
            // Empty.
            mutableState.value = BuyItAgainState.RecommendationsRetrieved(listOf())
            mutableRecommendations.value = listOf()
        }
    }

    fun getBuyItAgainRecommendations(brandPrefix: String, productBrandCode: String) {
        viewModelScope.launch {
            val customerId = getCustomerId()
            val productRecommendationUseCaseApiEnabled =
                productRecommendationFeatureFlagHelper.isEnabledForScreen("_buyitagain")
            buyItAgainRecommendationUseCase.getBuyItAgainRecommendations(
                customerId = customerId,
                brandPrefix = brandPrefix,
                productBrandCode = productBrandCode,
                useV2 = productRecommendationUseCaseApiEnabled
            )
                .onStart {
                    // onStart runs before the first emission and clears results from any earlier
                    // brand or request, so old data is not shown during loading.
                    mutableIsLoading.value = true
                    mutableState.value = BuyItAgainState.RecommendationsRetrieved(listOf())
                    mutableRecommendations.value = listOf()
                    mutableKind.value = Kind.End
                }
                .catch {
                    // A thrown exception posts no error; state and carousels stay as onStart
                    // cleared them.
                    mutableIsLoading.value = false
                    mutableKind.value = Kind.Start
                }
                .collect { result ->
                    mutableIsLoading.value = false
                    // Loading is cleared on each emitted result before that result is handled.
                    when (result) {
                        is Success -> {
                            applySchemes(result.data.resonance.schemes.toMutableList())
                        }
                        is Failure -> {
                            when (result.reason) {
                                is AuthError.Unknown -> {
                                    mutableState.value = BuyItAgainState.Empty
                                }
                                else -> postError(result.reason) {
                                    // The retry calls this method again with the same brand
                                    // arguments, which launches a new coroutine and a fresh flow.
                                    getBuyItAgainRecommendations(brandPrefix, productBrandCode)
                                }
                            }
                        }
                    }
                }
        }
    }

    // Falls back to the session's shopper id when no customer id is available.
    suspend fun getCustomerId(): String {
        // The deeplink id is handed to the account use case; if the result is empty and the
        // session has no shopper id, an empty string is returned.
        var customerId = accountUseCase.getCustomerId(customerIdFromDeeplink)
        if (customerId.isEmpty()) {
            customerId = sessionServiceManager.getShopperId() ?: ""
        }
        return customerId
    }

    fun getDivisionalLinks() {
        // Skips the fetch once divisions are held; a Failure writes null, so a later call tries
        // again.
        if (mutableDivisions.value != null) return
        viewModelScope.launch {
            // Each emitted result overwrites the previous one, so a Failure after a Success clears
            // the divisions.
            featuredUseCase.getFeatured("", "v3").collect { result ->
                when (result) {
                    is Success -> mutableDivisions.value = result.data.division
                    is Failure -> mutableDivisions.value = null
                }
            }
        }
    }

    fun getSignedInStatus(): LiveData<Boolean> {
        // The fetch is asynchronous, so callers receive the LiveData before any value is set.
        if (mutableSignedInStatus.value == null) {
            getUserSignedInStatus()
        }
        return mutableSignedInStatus
    }

    fun onBrandTapped(tappedBrand: Brand) {
        currentBrand = tappedBrand
        // The use case is given the brand before the request below runs.
        buyItAgainRecommendationUseCase.setCurrentBrand(currentBrand)
        // The brand's short name is lowercased to build the prefix.
        val brandPrefix = tappedBrand.brandShortName.lowercase()
        val brandCode = tappedBrand.brandCode
        getBuyItAgainRecommendations(brandPrefix, brandCode)
        // Divisions already held are kept, so tapping a brand does not refresh them.
        getDivisionalLinks()
    }

    /**
     * Returns the launched Job; tracking runs in viewModelScope.
     */
    fun onBuyItAgainScreenShowing(pageType: String, pageName: String) = viewModelScope.launch {
        buyItAgainAnalytics.trackPage(pageType, pageName)
    }

    companion object
}
