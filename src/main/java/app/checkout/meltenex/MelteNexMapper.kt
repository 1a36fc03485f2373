/*
 * Contract for turning payment methods and the PayPal and Afterpay flags into a possibly-null
 * section that the review screen can show.
 */
package app.checkout.meltenex

import app.checkout2.PaymentMethod2
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

interface MelteNexMapper {
    fun getPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        switchedToBrandedCard: Boolean,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection?
}
