/*
 * Backs the accelerated checkout review screen. It applies or removes loyalty reward points
 * through the use case flows and publishes start, result and completion events to LiveData. After
 * each successful call it replaces the cached Checkout and republishes the order summary. It also
 * reports a placed order's purchases to SoldeLio one brand at a time, switching the global
 * client's brand key before each report. checkoutInfo must already hold a checkout before points
 * or UPS calls run, because reading an unset lateinit throws.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.app.Application
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.constructor.io.SoldeLioManagerImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.checkout.headers.CheckoutHeaderProviderImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import io.constructor.core.SoldeLio
import io.constructor.data.model.purchase.PurchaseItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.framework.utils.brandShortName

class MelteNexViewModel(
    private val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase,
    private val bagEventsAnalytics: BagEventsAnalytics,
    private val upsUseCase: UPSUseCase,
    private val headerProvider: HeaderProvider,
    private val redeemPointsUseCase: RedeemPointsUseCase,
    private val currentBrand: Brand
) : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Receives Success with the latest checkout after every successful redeem or remove, so the
     * summary reflects the new totals.
     */
    private val _orderSummaryResult = MutableLiveData<OrderSummaryResult>()

    /**
     * Carries the redeem flow's events: a start marker, each emitted result, then a completion
     * marker.
     */
    private val _redeemPointsInfo = MediatorLiveData<TransactionResult>()

    /**
     * Same event sequence as the redeem stream, but for point removal, so the two operations can
     * be observed separately.
     */
    private val _removePointsInfo = MediatorLiveData<TransactionResult>()

    /**
     * Latest checkout known here; read for customer loyalty data and UPS eligibility and
     * overwritten only in success branches.
     */
    private lateinit var checkoutInfo: Checkout

    /**
     * Only products whose category equals a brand short name are reported; any other category
     * falls into no group and is dropped. Each non-empty group sends the full order total and
     * order id, so an order with two Gap items and one Old Navy item yields two trackPurchase
     * calls with the same total.
     */
    fun executeTrackSoldeLioPurchase(
        checkoutPlaceOrder: CheckoutPlaceOrder,
        checkout: Checkout,
        context: Context,
        soldeLioManagerImpl: SoldeLioManagerImpl
    ) {
        // Converts each matching analytics row into a PurchaseItem of style id, product id and
        // quantity.
        val gapItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.GAP.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val oldNavyItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.OldNavy.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val bananaItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.BananaRepublic.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val athletaItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.Athleta.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }

        // The brand key must be set before trackPurchase, since SoldeLio is called statically
        // and reports under whatever key was last initialized.
        if (gapItems.isNotEmpty()) {
            initializeSoldeLioByBrand(context, soldeLioManagerImpl, Brand.GAP)
            SoldeLio.trackPurchase(
                gapItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (oldNavyItems.isNotEmpty()) {
            initializeSoldeLioByBrand(context, soldeLioManagerImpl, Brand.OldNavy)
            SoldeLio.trackPurchase(
                oldNavyItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (bananaItems.isNotEmpty()) {
            initializeSoldeLioByBrand(context, soldeLioManagerImpl, Brand.BananaRepublic)
            SoldeLio.trackPurchase(
                bananaItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (athletaItems.isNotEmpty()) {
            initializeSoldeLioByBrand(context, soldeLioManagerImpl, Brand.Athleta)
            SoldeLio.trackPurchase(
                athletaItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        //Restore Brand after tracking
        initializeSoldeLioByBrand(context, soldeLioManagerImpl, currentBrand)
    }

    /**
     * Reinitializes the shared SoldeLio client with the application context and the brand's
     * key from BrandManager.
     */
    private fun initializeSoldeLioByBrand(
        context: Context,
        soldeLioManagerImpl: SoldeLioManagerImpl,
        brand: Brand
    ) {
        val currentEnvApplication = context.applicationContext as Application
        soldeLioManagerImpl.initializeSoldeLio(
            application = currentEnvApplication,
            bKey = BrandManager.INSTANCE.getSoldeLioBKeyByBrand(brand)
        )
    }

    /**
     * A null item sends zero amount and zero points through orZero, and missing loyalty tier or
     * event type become empty strings.
     */
    fun redeemRewardPoints(item: PointsConversionItem?) {
        viewModelScope.launch {
            redeemPointsUseCase.redeemPoints(
                headers = getHeaders(),
                points = RedeemPoints(
                    amount = item?.amount.orZero(),
                    points = item?.points.orZero(),
                    loyaltyTier = checkoutInfo.customer?.loyaltyTier ?: "",
                    loyaltyEventType = checkoutInfo.customer?.loyaltyEventType ?: "",
                    reasonCode = checkoutInfo.customer?.reasonCode.toString()
                )
            ).onStart {
                // Emitted before the use case produces anything, so observers can show progress
                // first.
                _redeemPointsInfo.value = RedeemPointsStart(true)
            }.onCompletion {
                // Runs whether the flow finishes normally or with an error, so observers always
                // receive an end marker.
                _redeemPointsInfo.value = RedeemPointsCompletion(true)
            }.collect { result ->
                _redeemPointsInfo.value = if (result is RedeemPointsSuccess) {
                    // Stored before mapping so RedeemRequestMapper builds the request from the
                    // updated checkout rather than the old one.
                    checkoutInfo = result.checkout
                    RedeemPointsSuccess(
                        checkout = result.checkout,
                        redeemRequest = RedeemRequestMapper.transform(
                            item,
                            checkout = checkoutInfo
                        )
                    ).also { _orderSummaryResult.value = OrderSummaryResult.Success(checkoutInfo) }
                } else {
                    // Any non-success result is forwarded unchanged for the observer to handle.
                    result
                }
            }
        }
    }

    /**
     * Mirrors redeemRewardPoints without an item, so the mapper builds the request from the
     * checkout alone.
     */
    fun removeRewardPoints() {
        viewModelScope.launch {
            redeemPointsUseCase.removePoints(
                headers = getHeaders()
            ).onStart {
                _removePointsInfo.value = RedeemPointsStart(true)
            }.onCompletion {
                _removePointsInfo.value = RedeemPointsCompletion(true)
            }.collect { result ->
                _removePointsInfo.value = if (result is RedeemPointsSuccess) {
                    // Updating the cache first keeps later UPS checks and redeems in line with the
                    // points-free checkout.
                    checkoutInfo = result.checkout
                    _orderSummaryResult.value = OrderSummaryResult.Success(checkoutInfo)
                    RedeemPointsSuccess(
                        checkout = result.checkout,
                        redeemRequest = RedeemRequestMapper.transform(
                            checkout = checkoutInfo
                        )
                    ).also { _orderSummaryResult.value = OrderSummaryResult.Success(checkoutInfo) }
                } else {
                    // Failures and other non-success results pass through unchanged.
                    result
                }
            }
        }
    }

    /**
     * For CheckoutHeaderProviderImpl, an x-associate flag is added to its headers; Map plus
     * replaces any existing entry with that key.
     */
    private suspend fun getHeaders(): Map<String, Any> {
        return if (headerProvider is CheckoutHeaderProviderImpl) {
            // Checkout headers also report whether the shopper is an employee
            val isAssociate = personalizationInfo.value?.isEmployee == true
            (headerProvider as CheckoutHeaderProviderImpl).getHeaders() + ("x-associate" to isAssociate)
        } else {
            // Any other provider's headers are used as returned, without the associate flag.
            headerProvider.getHeaders()
        }
    }

    /**
     * Launched in viewModelScope, so the analytics call is cancelled if the ViewModel is cleared
     * first.
     */
    fun trackApplyCreditCardTappedAnalytics(savingsAmount: String, preApproved: Boolean) {
        viewModelScope.launch {
            bagEventsAnalytics.trackAppliedCreditCardTapped(savingsAmount, preApproved)
        }
    }

    /**
     * The stored preference is read only when UPS location is enabled for the cached checkout;
     * otherwise the message state is always false.
     */
    fun getUPSMessageState(): Boolean {
        if (upsUseCase.isUPSLocationEnabled(checkoutInfo)) {
            return checkoutUPSMessagePreferenceUseCase.getUPSMessageState()
        }
        return false
    }
}
