/*
 * Tracks which payment method the shopper picked on this device by passing set and clear calls
 * straight to the injected preferences store. Each vendor check compares the stored id with a
 * fixed vendor item id. Every check reads the preference again through a private getter, so a set
 * or clear takes effect on the very next check without any cached copy.
 */
package com.valvirex.velmedex.framework.home.buy.payment.list

import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.preferences.PaymentMethodSelectorSelectedIdPreferences
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper

class LocalSelectedPaymentMethodIdUseCaseImpl(
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val paymentMethodSelectorSelectedIdPreferences: PaymentMethodSelectorSelectedIdPreferences
) : LocalSelectedPaymentMethodIdUseCase {

    override fun setLocalSelectedPaymentMethodId(id: String) {
        paymentMethodSelectorSelectedIdPreferences.setSelectedPaymentMethodId(id)
    }

    override fun clearLocalSelectedPaymentMethodId() {
        paymentMethodSelectorSelectedIdPreferences.clearSelectedPaymentMethodId()
    }

    override fun isPayPalLocallySelected(): Boolean {
        return localSelectedPaymentMethodId == "PAY_PAL_VENDOR_ITEM_ID"
    }

    /**
     * Read on every access; when nothing is stored the value is null, so PayPal, Afterpay and
     * Klarna checks all return false.
     */
    private val localSelectedPaymentMethodId: String?
        get() = paymentMethodSelectorSelectedIdPreferences.getSelectedPaymentMethodId()

    override fun isAfterpayLocallySelected(): Boolean {
        return localSelectedPaymentMethodId == "AFTERPAY_VENDOR_ITEM_ID"
    }

    override fun isKlarnaLocallySelected(): Boolean {
        return localSelectedPaymentMethodId == "KLARNA_VENDOR_ITEM_ID"
    }
}
