/*
 * Turns a domain card state into display text for the card summary screen: a toolbar title with
 * the formatted card number, dollar-formatted balances, sentence-cased section titles and a
 * payment-due message. Resource strings are read through a weakly held context. The due message is
 * built by parsing the due date, counting whole days from today's local midnight, picking a
 * resource by that count and bolding the date inside it.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.CardSummaryInfo
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.CreditCardItem
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.ToolbarCardInfo
import com.valvirex.wallet.barclays.app.presentation.extensions.asFormattedString
import com.valvirex.wallet.barclays.app.presentation.extensions.getAppLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.getStringOrEmpty
import com.valvirex.wallet.barclays.app.presentation.extensions.safeParse
import com.valvirex.wallet.barclays.app.presentation.utils.CaseType
import com.valvirex.wallet.barclays.app.presentation.utils.SpannableStringProvider
import com.valvirex.wallet.barclays.app.presentation.utils.toCase
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

private const val TODAY = 0

private const val TOMORROW = 1

private const val ONE = 1

private const val ZERO = 0

private const val TIME_24 = 24

private const val TIME_60 = 60

private const val TIME_1000 = 1000

private const val DATE_PAYMENT_FORMAT = "MMM dd, yyyy"

private const val DATE_FORMAT = "yyyy-MM-dd"

/**
 * Keeps the context only through a WeakReference, so every lookup goes through contextRef and must
 * cope with it having been cleared.
 */
class CreditCardSummaryUiMapper(
    context: Context,
    private val spannableStringProvider: SpannableStringProvider,
    private val clientPref: ClientSessionPreferences
) {
    private val contextRef = WeakReference(context)

    /**
     * The card name passes through unchanged; only the number is wrapped into the card-number
     * resource string.
     */
    fun getToolbarText(name: String, number: String): ToolbarCardInfo =
        ToolbarCardInfo(name, getCardNumber(number))

    private fun getCardNumber(cardNumber: String): String =
        contextRef.getStringOrEmpty(R.string.text_card_summary_card_number, cardNumber)

    /**
     * Builds every field of CreditCardItem from one card and returns it together with the
     * unchanged card state.
     */
    fun getCardSummaryInfo(card: BarclaysCardState): CardSummaryInfo {
        val context = contextRef.get()
        val balanceTitle = contextRef.getStringOrEmpty(R.string.text_card_summary_balance_title)
        val statementBalanceTitle =
            contextRef.getStringOrEmpty(R.string.text_card_summary_statement_balance)
        val availableCreditTitle =
            contextRef.getStringOrEmpty(R.string.text_card_summary_available_credit)
        val recentTransactionsTitle =
            contextRef.getStringOrEmpty(R.string.recent_transactions_title)

        // The brand marker is read only while the context is still reachable; otherwise toCase
        // receives null.
        val brandMarker: String? = if (context != null) {
            clientPref.brandMarker
        } else {
            null
        }

        val currentBalanceText = card.currentBalance.dollarFormat()
        val statementBalanceText = card.statementBalance.dollarFormat()
        val availableCreditText = card.availableCredit.dollarFormat()
        // The due message and the status flag both come from the same paymentDue string, so a null
        // or empty value gives no message and a false flag.
        val dayPayment: Spannable? = getDayPayment(card.paymentDue)
        val statusButton = getStatusButton(card.paymentDue)
        val branCardIconResourceId = card.branCardIconResourceId

        val balanceTitleText = balanceTitle.toCase(CaseType.Sentence, brandMarker)
        val statementBalanceTitleText =
            statementBalanceTitle.toCase(CaseType.Sentence, brandMarker)
        val availableCreditTitleText =
            availableCreditTitle.toCase(CaseType.Sentence, brandMarker)
        val recentTransactionsTitleText =
            recentTransactionsTitle.toCase(CaseType.Sentence, brandMarker)

        return CardSummaryInfo(
            CreditCardItem(
                currentBalanceText,
                statementBalanceText,
                availableCreditText,
                dayPayment,
                statusButton,
                branCardIconResourceId,
                balanceTitleText,
                statementBalanceTitleText,
                availableCreditTitleText,
                recentTransactionsTitleText
            ),
            card
        )
    }

    /**
     * True for any non-empty due string, even one that later fails to parse and so gives no
     * message.
     */
    private fun getStatusButton(paymentDue: String?): Boolean = paymentDue.isNullOrEmpty().not()

    private fun getDayPayment(paymentDue: String?): SpannableString? {
        // A null or empty input, or a due string that safeParse cannot turn into a Date with the
        // yyyy-MM-dd pattern, gives null.
        if (paymentDue.isNullOrEmpty()) return null
        val dateFormat = getDateFormat(DATE_FORMAT).safeParse(
            paymentDue
        ) ?: return null

        val daysDifference = getDaysDifference(dateFormat)
        val dateFormatString = getDateFormatString(dateFormat)
        val message = getMessage(daysDifference, dateFormatString)
        val spannableText = spannableStringProvider.getSpannableString(message).apply {
            // Only dates from tomorrow onward are bolded; the today text and the empty overdue
            // text stay plain.
            if (daysDifference >= ONE) {
                // Bold the date, which sits just before the message's last character
                val end = message.length - 1
                // The span ends one character before the message's end and starts one date length
                // earlier; a 30-character message with a 12-character date bolds indexes 17 to 29.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    end - dateFormatString.length,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableText
    }

    /**
     * A count of 1 picks the tomorrow text, 2 or more the text with the count and date, a negative
     * count an empty string, and 0 the today text.
     */
    private fun getMessage(daysDifference: Int, date: String) = when {
        daysDifference == TOMORROW ->
            contextRef.getStringOrEmpty(R.string.text_card_summary_due_tomorrow, date)
        daysDifference > TOMORROW ->
            contextRef.getStringOrEmpty(R.string.text_card_summary_due_days, daysDifference, date)
        daysDifference < ZERO -> ""
        else -> contextRef.getStringOrEmpty(R.string.text_card_summary_due_today)
    }

    private fun getDateFormatString(dateFormat: Date) =
        dateFormat.asFormattedString(DATE_PAYMENT_FORMAT)

    /**
     * Counts whole days from today's local midnight to the due date. Integer division truncates
     * toward zero, so a date 3 days and some hours ahead gives 3, and any gap shorter than a day,
     * ahead or behind, gives 0.
     */
    private fun getDaysDifference(dateFormat: Date): Int {
        val currentDate = Date()
        val cal = Calendar.getInstance()
        cal.time = currentDate
        cal[Calendar.HOUR_OF_DAY] = TODAY
        cal[Calendar.MINUTE] = TODAY
        cal[Calendar.SECOND] = TODAY
        cal[Calendar.MILLISECOND] = TODAY
        // The divisor is milliseconds per day: 24 × 60 × 60 × 1000 = 86,400,000.
        return ((dateFormat.time - cal.timeInMillis) / (TIME_24 * TIME_60 * TIME_60 * TIME_1000)).toInt()
    }

    /**
     * Builds a new formatter on each call, using the app locale.
     */
    private fun getDateFormat(pattern: String) = SimpleDateFormat(pattern, getAppLocale())
}
