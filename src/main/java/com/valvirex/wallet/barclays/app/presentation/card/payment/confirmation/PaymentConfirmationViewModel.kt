/*
 * Builds the payment status item for the confirmation page, choosing between a made-payment
 * version and a scheduled-payment version. Both format the float amount as dollar text. Only the
 * scheduled version converts the response date from year-month-day form into month-and-day form.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import androidx.lifecycle.ViewModel
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.PaymentStatusItem
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.getFormattedDate

private const val UI_DATE_FORMAT = "MMMM, d"
private const val RESPONSE_DATE_FORMAT = "yyyy-MM-dd"

class PaymentConfirmationViewModel : ViewModel() {

    fun getStatusPayment(
        isPaymentMade: Boolean,
        referenceNumber: String,
        valuePaid: Float,
        date: String
    ) = if (isPaymentMade) {
        // A made payment carries no date, so the date argument is ignored on this branch.
        getPaymentDone(referenceNumber, valuePaid)
    } else {
        // This branch needs date in the RESPONSE_DATE_FORMAT pattern so that getFormattedDate can
        // reformat it.
        getSchedulePayment(referenceNumber, valuePaid, date)
    }

    private fun getPaymentDone(referenceNumber: String, valuePaid: Float): PaymentStatusItem {
        // The amount passes through Float.toString first, so 25.5f reaches dollarFormat as "25.5".
        return PaymentStatusItem(
            isPaymentDone = true,
            title = R.string.payment_confirmation_thank_payment,
            valuePaid = valuePaid.toString().dollarFormat(),
            datePaid = null,
            codePaid = referenceNumber
        )
    }

    private fun getSchedulePayment(
        referenceNumber: String,
        valuePaid: Float,
        date: String
    ): PaymentStatusItem {
        return PaymentStatusItem(
            isPaymentDone = false,
            title = R.string.payment_confirmation_payment_scheduled,
            valuePaid = valuePaid.toString().dollarFormat(),
            datePaid = date.getFormattedDate(RESPONSE_DATE_FORMAT, UI_DATE_FORMAT),
            codePaid = referenceNumber
        )
    }
}
