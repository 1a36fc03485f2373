/*
 * Turns wallet date strings into Date values and checks them against the current time; burn end
 * strings go through formatBurnEnd before parsing as yyyy/MM/dd.
 */
package app.wallet.util

import android.content.Context
import app.ext.formatBurnEnd
import app.ext.formatDateTo
import app.ext.parseDate
import com.valvirex.mobile.bananarepublic.R
import java.util.Date

fun formatExpiration(context: Context?, startDate: Date?, endDate: Date?): String {
    if (context == null) return ""

    return if (endDate == null) {
        ""
    } else if (startDate == null) {
        context.getString(
            R.string.text_wallet_expiration_end_date,
            endDate.formatDateTo("MMM dd, yyyy")
        )
    } else {
        val currentDate = Date()
        // Shows the end date once the start has passed and the end has not, or after the end;
        // before the start it shows the start date instead, and a current time exactly equal to
        // the start also falls to the start-date branch.
        if ((startDate < currentDate && currentDate < endDate) || currentDate > endDate) {
            context.getString(
                R.string.text_wallet_expiration_end_date,
                endDate.formatDateTo("MMM dd, yyyy")
            )
        } else {
            context.getString(
                R.string.text_wallet_expiration_start_date,
                startDate.formatDateTo("MMM dd, yyyy")
            )
        }
    }
}

fun parseDate(dateToFormat: String): Date? {
    return dateToFormat.parseDate("yyyy/MM/dd")
}

fun parseDateTime(dateToFormat: String): Date? {
    return dateToFormat.parseDate("yyyy/MM/dd HH:mm")
}

fun isBurnEndDateValid(burnEndDate: String): Boolean {
    // Returns false when parsing fails; an end equal to now still counts as valid.
    return burnEndDate.formatBurnEnd()
        .parseDate("yyyy/MM/dd")
        ?.let { it >= Date() } ?: false
}

fun isWithinBurnWindow(burnStartDate: String, burnEndDate: String): Boolean {
    val startDate = burnStartDate.parseDate("yyyy/MM/dd") ?: return false
    val endDate = burnEndDate.formatBurnEnd().parseDate("yyyy/MM/dd") ?: return false
    val currentDate = Date()

    return startDate < currentDate && currentDate < endDate
}
