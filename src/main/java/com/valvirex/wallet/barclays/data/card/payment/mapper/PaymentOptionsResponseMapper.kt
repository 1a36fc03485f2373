/*
 * Turns the payment options response into screen models: the balance summary, the bank accounts to
 * pay from, and the selectable payment dates. Due dates in the response use the MM-dd-yyyy
 * pattern. The summary reformats the due date to a short month-and-day form. generateDatesList
 * builds a list that starts today and ends with a due-date entry, advancing a single Calendar one
 * day per entry. Parsing and formatting go through safeParse and safeFormat with a formatter built
 * for the app locale on each call.
 */
package com.valvirex.wallet.barclays.data.card.payment.mapper

import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.single.DateItem
import com.valvirex.wallet.barclays.app.presentation.card.payment.single.MakePaymentItem
import com.valvirex.wallet.barclays.app.presentation.extensions.asFormattedString
import com.valvirex.wallet.barclays.app.presentation.extensions.getAppLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.getDifferencesInDays
import com.valvirex.wallet.barclays.app.presentation.extensions.getFormattedDate
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.wallet.barclays.app.presentation.extensions.safeFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.safeParse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * This class is responsible for converts the [PaymentOptionsResponse] model object to [MakePaymentItem]
 * to display the data in the payment summary screen UI
 */
class PaymentOptionsResponseMapper {

    /**
     * Returns the object of MakePaymentItem from payment options API response
     */
    fun mapResponseToMakePaymentItem(paymentOptionsResponse: PaymentOptionsResponse): MakePaymentItem {
        val paymentOptions = paymentOptionsResponse.data
        val currentBalance = paymentOptions.amountOptions.currentBalance.amount
        val lastStatementBalance = paymentOptions.amountOptions.statementBalance.amount
        val minimumDueAmount = paymentOptions.amountOptions.minimumDue.amount
        val rawDueDate = paymentOptions.dateOptions.dueDate
        // A missing due date stays null through the safe call, so the summary gets a null date
        // instead of a formatted one.
        val formattedDueDate = rawDueDate?.let { getFormattedDate(it, PAYMENT_DATE_FORMAT,
            BARCLAYS_UI_REQUIRED_FORMAT) }

        return MakePaymentItem(
            currentBalance,
            lastStatementBalance,
            minimumDueAmount,
            formattedDueDate
        )
    }

    /**
     * Returns the list of items of PaymentOptionsItemsModel from payment options API response
     */
    fun mapResponseToPaymentMethods(paymentOptionsResponse: PaymentOptionsResponse): List<PaymentOptionsItemsModel> {

        val paymentAccounts = paymentOptionsResponse.data.bankAccounts
        // The first account is marked selected by default; an empty account list yields an empty
        // result with nothing selected.
        val paymentOptionsItemsModel = paymentAccounts.mapIndexed { index, paymentAccount ->
            PaymentOptionsItemsModel(
                bankAccountId = paymentAccount.bankAccountId,
                nameMethod = paymentAccount.bankAccountNickname,
                accountNumber = paymentAccount.bankAccountNumber,
                isSelected = index == FIRST_INDEX
            )
        }

        return paymentOptionsItemsModel
    }

    /**
     * Returns the list of DateItem model class to display payment date list
     */
    fun generateDatesList(paymentDueDate: String?): List<DateItem> {
        // The parsed date is nullable, and it is only used to compute the day count below.
        val paymentBillDate = paymentDueDate?.getDateFromFullDate()
        val dateList = mutableListOf<DateItem>()
        // This one Calendar starts at the current moment and is moved forward by addDayToTheList,
        // so each added item is one day after the previous one.
        val cal = Calendar.getInstance()
        dateList.add(
            DateItem(
                cal.time.asFormattedString(TODAY_FORMAT),
                cal.timeInMillis
            )
        )

        // With no due date, or a due date equal to today's MM-dd-yyyy string, the list holds only
        // the today entry.
        if (paymentDueDate != null && paymentDueDate != getFormattedTodayDate()) {
            // A failed parse gives 0 through orZero, and so does a count below 1 for the loop. For
            // example, a count of 3 adds three weekday-labelled days, then the due-date entry
            // makes five items in all.
            val differenceInDays = paymentBillDate?.let { paymentBillDate.getDifferencesInDays(Date()) }.orZero()
            for (i in DAYS_STARTING_POINT until differenceInDays) {
                addDayToTheList(cal, PAYMENT_LIST_DATE_REQUIRED_FORMAT, dateList)
            }
            // The due-date entry is always the last item and falls one day after the last entry
            // added by the loop.
            addDayToTheList(cal, PAYMENT_DUE_DATE_FORMAT, dateList)
        }

        return dateList
    }

    /**
     * The extension function to get the Date object from full date string
     */
    private fun String.getDateFromFullDate(): Date? {
        // The string is read with the same MM-dd-yyyy pattern the response uses for due dates.
        return getDateFormat(PAYMENT_DATE_FORMAT).safeParse(this)
    }

    /**
     * Returns the locale specific date format
     */
    private fun getDateFormat(pattern: String): SimpleDateFormat {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        return SimpleDateFormat(pattern, getAppLocale())
    }

    /**
     * Returns the formatted today's date
     */
    private fun getFormattedTodayDate(): String {
        // Today is formatted in the response's own pattern so it can be compared textually with
        // the raw due-date string.
        return getDateFormat(PAYMENT_DATE_FORMAT).safeFormat(Date())
    }

    /**
     * This methods adds the new days to the list of DateItem delegate model class items
     */
    private fun addDayToTheList(cal: Calendar, dateFormat: String, list: MutableList<DateItem>) {
        // The shared calendar is moved forward before its time is read; Calendar rolls over month
        // and year boundaries itself.
        cal.add(Calendar.DAY_OF_YEAR, DAY_INCREASE_COUNT)
        list.add(
            DateItem(
                cal.time.asFormattedString(dateFormat),
                cal.timeInMillis
            )
        )
    }
}
