/*
 * Defines a view model that holds two closed sets of UI states: one for the main action button's
 * variant, label and enabled flag, and one for how the selected payment method is shown. Because
 * both are sealed, a `when` over either can be exhaustive without an else branch.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder

class MelteNexViewModel : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Each variant declares its own text and active flag, so code must branch on the subtype to
     * read them.
     */
    sealed class PlaceOrderButtonState {
        data class AddPickupButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class AddShippingButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class AddPaymentButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class PlaceOrderButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        /**
         * Only this variant adds an icon, passed as a drawable resource id.
         */
        data class PlaceOrderVendorButton(
            val buttonText: String,
            @DrawableRes
            val rightIcon: Int,
            val isActive: Boolean,
        ) :
            PlaceOrderButtonState()
    }

    /**
     * Vendor pairs a PaymentMode with a string resource id; CreditCard has no data, so a single
     * shared instance stands for it.
     */
    sealed class ReviewPaymentMethodType {
        data class Vendor(
            val paymentVendorMode: PaymentMode,
            @StringRes
            val mainMessageResource: Int
        ) : ReviewPaymentMethodType()

        data class PayPalFlow(@StringRes val mainMessageResource: Int) : ReviewPaymentMethodType()

        data class KlarnaFlow(@StringRes val mainMessageResource: Int) : ReviewPaymentMethodType()

        data class AfterpayFlow(@StringRes val mainMessageResource: Int) :
            ReviewPaymentMethodType()

        data object CreditCard : ReviewPaymentMethodType()
    }

}
