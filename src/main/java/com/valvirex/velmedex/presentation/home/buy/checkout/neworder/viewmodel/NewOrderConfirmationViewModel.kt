/*
 * Declares file-private constants: one order-lookup address per brand prefix, plus a semicolon
 * separator.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.buy.checkout.neworder.GetOrderConfirmationRecommendationsUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.OrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutWithOrderId
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.OrderConfirmationJoinNowStates
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.PlaceOrderComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.valvirex.velmedex.framework.utils.brandShortName

/**
 * Because these values are private, only code in this same file can reach them.
 */
private const val GAP_ORDER_LOOKUP_URL =
    "https://secure-www.brand-one.example/my-account/order-lookup"
private const val AT_ORDER_LOOKUP_URL =
    "https://secure-brand-two.brand-one.example/my-account/order-lookup"
private const val BR_ORDER_LOOKUP_URL =
    "https://secure-brand-three.brand-one.example/my-account/order-lookup"
private const val ON_ORDER_LOOKUP_URL =
    "https://secure-brand-four.brand-one.example/my-account/order-lookup"
private const val SEMICOLON = ";"
/*
 * Builds the order confirmation screen state from either a finished checkout or a placed order.
 * Each init path loads account, personalization, push-message and recommendation data, composes an
 * OrderConfirmationData source, and publishes it through initWithSource as a mapped item list on
 * onOrderDataReady. The composed source is kept in currentSource, so sign-in and push-permission
 * changes can copy it with one changed field and republish without fetching again. Sign-in state
 * and store-details navigation are exposed as separate LiveData streams.
 */

/**
 * Every collaborator is injected, including the brand and an optional deeplink customer id, so one
 * instance serves one confirmation screen for one brand.
 */
class NewOrderConfirmationViewModel(
    private val orderConfirmationUiMapper: OrderConfirmationUiMapper<in OrderConfirmationData>,
    private val storeUiMapper: StoreUiMapper,
    private val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper,
    private val storeUseCase: StoreUseCase,
    private val accountUseCase: AccountUseCase,
    private val personalizationService: PersonalizationService,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val pushNotificationMessageUseCase: PushNotificationMessageUseCase,
    private val getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase,
    private val sessionServiceManager: SessionServiceManager,
    private val customerIdFromDeeplink: String?,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelper,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<CartItem>,
    private val currentBrand: Brand,
    private val mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase
) : ViewModel() {
    /**
     * Holds the full list the screen renders, and is replaced whole each time initWithSource runs.
     */
    private val _onOrderDataReady = MutableLiveData<List<NewOrderConfirmationItem>>()
    val onOrderDataReady: LiveData<List<NewOrderConfirmationItem>>
        get() = _onOrderDataReady

    /**
     * Set by getUserLoggedInStatus and by initWithPlaceOrder from the account's login flag, with
     * false when there is no account.
     */
    private val _isSignedIn = MutableLiveData<Boolean>()
    val isSignedIn: LiveData<Boolean> get() = _isSignedIn

    /**
     * Carries one-off navigation requests, currently only the store details sheet.
     */
    private val _navigation = SingleLiveData<Navigation>()
    val navigation: LiveData<Navigation> get() = _navigation

    /**
     * Last composed source, and the base that the sign-in and push-state updates copy from. It is
     * set only in initWithSource, so those updates need an init path to have finished first, or
     * the lateinit read throws.
     */
    private lateinit var currentSource: OrderConfirmationData

    /**
     * Set only by initWithCheckout, and read by getRecommendationParamsForCheckout, so that helper
     * depends on initWithCheckout having run.
     */
    private lateinit var checkout: Checkout
    private lateinit var orderId: String

    /**
     * Public so the screen can read the last value passed to reloadOrderConfirmationAfterSignIn,
     * and GUEST until then.
     */
    var joinNowState: OrderConfirmationJoinNowStates = OrderConfirmationJoinNowStates.GUEST

    fun setOrderConfirmationAsBagInteraction() {
        mergeBagUserBagInteractionUseCase.updateBagInteraction(MergeBagUserBagInteractionUseCase.BagInteraction.OrderConfirmation)
    }

    /**
     * Stores the checkout and order id before launching, because the coroutine and the params
     * helper read these lateinit fields.
     */
    fun initWithCheckout(checkoutWithOrderId: CheckoutWithOrderId) {
        checkout = checkoutWithOrderId.checkout
        orderId = checkoutWithOrderId.orderId
        // This launches its own coroutine, so the isSignedIn value read further down is whatever
        // that LiveData holds at that point, or false.
        getUserLoggedInStatus()

        viewModelScope.launch {
            val certonaParams = getRecommendationParamsForCheckout()
            // Recommendations are fetched and awaited before any of the other lookups start.
            val certonaSectionInit = async {
                getRecommendations(
                    certonaParams
                )
            }.await()

            // Collects the distinct non-null ship-to nodes of the cart, for example nodes "12",
            // "12" and null give ["12"], and a null cart gives an empty list.
            val currentFulfillmentStores = checkout.cartItems
                ?.groupBy { it.shipToNode }
                ?.keys
                ?.filterNotNull().orEmpty()
            val stores = storeUseCase.getCachedStores(currentFulfillmentStores)

            val personalInfo = personalizationService.getPersonalizationInformation()
            val userFirstname = personalInfo.customer.firstName
            val accountInfo = accountUseCase.getAccountInfo()
            val userEmail = (accountInfo)?.userEmail
            // Falls back to false when the LiveData has not been set yet.
            val isSignedIn = this@NewOrderConfirmationViewModel.isSignedIn.value ?: false
            // A null cart list is checked as an empty list against the active brand's code.
            val isBagFromActiveBrand =
                singleBrandBagValidatorUseCase.isBagFromActiveBrand(
                    checkout.cartItems ?: emptyList(),
                    currentBrand.brandCode
                )
            val pushMessageState = pushNotificationMessageUseCase.currentState

            // Depending on a feature flag, the recommendation data passed on is either the raw
            // request params or the fetched scheme.
            val certona = getCertonaData(certonaParams, certonaSectionInit)

            initWithSource(
                source = CheckoutComposedWithNewData(
                    checkout = checkout,
                    cachedStores = stores,
                    signedIn = isSignedIn,
                    pushNotificationMessageState = pushMessageState,
                    orderId = orderId,
                    userEmail = userEmail,
                    userName = userFirstname,
                    isSingleBrandedBagAndMatchesWithCurrentBrand = isBagFromActiveBrand,
                    certona = certona
                )
            )
        }

    }

    /**
     * Joins each cart field with ";", in cart order. For example, items with ids A and B and
     * quantities 1 and 2 give itemId "A;B" and quantity "1;2". The total always comes from the
     * order summary.
     */
    private fun getRecommendationParamsForCheckout(): RecommendationsRequestParams {
        return checkout.cartItems?.let { cartItems ->
            RecommendationsRequestParams(
                itemId = cartItems.joinToString(";") { it.product.id },
                brand = cartItems.joinToString(";") { it.product.brand.shortName },
                quantity = cartItems.joinToString(";") { it.quantity.toString() },
                price = cartItems.joinToString(";") { it.totalPrice.toString() },
                total = checkout.orderSummary.total.toString(),
                transactionId = orderId
            )
        } ?: RecommendationsRequestParams(
            itemId = "",
            brand = "",
            quantity = "",
            price = "",
            total = "",
            transactionId = orderId
        )
    }

    /**
     * The placed order already carries its own id and product analytics, so this path needs no
     * earlier setup. It sets the sign-in LiveData itself instead of calling getUserLoggedInStatus.
     */
    fun initWithPlaceOrder(placeOrder: CheckoutPlaceOrder) {
        viewModelScope.launch {
            val certonaParams = getRecommendationParamsForPlaceOrder(placeOrder)
            val certonaSectionInit = async {
                getRecommendations(certonaParams)
            }.await()

            // One account lookup serves both the login flag and the email.
            val account = accountUseCase.getAccountInfo()
            val isUserLoggedIn = account?.isUserLoggedIn ?: false
            _isSignedIn.value = isUserLoggedIn
            val pushMessageState = pushNotificationMessageUseCase.currentState
            val personalInfo = personalizationService.getPersonalizationInformation()
            val userFirstname = personalInfo.customer.firstName
            val userEmail = account?.userEmail
            val certona = getCertonaData(certonaParams, certonaSectionInit)
            initWithSource(
                source = PlaceOrderComposedWithNewData(
                    placeOrder = placeOrder,
                    isSignedIn = isUserLoggedIn,
                    pushNotificationMessageState = pushMessageState,
                    userName = userFirstname,
                    userEmail = userEmail,
                    certona = certona
                )
            )
        }
    }

    /**
     * Both RecommendationsRequestParams and Scheme are returned as CertonaData, so the flag only
     * chooses which one the mapper receives. A null scheme passes through as null.
     */
    private fun getCertonaData(
        params: RecommendationsRequestParams,
        scheme: Scheme?
    ): CertonaData? {
        val isCarouselComposeEnabled =
            certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledOrderConfirmation()
        return if (isCarouselComposeEnabled) {
            params
        } else {
            scheme
        }
    }

    /**
     * Uses the same ";" joining as the checkout variant, but takes brand from each product's
     * category field and the transaction id from the placed order.
     */
    private fun getRecommendationParamsForPlaceOrder(placeOrder: CheckoutPlaceOrder): RecommendationsRequestParams {
        return RecommendationsRequestParams(
            itemId = placeOrder.productsAnalytics.joinToString(";") { it.productId },
            brand = placeOrder.productsAnalytics.joinToString(";") { it.category },
            quantity = placeOrder.productsAnalytics.joinToString(";") { it.quantity.toString() },
            price = placeOrder.productsAnalytics.joinToString(";") { it.price.toString() },
            total = placeOrder.orderSummary.total.toString(),
            transactionId = placeOrder.id
        )
    }

    /**
     * Every screen update goes through here: it stores the source, maps it to items, and then
     * marks the value-center API call as needed.
     */
    private fun initWithSource(
        source: OrderConfirmationData
    ) {
        currentSource = source
        // Assigning value directly requires the main thread, and all callers run on viewModelScope
        // or come from the UI.
        _onOrderDataReady.value = orderConfirmationUiMapper.toOrderConfirmationItemList(source)
        valueCenterFlagUseCase.markApiNeedsToBeCalled()
    }

    /**
     * Only the two composed source types carry joinNowState. Any other OrderConfirmationData is
     * republished unchanged, though the stored field still records the new state.
     */
    fun reloadOrderConfirmationAfterSignIn(joinNowState: OrderConfirmationJoinNowStates) {
        this.joinNowState = joinNowState
        val source =
            when (
                val source = currentSource
            ) {
                is PlaceOrderComposedWithNewData -> {
                    source.copy(joinNowState = joinNowState)
                }
                is CheckoutComposedWithNewData -> {
                    source.copy(joinNowState = joinNowState)
                }
                else -> {
                    source
                }
            }

        // initWithSource assigns currentSource again, so this line repeats that assignment.
        currentSource = source
        initWithSource(source)
    }

    /**
     * Rebuilds the screen only when the use case reports that its state changed. Otherwise nothing
     * is republished.
     */
    fun updatePushNotificationsMessageStateIfRequired() {
        val isUpdated = pushNotificationMessageUseCase.updateState()

        if (isUpdated) {
            // The new state is read after updateState, so the copy reflects the updated value.
            val pushMessageState = pushNotificationMessageUseCase.currentState
            val source =
                when (
                    val source = currentSource
                ) {
                    is PlaceOrderComposedWithNewData -> {
                        source.copy(pushNotificationMessageState = pushMessageState)
                    }
                    is CheckoutComposedWithNewData -> {
                        source.copy(pushNotificationMessageState = pushMessageState)
                    }
                    else -> {
                        source
                    }
                }

            currentSource = source
            initWithSource(source)
        }
    }

    /**
     * Returns the first scheme of the last successful emission from the flow. Failure emissions
     * are ignored, and the result stays null if no Success arrives.
     */
    private suspend fun getRecommendations(
        certonaSectionParams: RecommendationsRequestParams
    ): Scheme? {
        var certonaSection: Scheme? = null
        // Flag lookup scoped to the order confirmation placement, passed through to the use case.
        val inHouseProductRecommendationContent =
            productRecommendationFeatureFlagHelper
                .isInHouseProductRecommendationVariableEnabled("_orderconfirmation")
        // with exposes the params' fields by name, so the positional call below maps each field in
        // order. The extra brand short name and brand prefix come from the current brand.
        with(certonaSectionParams) {
            getOrderConfirmationRecommendationsUseCase.getRecommendations(
                getCustomerId(),
                itemId,
                brand,
                currentBrand.brandShortName,
                quantity,
                price,
                total,
                transactionId,
                BrandManager.INSTANCE.getCurrentBrandPrefix(),
                inHouseProductRecommendationContent
            ).collect { result ->
                when (result) {
                    is Success -> {
                        // An empty scheme list in a successful response gives null here.
                        certonaSection = result.value.resonance.schemes.firstOrNull()
                    }
                    is Failure -> {
                    }
                }
            }
        }

        return certonaSection
    }

    /**
     * Picks the order lookup page by matching the current brand code against three known brand
     * codes, and any other code gets the default page.
     */
    fun getUrlOrderLookup(): String {
        return when (currentBrand.brandCode) {
            Brand.BananaRepublic.brandCode -> {
                "https://secure-brand1.store.example/my-account/order-lookup"
            }
            Brand.OldNavy.brandCode -> {
                "https://secure-brand2.store.example/my-account/order-lookup"
            }
            Brand.Athleta.brandCode -> {
                "https://secure-brand3.store.example/my-account/order-lookup"
            }
            else -> {
                "https://secure-main.store.example/my-account/order-lookup"
            }
        }
    }

    /**
     * Runs asynchronously, so callers see the result only through isSignedIn later on.
     */
    fun getUserLoggedInStatus() {
        viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()
            val isUserLoggedIn = account?.isUserLoggedIn ?: false
            _isSignedIn.value = isUserLoggedIn
        }
    }

    /**
     * Prefers the id derived from the deeplink value. If that is empty it falls back to the
     * session's unknown shopper id, and the result is an empty string when both are missing.
     */
    suspend fun getCustomerId(): String {
        var customerId = accountUseCase.getCustomerIdFromDeeplinkOrEmpty(customerIdFromDeeplink)
        if (customerId.isEmpty()) {
            customerId = sessionServiceManager.getUnknownShopperId().orEmpty()
        }
        return customerId
    }

    /**
     * Sealed so that observers can handle navigation targets exhaustively.
     */
    sealed class Navigation {
        data class NavigateToStoreDetailsSheet(val storeListItem: StoreListItemModel.StoreListItem) : Navigation()
    }
    /**
     * Looks up only the cached store for this id, and silently does nothing if the store is not
     * cached or the mapper yields no list item.
     */
    fun onStoreDetailsTapped(storeId: String) {
        viewModelScope.launch {
            val stores = storeUseCase.getCachedStores(listOf(storeId)).values.firstOrNull()
                ?: return@launch
            // The mapper is given a single store, no selected store, an empty extra list and
            // false, and only the first resulting item is used.
            val storeListItem = storeUiMapper.getStoreListItem(listOf(stores), null, emptyList(), false).firstOrNull()
                ?: return@launch
            _navigation.value = Navigation.NavigateToStoreDetailsSheet(storeListItem)
        }
    }

    /**
     * Converts the parcelable form back into the domain model that initWithPlaceOrder accepts.
     */
    fun getPlaceOrder(
        checkoutPlaceOrderParcelable: CheckoutPlaceOrderParcelable
    ): CheckoutPlaceOrder {
        return checkoutPlaceOrderParcelableMapper.toCheckoutPlaceOrder(checkoutPlaceOrderParcelable)
    }
}
