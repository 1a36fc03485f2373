/*
 * Builds the empty-search help message as styled, clickable text from a string resource with the
 * phone number filled in. The customer-service phrase and the trailing phone number each get a
 * click handler, bold, the brand color and an underline. The first range comes from a fixed offset
 * plus the phrase length; the second is counted back from the end.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.utils.createClickableSpan
import java.lang.ref.WeakReference

/**
 * Character index where the customer-service phrase must begin in the formatted text. The code
 * never searches for the phrase, so the resource wording has to keep it at this offset.
 */
private const val START_TEXT_CUSTOMER_SERVICE = 36

class MessageContactHelp(context: Context) {
    /**
     * Holds the context weakly so this helper does not keep it from being collected.
     */
    private val contextRef = WeakReference(context)

    fun getMessageContactHelper(
        brandColor: Int,
        servicePhoneNumber: String,
        onCustomerServiceClick: () -> Unit,
        onPhoneClick: () -> Unit
    ): Spannable {
        // Only this string's length is used. With a 16-character phrase the spans cover indexes 36
        // through 51, the phrase itself.
        val customerService = getStringOrEmpty(
            contextRef = contextRef,
            stringRes = R.string.text_cdp_search_empty_state_customer_service
        )
        return SpannableStringBuilder().apply {
            append(
                getStringOrEmpty(
                    contextRef = contextRef,
                    stringRes = R.string.text_cdp_search_empty_state_help_contact,
                    arguments = arrayOf(servicePhoneNumber)
                )
            )

            // Set customer service bold and underlined and brand color
            setSpan(
                createClickableSpan(onCustomerServiceClick),
                START_TEXT_CUSTOMER_SERVICE,
                START_TEXT_CUSTOMER_SERVICE + customerService.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                START_TEXT_CUSTOMER_SERVICE,
                START_TEXT_CUSTOMER_SERVICE + customerService.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(brandColor),
                START_TEXT_CUSTOMER_SERVICE,
                START_TEXT_CUSTOMER_SERVICE + customerService.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UnderlineSpan(),
                START_TEXT_CUSTOMER_SERVICE,
                START_TEXT_CUSTOMER_SERVICE + customerService.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Set phone number bold and underlined and brand color
            setSpan(
                createClickableSpan(onPhoneClick),
                length - servicePhoneNumber.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each setSpan gets a new span object, because attaching an object already on the
            // Spannable would move it rather than add a second range.
            setSpan(
                StyleSpan(Typeface.BOLD),
                length - servicePhoneNumber.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Assumes the number ends the text. For a 60-character message and a 14-character
            // number the spans cover indexes 46 to 59. setSpan throws if any end index passes the
            // text length.
            setSpan(
                ForegroundColorSpan(brandColor),
                length - servicePhoneNumber.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UnderlineSpan(),
                length - servicePhoneNumber.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
