package com.valvirex.velmedex.presentation.shared

import app.ams.CardAcquisitionAmsUseCase
import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import presentation.shared.CartActions
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.PromoCard
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mapper.CardPromoUiMapper
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.wallet2.WalletUseCase

open class BagSharedViewModel(
    private val walletUseCase: WalletUseCase,
    private val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase,
    private val cardPromoUiMapper: CardPromoUiMapper,
    private val cardPromoUseCase: CardPromoUseCase,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val newRelicTracker: NewRelicTracker,
    private val sessionManager: SessionManager,
    private val savedStateHandle: SavedStateHandle,
    private val cartRepository: CartRepository
) : BaseViewModel(), CartActions {

    /** LiveData for cart data, sourced from the centralized repository. */
    val cartLiveData: LiveData<CartData?> = cartRepository.cartData.asLiveData(viewModelScope.coroutineContext)

    /** LiveData for updates on the user's wallet information. */
    private val walletLiveData = savedStateHandle.getLiveData<Wallet?>("walletLiveData")

    /** Bag events such as snackbars or navigation. */
    private val _bagEvents = MutableLiveData<BagEvent>()

    /** Loading state of the add to cart request. */
    private val _addToCartLoading = MutableLiveData<Boolean>()

    /** Informative message returned by the cart after an item was added. */
    private val _informativeMessage = MutableLiveData<String?>()

    /** Generic add to cart error. */
    private val _addToCartError = MutableLiveData<Boolean>()

    /** Specific add to cart error message returned by the service. */
    private val _addToCartErrorMessage = MutableLiveData<String?>()

    private var isCartRefreshPending = true

    /**
     * Adds an item to the cart and handles the result.
     *
     * @param body The [AddToCartBody] containing the details of the item to be added.
     * @param eventOrigin Where the user was before initiating the add to cart action.
     */
    override fun addToCart(body: AddToCartBody, eventOrigin: String, imageUrl: String, productName: String) {
        viewModelScope.launch {
            cartRepository.addToCart(body)
                .onStart {
                    _addToCartLoading.value = true
                }
                .catch {
                    // A thrown exception becomes an AddToBagFailed event instead of a Failure
                    // result.
                    _bagEvents.value = BagEvent.AddToBagFailed(productName, body.quantity)
                    _addToCartLoading.value = false
                }
                .collect { result ->
                    handleResult(result, onRetry = { addToCart(body, eventOrigin) })
                    if (result is Success) {
                        onItemAddedToBag(productName)
                        newRelicTracker.track(AnalyticsEvent.NewRelicEvent("Add to Bag click", "add to cart success"))
                        // Only the first cart message is considered, and only when it is the
                        // informative blue type.
                        val cartMessage = result.value.cartMessages.firstOrNull()
                        if (cartMessage != null) {
                            if (cartMessage.type == BannerMessageType.INFORMATIVE_BLUE.value) {
                                _informativeMessage.value = cartMessage.message
                            }
                        }
                    } else if (result is Failure) {
                        val error = result.error
                        // An auth failure shows the error with getCartInfo as the retry. It then
                        // still records the generic failure and sets _addToCartError, because it
                        // is not an HttpError.
                        if (error is AuthError.AuthenticationNeeded) {
                            showError(error, ::getCartInfo)
                            newRelicTracker.track(
                                AnalyticsEvent.NewRelicEvent("Add to Bag click", "add to cart session failure")
                            )
                        }
                        newRelicTracker.track(AnalyticsEvent.NewRelicEvent("Add to Bag click", "add to cart failure"))
                        // Only a 400 with code 1029 or 1032 exposes the service message. Every
                        // other failure sets the generic flag.
                        if (error is AuthError.HttpError && error.statusCode == 400) {
                            // 1029 and 1032 carry a message that is shown to the user
                            if (error.errorCode != 1032 && error.errorCode != 1029) {
                                _addToCartError.value = true
                            } else {
                                _addToCartErrorMessage.value = error.message
                            }
                        } else {
                            _addToCartError.value = true
                        }
                    }
                }
        }
    }

    /**
     * Resolves the user's wallet, applies the available rewards points and adds the savings calculator.
     */
    private suspend fun updateWithPromoCodeSectionAndSavingsCalculator(cartData: CartData): CartData {
        var updatedCartData = cartData
        // flowOf emits a single value, so the collect block runs exactly once per call.
        flowOf(walletLiveData.value)
            .map { wallet ->
                wallet ?: if (isAuthenticated()) {
                    when (val result = walletUseCase.getWalletInformation()) {
                        is Success -> result.value
                        else -> null
                    }
                } else {
                    null
                }
            }
            .collect { wallet ->
                if (isAuthenticated()) {
                    loadUserRewards()
                }
                // Caching the wallet in saved state lets later calls, and a recreated process,
                // skip the fetch.
                walletLiveData.value = wallet
                updatedCartData = applyRewardsPointFor(cartData, wallet?.mtl?.tierStatus?.activePointsAmount)
                updatedCartData = addSavingsCalculator(updatedCartData, wallet)
            }
        return updatedCartData
    }

    /** Adds the card promo to the cart and refreshes the cart when its SKUs changed. */
    private suspend fun addSavingsCalculator(cartData: CartData, wallet: Wallet?): CartData {
        // This reads the total that already includes rewards points, so applyRewardsPointFor must
        // run before this method.
        val total = cartData.totalWithRewardsPoints
        cardPromoUseCase.getCardPromo().collect { result ->
            if (result !is Success) {
                // A non-success promo result leaves the cart unchanged and skips the SKU refresh
                // check.
                return@collect
            }
            val acquisitionCode = cardAcquisitionAmsUseCase.getCardAcquisitionCode()
            val acquisitionLink = cardAcquisitionAmsUseCase.getCardAcquisitionLink()
            val item = cardPromoUiMapper.mapCardPromo(
                result.value,
                wallet?.user?.firstName,
                acquisitionCode,
                acquisitionLink,
                total
            )
            if (item != null) {
                // This mutates the passed cart in place, and the same instance is returned.
                cartData.promoCard = PromoCard(
                    item.promotionDescription,
                    item.cardImg,
                    item.legalDetails,
                    item.total,
                    item.savingsWithCard,
                    item.totalWithCard,
                    item.isPreApproved,
                    item.backgroundCTA,
                    item.brand
                )
            }
            val skuIds = ArrayList<String?>()
            for (cartItem in cartData.cartItems) {
                skuIds.add(cartItem.sku.id)
            }
            // Refreshes only when the flag is on and the SKUs differ from the observed cart. The
            // pending flag is cleared before getCartInfo runs.
            if (bagFeatureFlagsHelper.isCartRefreshRequired && hasDuplicateSkusFor(skuIds)) {
                isCartRefreshPending = false
                getCartInfo(true)
            }
        }
        return cartData
    }

    private suspend fun isAuthenticated(): Boolean = sessionManager.isUserLoggedIn()

    private suspend fun loadUserRewards() {
        walletUseCase.getRewards()
    }

    private fun onItemAddedToBag(productName: String) {
        _bagEvents.value = BagEvent.ItemAddedToBag(productName)
    }

    /**
     * Calculates if the SKUs of the current cart differ from the given ones.
     * @param sku The list of SKUs to compare.
     * @return True when the cart has to be refreshed.
     */
    private fun hasDuplicateSkusFor(sku: List<String?>): Boolean {
        // Requires cartLiveData to already hold a cart.
        val containsAllSku =
            cartLiveData.value!!.hasSameSku(sku) // Are all present sku in the cart?
        // True when the counts differ or any SKU is missing. For example, 3 SKUs against a
        // totalSkuCount of 2 returns true.
        return sku.size != cartLiveData.value!!.totalSkuCount // is the number of skus the same?
            || !containsAllSku
    }

    private fun applyRewardsPointFor(cartData: CartData, activePoints: Double?): CartData {
        // Points are stored in hundredths of a currency unit and are capped at the cart total. For
        // example, 2500 points give 25.0; with a total of 18.0 only 18.0 applies, so the discount
        // is 1800 and the total with points is 0.0.
        val applicablePoints = getApplicablePoints(cartData.total, (activePoints ?: 0.0) / 100.0)
        // toInt truncates, so a fractional hundredth is dropped rather than rounded.
        val discountRewardPoints = (applicablePoints * 100).toInt()
        // Any nonzero discount marks the cart as having pending rewards points, including when the
        // wallet is null, because then the points count as 0.0.
        cartData.pendingRewardsPoints = discountRewardPoints != 0
        cartData.totalWithRewardsPoints = CurrencyUtils.formatCurrency(cartData.total - applicablePoints)
        cartData.applicableRewardsPoints = discountRewardPoints
        return cartData
    }

    private fun getApplicablePoints(total: Double, points: Double): Double {
        return if (total < points) {
            total
        } else {
            points
        }
    }
}
