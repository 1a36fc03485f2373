/*
 * Maps the checkout and store parcelables handed to this screen into domain models, records which
 * pay-later or wallet vendor is already applied, and publishes both together for the UI.
 * Construction starts the work at once. Both mappings run concurrently in viewModelScope. The
 * mapped checkout then picks the stored vendor, the combined info is posted, and the checkout
 * analytics events fire. Error handling and checkout analytics are delegated to helper
 * implementations that share the same analytics service.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.extensions.isAfterpayApplied
import com.valvirex.velmedex.domain.extensions.isKlarnaApplied
import com.valvirex.velmedex.domain.extensions.isPayPalApplied
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.presentation.error.ErrorHandlerImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckoutInternalViewModel(
    private val checkoutParcelableMapper: CheckoutParcelableMapper,
    private val storesInfoParcelableMapper: SimpleStoreInfoParcelableMapper,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    sessionServiceManager: SessionServiceManager,
    checkoutParcelable: CheckoutParcelable,
    storesInfoParcelable: SimpleStoreInfoParcelable,
    analyticsService: AnalyticsService,
) : ViewModel(), ErrorHandler by ErrorHandlerImpl(
    analyticsService,
    sessionServiceManager
), CheckoutEventsAnalytics by CheckoutEventsAnalyticsImpl(analyticsService) {

    /**
     * Pairs the mapped checkout with store details keyed by String, so observers receive both in a
     * single emission.
     */
    data class CheckoutInfo(
        val checkout: Checkout,
        val storeInfoMap: Map<String, PickupType.SimpleStoreInfo>
    )

    /**
     * Stays empty until both mappings finish. It is then set once per ViewModel instance from the
     * launched coroutine.
     */
    private val _onInfoReady = MutableLiveData<CheckoutInfo>()
    val onInfoReady: LiveData<CheckoutInfo>
        get() = _onInfoReady

    init {
        initViewModelData(checkoutParcelable, storesInfoParcelable)
    }

    private fun initViewModelData(checkoutParcelable: CheckoutParcelable, storesInfoParcelable: SimpleStoreInfoParcelable) {
        viewModelScope.launch {
                // Both async blocks start before either await, so the two mappings can overlap. If
                // either throws, the launch is cancelled and nothing is posted.
                val checkoutAsync = async { checkoutParcelableMapper.toCheckout(checkoutParcelable) }
                val storeInfoAsync = async { storesInfoParcelableMapper.toSimpleStoreInfo(storesInfoParcelable) }
                val checkout = checkoutAsync.await()
                // The vendor id is stored before onInfoReady is posted, so observers reacting to
                // the emission already see the local selection.
                setSelectedVendorIdForPaymentMethodsSelector(checkout.isPayPalApplied(), checkout.isAfterpayApplied(), checkout.isKlarnaApplied())
                _onInfoReady.value = CheckoutInfo(
                    checkout,
                    storeInfoAsync.await()
                )
            // Tracking runs only after the info is posted, and it is skipped entirely if a mapping
            // throws.
            trackCheckoutStarted(checkout, signedInStatusUseCase)
                trackCheckoutTypeSelected(signedInStatusUseCase)
        }
    }

    /**
     * Checks the vendors in a fixed priority of PayPal, then Afterpay, then Klarna. For example,
     * if PayPal and Klarna are both applied, only the PayPal id is stored. If none is applied,
     * nothing is written and any earlier stored id is left as it was.
     */
    private fun setSelectedVendorIdForPaymentMethodsSelector(isPayPalApplied: Boolean, isAfterpayApplied: Boolean, isKlarnaApplied: Boolean) {
        if (isPayPalApplied) {
            localSelectedPaymentMethodIdUseCase.setLocalSelectedPaymentMethodId("PAY_PAL_VENDOR_ITEM_ID")
        } else if (isAfterpayApplied) {
            localSelectedPaymentMethodIdUseCase.setLocalSelectedPaymentMethodId("AFTERPAY_VENDOR_ITEM_ID")
        } else if (isKlarnaApplied) {
            localSelectedPaymentMethodIdUseCase.setLocalSelectedPaymentMethodId("KLARNA_VENDOR_ITEM_ID")
        }
    }
}
