/*
 * Builds the PaymentStatusItem for a card payment. It picks a paid form or a processing form
 * depending on whether the payment has been made.
 */
package app.payment.ui

import androidx.lifecycle.ViewModel
import app.extensions.parseAndFormatCurrency
import app.extensions.reformatDate
import app.navigation.ValidationMessageIds
import com.valvirex.wallet.barclays.app.presentation.card.payment.PaymentStatusItem

class PaymentStatusViewModel : ViewModel() {

    /**
     * The date argument is used only on the pending path; a paid item ignores it and leaves its
     * date null.
     */
    fun createPaymentStatus(
        isPaymentMade: Boolean,
        referenceNumber: String,
        valuePaid: Float,
        date: String
    ): PaymentStatusItem {
        return if (isPaymentMade) {
            buildPaidStatus(referenceNumber, valuePaid)
        } else {
            buildPendingStatus(referenceNumber, valuePaid, date)
        }
    }

    /**
     * Paid items carry the paid-status title and no date. The amount goes through Float.toString
     * before currency formatting, so 12.5f is passed on as "12.5".
     */
    private fun buildPaidStatus(
        paymentRefNumber: String,
        paidAmount: Float
    ): PaymentStatusItem =
        PaymentStatusItem(
            hasPaymentBeenMade = true,
            paymentStatus = ValidationMessageIds.paidStatusTitle,
            paidAmount = parseAndFormatCurrency(paidAmount.toString()),
            paidOnDate = null,
            paymentRefNum = paymentRefNumber
        )

    /**
     * Pending items show the processing title and convert the date from year-month-day form into
     * the full month name followed by the day of month.
     */
    private fun buildPendingStatus(
        paymentRefNumber: String,
        paidAmount: Float,
        paymentDate: String
    ): PaymentStatusItem =
        PaymentStatusItem(
            hasPaymentBeenMade = false,
            paymentStatus = ValidationMessageIds.processingStatusTitle,
            paidAmount = parseAndFormatCurrency(paidAmount.toString()),
            paidOnDate = reformatDate(
                paymentDate,
                "yyyy-MM-dd",
                "MMMM, d"
            ),
            paymentRefNum = paymentRefNumber
        )
}
