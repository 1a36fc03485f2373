/*
 * Decides which expiration text a reward card shows and whether a reward can be redeemed now. It
 * parses the date strings with fixed patterns and compares them with the device clock. Each check
 * creates its own Date() on every call, so the result depends on when the caller runs it.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards.functions

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.updateBurnEndDate
import java.util.Date

private const val DATE_FORMAT = "yyyy/MM/dd"
private const val DATE_FORMAT_WITH_TIME = "$DATE_FORMAT HH:mm"
private const val FORMAT_DATE_UI = "MMM dd, yyyy"
private const val EMPTY_VALUE = ""

/**
 * A null context or a missing end date gives empty text, and a missing start date always shows the
 * end date. Otherwise the start date is shown while now is at or before startDate and not past
 * endDate. Once the window has opened or closed, the end date is shown.
 */
fun Context?.formatExpirationDate(startDate: Date?, endDate: Date?): String {
    return if (this == null) {
        EMPTY_VALUE
    } else if (endDate == null) {
        EMPTY_VALUE
    } else if (startDate == null) {
        this.getString(
            R.string.text_wallet_expiration_end_date,
            endDate.getFormattedDate(FORMAT_DATE_UI)
        )
    } else {
        val currentDate = Date()
        if (
            startDate < currentDate && currentDate < endDate ||
            currentDate > endDate
        ) {
            this.getString(
                R.string.text_wallet_expiration_end_date,
                endDate.getFormattedDate(FORMAT_DATE_UI)
            )
        } else {
            this.getString(
                R.string.text_wallet_expiration_start_date,
                startDate.getFormattedDate(FORMAT_DATE_UI)
            )
        }
    }
}

fun String.getDateFormatWithTime(): Date? {
    return this.getFormattedDate(DATE_FORMAT_WITH_TIME)
}

fun String.formatExpirationDate(): Date? {
    return this.getFormattedDate(DATE_FORMAT)
}

fun isDateRedeemable(burnStartDate: String, burnEndDate: String): Boolean {
    // Either date failing to parse makes the reward not redeemable. Both bounds are strict, so the
    // exact start and end instants count as outside.
    val startDate = burnStartDate.getFormattedDate(DATE_FORMAT) ?: return false
    val endDate = burnEndDate.updateBurnEndDate().getFormattedDate(DATE_FORMAT) ?: return false
    val currentDate = Date()

    return startDate < currentDate && currentDate < endDate
}

fun isDateRedeemable(burnEndDate: String): Boolean {
    val endDate = burnEndDate.updateBurnEndDate().getFormattedDate(DATE_FORMAT) ?: return false
    // Here only the end matters, and being exactly at the end still counts as redeemable.
    return !endDate.before(Date())
}
