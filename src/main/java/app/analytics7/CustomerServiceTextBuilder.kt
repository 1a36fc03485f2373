/*
 * Builds a help message that embeds the service phone number and makes two parts of it tappable,
 * bold and brand-colored. The formatted string is appended first. The customer-service phrase is
 * then searched for and styled only if found. The phone number is taken to be the last characters
 * of the text. Taps run onCustomerServiceClick or onPhoneClick through spans made by
 * createPlainActionSpan.
 */
package app.analytics7

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import app.ui.common2.createPlainActionSpan
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class CustomerServiceTextBuilder(context: Context) {
    private val contextRef = WeakReference(context)
    private val appContext = context

    fun buildCustomerServiceText(
        @ColorInt brandColor: Int,
        servicePhoneNumber: String,
        onCustomerServiceClick: () -> Unit,
        onPhoneClick: () -> Unit
    ): Spannable {
        // This phrase has to appear exactly as written inside the formatted message, or it gets no
        // spans.
        val customerService = contextRef.getStringOrEmpty(R.string.text_cdp_search_empty_state_customer_service)
        val textToSet = SpannableStringBuilder()

        textToSet.append(contextRef.getFormattedStringOrEmpty(R.string.text_cdp_search_empty_state_help_contact, servicePhoneNumber))
        // The customer-service phrase is located within the formatted text; its spans are
        // applied only when the phrase is found.
        val customerServiceIndex = textToSet.indexOf(customerService)
        if (customerServiceIndex >= 0) {
            // All three spans cover the same range, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge outside them.
            textToSet.setSpan(createPlainActionSpan(onCustomerServiceClick), customerServiceIndex, customerServiceIndex + customerService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textToSet.setSpan(StyleSpan(Typeface.BOLD), customerServiceIndex, customerServiceIndex + customerService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textToSet.setSpan(ForegroundColorSpan(brandColor), customerServiceIndex, customerServiceIndex + customerService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The formatted message needs to end with the phone number. For a 40-character text and a
        // 12-character number, the phone spans cover indexes 28 to 40.
        val phoneClickIndex = textToSet.length - servicePhoneNumber.length
        textToSet.setSpan(createPlainActionSpan(onPhoneClick), phoneClickIndex, textToSet.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textToSet.setSpan(StyleSpan(Typeface.BOLD), phoneClickIndex, textToSet.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textToSet.setSpan(ForegroundColorSpan(brandColor), phoneClickIndex, textToSet.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return textToSet
    }
}
