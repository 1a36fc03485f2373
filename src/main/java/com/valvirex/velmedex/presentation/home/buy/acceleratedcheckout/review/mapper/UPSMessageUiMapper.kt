/*
 * Builds the UPS-location notice as styled text whose trailing locations phrase is highlighted per
 * brand. The shared wrapper is reset and filled with the message, and the span range is measured
 * back from the end using the phrase's length.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.framework.utils.Brand

import java.lang.ref.WeakReference

class UPSMessageUiMapper(
    context: Context,
    val spannableStringWrapper: SpannableStringBuilderWrapper,
    val currentBrand: Brand
) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getStyledMessage(): SpannableStringBuilder {
        // The wrapper is a field reused on every call, so its spans and text are cleared first to
        // keep earlier messages and styles from piling up.
        spannableStringWrapper.clearSpans()
        spannableStringWrapper.clear()
        val spannableString = spannableStringWrapper.append(
            contextRef.getStringOrEmpty(R.string.text_checkout_address_ups_order_to_ups_location)
        )
        val editUPSLocationsText = contextRef.getStringOrEmpty(R.string.text_checkout_address_ups_locations)
        val spannableStringCopy = spannableString.buildCopy()
        // The UPS locations text sits at the end of the message
        val spanStart = spannableStringCopy.length - editUPSLocationsText.length
        val spanEnd = spannableStringCopy.length
        val primaryColor = contextRef.getAttrColor(R.attr.colorPrimary)
        // Old Navy gets normal weight in the theme's primary color; every other brand gets an
        // underline.
        if (currentBrand == Brand.OldNavy) {
            spannableString.setSpan(
                StyleSpan(Typeface.NORMAL), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(primaryColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                UnderlineSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString.buildCopy()
    }
}
