/*
 * Backs the accelerated checkout review step. It tracks the chosen shipping method, builds the
 * savings calculator item, picks how the payment method is shown on review, and turns PayPal,
 * Klarna or Afterpay results into digital-wallet requests passed to placeOrder. Shipping state
 * lives in _onShippingMethodSelected, which the default setter writes and
 * currentShippingMethodInfo reads. The savings item comes from two flows collected one after the
 * other: legal text first, then calculator data, merged into one UI item.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.BillingAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.ShippingMethodInfo
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.payment.vendors.providers.afterpay.result.AfterpayResponse
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse

class MelteNexViewModel(
    private val payPalPaymentUiMapper: PayPalPaymentUiMapperImpl,
    private val savingCalculatorUseCase: GetSavingCalculatorUseCase,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
) : ViewModel(), ErrorTriggerViewModel, PlaceOrder, BeltatoTracking {

    /**
     * Internal, so the screen can observe it. It is also the only store behind
     * currentShippingMethodInfo.
     */
    internal val _onShippingMethodSelected = SingleLiveData<ShippingMethodInfo>()

    private fun setShippingMethodInfoDefault(shippingMethods: List<ShippingMethod>?) {
        // Only the first method flagged selected is used. A null list or one with no selected
        // entry leaves the current value unchanged.
        shippingMethods?.find { it.selected }?.let {
            _onShippingMethodSelected.value = ShippingMethodInfo(
                id = it.id,
                type = it.typeId
            )
        }
    }

    /**
     * Reads the latest stored value, so it stays null until a shipping method has been set.
     */
    val currentShippingMethodInfo: ShippingMethodInfo?
        get() = _onShippingMethodSelected.value

    private suspend fun getSavingsCalculator(): MyBagUIModel.MyBagUISavingsCalculatorItem? =
        if (walletFeatureFlagsHelper.isSavingsCalculatorEnabled()) {
            // Reassigned inside collect, which suspends until the flow completes. The last
            // successful emission therefore wins, and failures alone leave it null.
            var model: MyBagUIModel.MyBagUISavingsCalculatorItem? = null
            // Legal text is loaded before the calculator flow so it can be copied into the mapped
            // item.
            val savingsLegalDetails = getLegalDetailsFromAms()
            // Employee status falls back to false when personalization info is absent.
            savingCalculatorUseCase.getSavingCalculator(personalizationInfo.value?.isEmployee ?: false).collect { result ->
                result.onSuccess {
                    val savingCalculatorMyBagMapper = SavingCalculatorMyBagMapperProvider.get()
                    // copy keeps every mapped promocard field and replaces only the legal content,
                    // which may be null.
                    model = savingCalculatorMyBagMapper.mapToUI(it.promocard).copy(savingCalculatorLegalContent = savingsLegalDetails)
                }
            }
            model
        } else {
            null
        }

    private suspend fun getLegalDetailsFromAms(): String? {
        var legalDetails: String? = null
        // Same pattern as the calculator: failures are ignored, the last successful emission wins,
        // and the result is null if none succeeds.
        amsKeyValueLocalContentUseCase.getLocalContent(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS).collect { result ->
            result.onSuccess {
                legalDetails = it.data.content
            }
        }
        return legalDetails
    }

    private fun getReviewModeType(
        isPayPal: Boolean,
        isAfterpay: Boolean,
        isKlarna: Boolean,
        payPalLauncher: Boolean,
        afterpayLauncher: Boolean,
        klarnaLauncher: Boolean
    ): ReviewPaymentMethodType {
        return when {
            // With no vendor flag set, the result is credit card and the launcher flags are never
            // looked at.
            !isPayPal && !isAfterpay && !isKlarna -> ReviewPaymentMethodType.CreditCard
            else -> {
                // The error message id reaches every vendor branch, while paymentMode is used only
                // by Vendor.
                val (paymentMode, mapperErrorMessageId) = this.determinePaymentVendorDetails(
                    isPayPal, isKlarna
                )

                // Launchers are checked in fixed order: PayPal, then Afterpay, then Klarna. For
                // example, afterpayLauncher and klarnaLauncher both true gives AfterpayFlow. With
                // no launcher set, Vendor carries the edit mode.
                when {
                    payPalLauncher -> ReviewPaymentMethodType.PayPalFlow(mapperErrorMessageId)
                    afterpayLauncher -> ReviewPaymentMethodType.AfterpayFlow(mapperErrorMessageId)
                    klarnaLauncher -> ReviewPaymentMethodType.KlarnaFlow(mapperErrorMessageId)
                    else -> ReviewPaymentMethodType.Vendor(paymentMode, mapperErrorMessageId)
                }
            }
        }
    }

    private fun determinePaymentVendorDetails(
        isPayPal: Boolean,
        isKlarna: Boolean
    ): Pair<PaymentMode, Int> =
        when {
            isPayPal -> PaymentMode.PAYMENT_PAY_PAL_EDIT_MODE to payPalPaymentUiMapper.getErrorMessageResource()
            isKlarna -> PaymentMode.PAYMENT_KLARNA_EDIT_MODE to com.valvirex.velmedex.R.string.text_place_order_popup_error_klarna_body
            else -> PaymentMode.PAYMENT_AFTERPAY_EDIT_MODE to com.valvirex.velmedex.R.string.text_place_order_popup_error_afterpay_body
        }

    /**
     * PayPal supplies the order identifier, payment nonce, device data and billing address from
     * its own draft order.
     */
    fun placePaypalOrder(payPalDraftOrder: PayPalDraftOrder) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.PaypalDigitalWalletRequest(
                digitalWalletOrderIdentifier = payPalDraftOrder.orderIdentifier,
                paymentNonce = payPalDraftOrder.billingInfo.nonce,
                deviceData = payPalDraftOrder.billingInfo.deviceData,
                selectedBillingAddress = getBillingAddressFromPaypal(payPalDraftOrder.billingInfo.address)
            ))
    }

    /**
     * The Klarna authorization token acts as the order identifier. Billing comes from the
     * checkout, not from the vendor response.
     */
    fun placeKlarnaOrder(klarnaResponse: KlarnaResponse, checkout: Checkout) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.KlarnaDigitalWalletRequest(
                digitalWalletOrderIdentifier = klarnaResponse.authorizationToken,
                selectedBillingAddress = getBillingAddressFromCheckout(checkout)
            ))
    }

    /**
     * Like Klarna, billing comes from the checkout, and only the token is taken from the Afterpay
     * response.
     */
    fun placeAfterpayOrder(afterpayResponse: AfterpayResponse, checkout: Checkout) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.AfterpayDigitalWalletRequest(
                digitalWalletOrderIdentifier = afterpayResponse.afterpayToken ?: "",
                selectedBillingAddress = getBillingAddressFromCheckout(checkout)
            ))
    }

    /**
     * Copies the PayPal address field by field, renaming state to province and zip to postcode.
     */
    private fun getBillingAddressFromPaypal(address: Address): BillingAddress = BillingAddress(
        firstName = address.firstName,
        lastName = address.lastName,
        address1 = address.address1,
        city = address.city,
        province = address.state,
        country = address.country,
        postcode = address.zip,
        phone = address.phone ?: ""
    )


}
