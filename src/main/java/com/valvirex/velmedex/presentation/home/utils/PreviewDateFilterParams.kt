/*
 * Reads the "date" query parameter from a filter-params string and rewrites it from "yyyy-MM-dd
 * HH:mm" into a millisecond ISO-style timestamp. It returns null when the parameter is missing or
 * cannot be parsed.
 */
package com.valvirex.velmedex.presentation.home.utils

import android.net.Uri

import java.text.SimpleDateFormat
import java.util.Locale

private const val PREVIEW_DATE_INPUT_PATTERN = "yyyy-MM-dd HH:mm"
private const val PREVIEW_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val DATE_KEY = "date"
private const val PREVIEW_DATE_DEFAULT_PATTERN = "2018-03-20T09:12:28.000Z"

class PreviewDateFilterParams {
    fun getPreviewDateFromFilterParams(filterParams: String): String? {
        // The base URL only lets Uri parse the filter params as a query string
        val uri = Uri.parse("http://example.com?$filterParams")

        return uri.getQueryParameter(DATE_KEY)?.let { date ->
            try {
                val initialFormat = SimpleDateFormat(PREVIEW_DATE_INPUT_PATTERN, Locale.getDefault())
                val newFormat = SimpleDateFormat(PREVIEW_DATE_PATTERN, Locale.getDefault())

                // For example, "2020-05-01 14:30" becomes "2020-05-01T14:30:00.000Z". The 'Z' is a
                // quoted literal and both formats use the default time zone, so the wall-clock
                // time is not converted to UTC.
                val result = initialFormat.parse(date)
                newFormat.format(result)
            } catch (exception: Exception) {
                null
            }
        }
    }
}
