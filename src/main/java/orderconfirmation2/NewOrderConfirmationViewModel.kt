/*
 * Builds the item list for an order confirmation screen from a checkout and an order id, and
 * exposes it with the user's login state through LiveData. initWithCheckout must run first,
 * because it sets the lateinit checkout and orderId that the recommendation request and both
 * confirm methods read. It starts a login-status lookup, then in one coroutine gathers
 * recommendations, cached stores, a push message and account details, hands them to the mapper and
 * publishes the result. A session flag on the auth state manager is enabled after each build.
 */
package orderconfirmation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authstate.AuthStateManager
import com.valvirex.velmedex.framework.utils.Brand
import cart.header.CartBrandFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import app.ui.common2.BrandConfig
import app.featureflags.RecommendationMigration
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.text.highlight.OrderConfirmationMapper
import orderconfirmation.OrderConfirmationItem
import pushnotification.PushNotificationMessageUseCase
import app.orderconfirmation2.GetOrderConfirmationRecommendationsUseCase
import app.result.Success
import auth3.SessionProvider
import storelocator.StoreUseCase
import ui.AccountUseCase

class NewOrderConfirmationViewModel(
    private val mapper: OrderConfirmationMapper,
    private val storeUseCase: StoreUseCase,
    private val accountUseCase: AccountUseCase,
    private val valueCenterFlagUseCase: AuthStateManager,
    private val pushNotificationMessageUseCase: PushNotificationMessageUseCase,
    private val getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase,
    private val sessionServiceManager: SessionProvider,
    private val customerIdFromDeeplink: String?,
    private val productRecommendationFeatureFlagHelper: RecommendationMigration,
    private val brandUseCase: CartBrandFilter
) : ViewModel() {

    /**
     * Set only by initWithCheckout; reading it earlier throws
     * UninitializedPropertyAccessException, so confirmOrder and confirmOrderIfEnabled need a prior
     * init call.
     */
    private lateinit var checkout: Checkout
    private lateinit var orderId: String
    private val recommendations = MutableLiveData<List<OrderConfirmationItem>>()
    private val userLoggedIn = MutableLiveData<Boolean>()

    /**
     * Passed to the mapper as the push confirmation state; confirmOrder sets it to true and no
     * code here sets it back.
     */
    var isConfirmed: Boolean = false

    val recommendationsLiveData: LiveData<List<OrderConfirmationItem>>
    get() = recommendations

    val userLoggedInLiveData: LiveData<Boolean>
    get() = userLoggedIn

    val orderLookupUrl: String
    get() {
        // Picks the order lookup address by the configured brand code; any brand code not matched
        // here falls to the else branch.
        return when (BrandConfig.brandConfig.brand.brandCode) {
            Brand.BananaRepublic.brandCode -> "https://secure-brand-b.example/my-account/order-lookup"
            Brand.OldNavy.brandCode -> "https://secure-brand-c.example/my-account/order-lookup"
            Brand.Athleta.brandCode -> "https://secure-brand-d.example/my-account/order-lookup"
            else -> "https://secure-brand-a.example/my-account/order-lookup"
        }
    }

    // Falls back to the session's shopper id when no customer id can be resolved.
    suspend fun getCustomerId(): String {
        // The resolved id is used unless it is empty; then the shopper id is used, and a null
        // shopper id yields an empty string.
        return accountUseCase.resolveCustomerId(customerIdFromDeeplink).ifEmpty { sessionServiceManager.getShopperId().orEmpty() }
    }

    private suspend fun getRecommendations(currentBrand: String): Scheme? {
        // With no cart items, no request is made and null is returned.
        val cartItems = checkout.cartItems ?: return null
        val accountId = accountUseCase.getAccountId()
        // Each per-item field is joined with ";" in cart order, so position i in every string
        // refers to the same item; quantities 1 and 3 give "1;3".
        val orderItemIds = cartItems.joinToString(";") { it.product.id }
        val orderBrandCodes = cartItems.joinToString(";") { it.product.brand.shortName }
        val orderQuantity = cartItems.joinToString(";") { it.quantity.toString() }
        val orderItemPrices = cartItems.joinToString(";") { it.totalPrice.toString() }
        val orderTotal = checkout.orderSummary.total.toString()
        val customerId = getCustomerId()
        val orderClientId = BrandConfig.brandConfig.brand.brandCode
        val isEmptyBag = productRecommendationFeatureFlagHelper.isEnabledForScreen("_emptybag")
        var recommendationsResult: Scheme? = null

        getOrderConfirmationRecommendationsUseCase.getRecommendations(
            accountId = customerId,
            orderItemIds = orderItemIds,
            orderBrandCodes = orderBrandCodes,
            orderBrand=currentBrand,
            orderQuantity = orderQuantity,
            orderItemPrices = orderItemPrices,
            orderTotal = orderTotal,
            orderId = orderId,
            orderClientId = orderClientId,
            isEmptyBag = isEmptyBag
        ).collect {
            // collect suspends until the flow completes, and each Success overwrites the earlier
            // result, so the last Success wins while non-Success results keep the previous value.
            when (it) {
                is Success -> {
                    val scheme = it.value
                    // Only the first scheme is kept; an empty list leaves null.
                    recommendationsResult = scheme.resonance.schemes.firstOrNull()
                }
                // Failures leave the recommendations empty.
                else -> {
                }
            }
        }
        return recommendationsResult
    }

    fun getUserLoggedInStatus() {
        viewModelScope.launch {
            val data = accountUseCase.getAccount()
            // A null account counts as logged out.
            userLoggedIn.value = data?.isUserLoggedIn ?: false
        }
    }

    fun initWithCheckout(checkout: Checkout, orderId: String,currentBrand: String) {
        this.checkout = checkout
        this.orderId = orderId

        // Runs in its own coroutine, so the login value read later in the build may not yet be
        // set.
        getUserLoggedInStatus()

        viewModelScope.launch {
            // The await below suspends at once, so every later step runs after recommendations
            // finish.
            val getRecommendationDeferred = async { getRecommendations(currentBrand) }

            val recommendations: Scheme? = getRecommendationDeferred.await()
            // Store ids are the distinct shipToNode values of the cart items; nulls are dropped
            // before the lookup, and no cart items gives an empty set.
            val storeIds = checkout.cartItems?.groupBy { it.shipToNode }?.keys ?: setOf()
            val stores = storeUseCase.getCachedStoresById(storeIds.filterNotNull())
            val pushMessage = pushNotificationMessageUseCase.getPushNotificationMessage()
            val firstName = accountUseCase.getAccount()?.userName
            val customerEmail = accountUseCase.getAccount()?.userEmail
            // Falls back to false when the login lookup has not posted a value yet.
            val userLoggedIn = userLoggedInLiveData.value ?: false
            val singleBrand=brandUseCase.isSingleBrand(checkout.cartItems ?: listOf())

            // Qualified with this@ because the local recommendations value shadows the LiveData
            // field.
            this@NewOrderConfirmationViewModel.recommendations.value = mapper.buildItems(
                checkout = checkout,
                stores = stores,
                isLoggedIn = userLoggedIn,
                pushMessage = pushMessage,
                orderCode = orderId,
                customerEmail = customerEmail,
                firstName = firstName,
                isPushNotificationConfirm = isConfirmed,
                singleBrand=singleBrand,
                recommendations = recommendations
            )

            // Enabled only after the items have been published.
            valueCenterFlagUseCase.enableSessionFlag()
        }
    }

    fun confirmOrder(orderId: String,currentBrand:String) {
        // Set before rebuilding so the mapper receives true.
        isConfirmed = true
        initWithCheckout(checkout, orderId,currentBrand)
    }

    fun confirmOrderIfEnabled(orderId: String ,currentBrand: String) {
        // Rebuilds without changing isConfirmed; when push notifications are disabled, nothing
        // happens.
        if (pushNotificationMessageUseCase.isPushNotificationEnabled()) {
            initWithCheckout(checkout, orderId, currentBrand)
        }
    }
}
