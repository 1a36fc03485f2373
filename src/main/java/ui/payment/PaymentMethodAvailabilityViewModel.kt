package ui.payment

import androidx.lifecycle.ViewModel

/**
 * This class manages payment options such as
 * PayPal and AfterPay.
 *
 * @property payPalAvailable - True when PayPal is available for the checkout
 *      or false when otherwise.
 * @property afterpayAvailableValue - True when AfterPay is available for the
 *     checkout or false when otherwise.
 */
class PaymentMethodAvailabilityViewModel: ViewModel() {
    /**
     * Both flags start false, so a payment method counts as unavailable until set.
     */
    var payPalAvailable = false
    var afterpayAvailableValue = false
}
