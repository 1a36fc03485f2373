/*
 * Turns payment-history records from the service into display rows. For each record, the raw
 * status string becomes a UI status word inside the concept template, which is then sentence-cased
 * using the session's brand marker. The bank nickname is prefixed, the date is reformatted from
 * yyyy-MM-dd to MM/dd/yy, and the amount is dollar-formatted. Pending statuses get the shimmer
 * colour as background and every other status gets white. The Context is held weakly, and colours
 * fall back to 0 once it is gone.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.valvirex.wallet.barclays.R
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.utils.CaseType
import com.valvirex.wallet.barclays.app.presentation.utils.toCase
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import com.valvirex.wallet.barclays.domain.card.payment.history.model.HistoryResponseData
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryStatus

import java.lang.ref.WeakReference

private const val CONCEPT_FORMAT = "Payment %s"
private const val BANK_ACCOUNT_FORMAT = "from %s"
/**
 * As an ARGB colour int, 0 is fully transparent, so rows mapped without a Context get no visible
 * background.
 */
private const val NO_COLOR = 0

class PaymentHistoryUiMapper(
    context: Context,
    private val clientSessionPreferences: ClientSessionPreferences
) {
    /**
     * Only a weak reference is kept, so this mapper never keeps the Context alive on its own.
     */
    private val refContext = WeakReference(context)

    /**
     * Resolves the resource id against the current theme while the Context still exists; otherwise
     * it returns NO_COLOR.
     */
    private fun getColor(@ColorRes colorId: Int): Int =
        refContext.get()?.let { context ->
            ContextCompat.getColor(context, colorId)
        } ?: NO_COLOR


    fun convertList(payments: List<HistoryResponseData>): List<PaymentHistoryItem> {
        val paymentUIList = mutableListOf<PaymentHistoryItem>()

        // For example, a Cancelled service status produces CONCEPT_FORMAT filled with
        // Cancelled.uiStatus, while a Scheduled status produces the same text as InProgress.
        payments.forEach { payment ->
            val conceptTitle =
                CONCEPT_FORMAT.format(
                    mapStatusFromService(
                        payment.status
                    )
                )

            paymentUIList.add(
                PaymentHistoryItem(
                    concept = conceptTitle.toCase(
                        CaseType.Sentence,
                        clientSessionPreferences.brandMarker
                    ),
                    location = BANK_ACCOUNT_FORMAT.format(payment.bankAccountNickname),
                    time = payment.paymentDate.getFormattedDate(
                        "yyyy-MM-dd",
                        "MM/dd/yy"
                    ),
                    price = payment.amount.amount.dollarFormat(),
                    color = defineBackgroundColor(payment.status)
                )
            )
        }

        return paymentUIList
    }

    /**
     * Scheduled and every unrecognised string fold into the in-progress label, so an unknown
     * status never throws.
     */
    private fun mapStatusFromService(paymentStatus: String): String =
        when (paymentStatus) {
            PaymentHistoryStatus.InProcess.serviceStatus,
            PaymentHistoryStatus.Scheduled.serviceStatus -> PaymentHistoryStatus.InProcess.uiStatus
            PaymentHistoryStatus.Cancelled.serviceStatus -> PaymentHistoryStatus.Cancelled.uiStatus
            PaymentHistoryStatus.Returned.serviceStatus -> PaymentHistoryStatus.Returned.uiStatus
            PaymentHistoryStatus.Unsuccessful.serviceStatus -> PaymentHistoryStatus.Unsuccessful.uiStatus
            PaymentHistoryStatus.Paid.serviceStatus -> PaymentHistoryStatus.Paid.uiStatus
            else -> PaymentHistoryStatus.InProcess.uiStatus
        }

    /**
     * Keyed on the raw service status, not on the mapped label. An unrecognised status therefore
     * reads as in progress but gets the white background.
     */
    private fun defineBackgroundColor(paymentStatus: String): Int {
        return when (paymentStatus) {
            PaymentHistoryStatus.InProcess.serviceStatus,
            PaymentHistoryStatus.Scheduled.serviceStatus -> getColor(R.color.shimmer_color)
            else -> getColor(R.color.white)
        }
    }
}
