/*
 * Builds the view models for the single-payment screen from a payment-options response: a header
 * with balances and a short due date, the bank accounts with the first one preselected, and the
 * selectable payment dates. buildDateItems moves one Calendar forward a day at a time from today,
 * so the order of its addDateItem calls decides which label each date gets.
 */
package app.payment.mapping

import app.extensions.daysBetween
import app.extensions.formatDateOrEmpty
import app.extensions.formatSafely
import app.extensions.getUsLocale
import app.extensions.nullToZeroInt
import app.extensions.parseSafely
import app.extensions.reformatDate
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.single.DateItem
import com.valvirex.wallet.barclays.app.presentation.card.payment.single.MakePaymentItem
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PaymentItemMapper {

    /**
     * Advances the shared calendar by a day before recording it, so successive calls yield
     * consecutive days; each item keeps the label and the epoch millis.
     */
    private fun addDateItem(cal: Calendar, dateFormat: String, list: MutableList<DateItem>) {
        cal.add(Calendar.DAY_OF_YEAR, 1)
        list.add(DateItem(formatDateOrEmpty(cal.time, dateFormat), cal.timeInMillis))
    }

    private fun createDateFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, getUsLocale())
    }

    /**
     * Uses the same pattern as formatToday, which lets buildDateItems compare the raw due-date
     * string with today's text directly.
     */
    private fun parseDate(fullDate: String): Date? =
        parseSafely(createDateFormat("MM-dd-yyyy"), fullDate)

    private fun formatToday(): String = formatSafely(createDateFormat("MM-dd-yyyy"), Date())

    fun buildDateItems(paymentDueDate: String?): List<DateItem> {
        val dueDate = paymentDueDate?.let { parseDate(it) }
        val pastList: MutableList<DateItem> = mutableListOf()
        val cal = Calendar.getInstance()
        // Today is always the first entry, even when no due date is given.
        pastList.add(
            DateItem(
                formatDateOrEmpty(cal.time, "'Today', MMMM dd"),
                cal.timeInMillis
            )
        )
        // With no due date, or one whose text equals today's, only the today entry is returned.
        if (paymentDueDate != null && paymentDueDate != formatToday()) {
            val daysDiff = dueDate?.let { daysBetween(it, Date()) }
            // Example: a count of 2 gives today, the next two days as weekday entries, then the
            // payment-due entry three days after today.
            for (i in 0 until daysDiff.nullToZeroInt()) {
                addDateItem(cal, "EEEE, MMMM dd", pastList)
            }
            addDateItem(cal, "'Payment Due', MMMM dd", pastList)
        }
        return pastList
    }

    fun toMakePaymentItem(paymentOptionsResponse: PaymentOptionsResponse): MakePaymentItem {
        val paymentOptionsDataResponse = paymentOptionsResponse.data
        val currentBalance = paymentOptionsDataResponse.amountOptions.currentBalance.amount
        val statementBalance = paymentOptionsDataResponse.amountOptions.statementBalance.amount
        val minimumDue = paymentOptionsDataResponse.amountOptions.minimumDue.amount
        val dueDate = paymentOptionsDataResponse.dateOptions.dueDate
        // A null due date stays null; otherwise the month-day-year text becomes a short month and
        // day.
        val formattedDate = if(dueDate != null) {
            reformatDate(
                dueDate,
                "MM-dd-yyyy",
                "MMM d"
            )
        }else {
            null
        }
        val newDate =
            MakePaymentItem(
                currentBalance,
                statementBalance,
                minimumDue,
                formattedDate
            )
        return newDate
    }

    fun toPaymentOptionsItems(paymentOptionsResponse: PaymentOptionsResponse): List<PaymentOptionsItemsModel> {
        val bankAccounts = paymentOptionsResponse.data.bankAccounts
        // Only the account at index 0 starts selected; an empty account list gives an empty
        // result.
        return bankAccounts.mapIndexed { index, bankAccount ->
            PaymentOptionsItemsModel(
                id = bankAccount.bankAccountId,
                nickName = bankAccount.bankAccountNickname,
                accountNumber = bankAccount.bankAccountNumber,
                isSelected = index == 0,
            )
        }
    }
}
