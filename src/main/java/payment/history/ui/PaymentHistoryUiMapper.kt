/*
 * Turns payment history records from the service into display items. Each record gets a status
 * label, a "from" line with the bank account nickname, a date reformatted from yyyy-MM-dd to
 * MM/dd/yy, a formatted amount and a status colour. The label and the colour are each looked up
 * separately from the same raw service status string, by comparing it with the serviceStatus
 * values of PaymentHistoryStatus. The context is held only weakly, and colours come out as 0 once
 * it is gone.
 */
package payment.history.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.extensions.formatCurrency
import app.extensions.reformatDate
import app.navigation.StatusColors
import com.valvirex.wallet.barclays.app.presentation.card.payment.history.PaymentHistoryItem
import com.valvirex.wallet.barclays.domain.card.payment.history.model.HistoryResponseData
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryStatus
import java.lang.ref.WeakReference

class PaymentHistoryUiMapper(context: Context) {

    /**
     * Held weakly, so this mapper does not keep the context alive; once it has been collected,
     * resolveColor returns 0.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * In-process and scheduled payments share the pending colour; every other status, including
     * unrecognised ones, gets the standard colour.
     */
    private fun resolveStatusColor(paymentStatus: String): Int =
        when (paymentStatus) {
            PaymentHistoryStatus.InProcess.serviceStatus,
            PaymentHistoryStatus.Scheduled.serviceStatus
            -> resolveColor(StatusColors.pending)
            else -> resolveColor(StatusColors.standard)
        }

    /**
     * The argument is a colour resource id, resolved to a packed ARGB int through the context.
     */
    private fun resolveColor(@ColorRes colorRes: Int): Int =
        contextRef.get()?.let {
            ContextCompat.getColor(it, colorRes)
        } ?: 0

    /**
     * Scheduled payments show the in-process label, and any status not listed here falls back to
     * the in-process label too.
     */
    private fun mapUiStatus(paymentStatus: String): String =
        when (paymentStatus) {
            PaymentHistoryStatus.InProcess.serviceStatus,
            PaymentHistoryStatus.Scheduled.serviceStatus
            -> PaymentHistoryStatus.InProcess.uiStatus
            PaymentHistoryStatus.Cancelled.serviceStatus
            -> PaymentHistoryStatus.Cancelled.uiStatus
            PaymentHistoryStatus.Returned.serviceStatus
            -> PaymentHistoryStatus.Returned.uiStatus
            PaymentHistoryStatus.Unsuccessful.serviceStatus
            -> PaymentHistoryStatus.Unsuccessful.uiStatus
            PaymentHistoryStatus.Paid.serviceStatus
            -> PaymentHistoryStatus.Paid.uiStatus
            else -> PaymentHistoryStatus.InProcess.uiStatus
        }

    /**
     * Keeps input order with one item per record, so an empty list gives an empty list. For
     * example, a record whose status equals Scheduled.serviceStatus gets the concept "Payment "
     * followed by InProcess.uiStatus, and the pending colour.
     */
    fun toPaymentHistoryItems(payments: List<HistoryResponseData>): List<PaymentHistoryItem> {
        val paymentHistoryItems: MutableList<PaymentHistoryItem> = mutableListOf()
        payments.forEach { historyResponseData ->
            val concept = String.format("Payment %s",
                mapUiStatus(historyResponseData.status))
            val location = String.format("from %s",
                historyResponseData.bankAccountNickname)
            val time = reformatDate(historyResponseData.paymentDate, "yyyy-MM-dd", "MM/dd/yy")
            val price = formatCurrency(historyResponseData.amount.amount)
            val color: Int = resolveStatusColor(historyResponseData.status)
            paymentHistoryItems.add(PaymentHistoryItem(concept, location, time, price, color))
        }
        return paymentHistoryItems
    }
}
