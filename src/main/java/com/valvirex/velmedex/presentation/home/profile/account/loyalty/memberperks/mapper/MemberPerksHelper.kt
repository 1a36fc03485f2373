/*
 * Turns a pair of ISO-8601 offset timestamps into a localized availability range, formatting each
 * end as month/day with no year and no zero padding.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

import java.lang.ref.WeakReference
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

private const val FORMAT_MONTH_DAY = "M/d"

class MemberPerksHelper(
    context: Context,
) {
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Both dates are formatted before the string lookup runs, so if either one is null or lacks an
     * offset, the parse exception is caught and the whole range becomes empty rather than
     * half-filled.
     */
    fun formatAvailableRange(
        startIso: String?,
        endIso: String?,
    ): String =
        try {
            contextRef.getStringOrEmpty(
                R.string.text_member_perks_available_dates,
                // Convert ISO-8601 strings to M/d
                isoToMdd(startIso),
                isoToMdd(endIso),
            )
        } catch (e: Exception) {
            // Missing or unparsable dates yield an empty range
            ""
        }

    private fun isoToMdd(isoDate: String?): String {
        val formatter = DateTimeFormatter.ofPattern(FORMAT_MONTH_DAY)
        return OffsetDateTime.parse(isoDate).format(formatter)
    }
}
