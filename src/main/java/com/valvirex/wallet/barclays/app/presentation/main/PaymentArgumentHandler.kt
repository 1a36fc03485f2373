/*
 * Turns the payment arguments of a Bundle, together with the brand passed to invoke, into a call
 * that opens the payment screen on the activity at the destination those values select.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import android.os.Bundle
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import app.extensions.firstNonNull
import app.navigation.ViewIds

class PaymentArgumentHandler(
    private val arguments: Bundle?,
    private val activity: MainActivity,
    private val environment: BarclaysEnvironment,
) : (String?) -> Unit {
    override fun invoke(brand: String?) {
        val cardId = arguments?.getString("ARG_KEY_CARD_ID")
        val savedBrand = arguments?.getString("ARG_KEY_BRAND")
        val withAutomaticPayments =
            firstNonNull(arguments?.getBoolean("AUTOMATIC_PAYMENTS_ENABLED_ARGUMENT"), false)
        val makePayment = arguments?.getString("MAKE_PAYMENT_ARGUMENT")
        val destinationId =
            when {
                !makePayment.isNullOrBlank() -> ViewIds.makePaymentDestination
                !brand.isNullOrEmpty() && !cardId.isNullOrEmpty() -> ViewIds.cardDestination
                else -> ViewIds.defaultDestination
            }
        // The saved ARG_KEY_BRAND is passed on, or the invoke brand when none is saved.
        activity.openPaymentScreen(
            screenId = destinationId,
            environment = environment,
            paymentOptionId = cardId,
            withAutomaticPayments = withAutomaticPayments,
            brand = savedBrand ?: brand,
            makePayment = makePayment,
        )
    }
}
