/*
 * Builds the styled customer service footer for the orders screen. The constructor passes the
 * context to a PhoneDialer and a ContextHolder, and keeps only a weak reference for itself.
 * buildFooterText picks one of two footer strings, formats the phone number into it, and makes
 * that number clickable and bold. It also colours the number with the theme's primary colour when
 * one resolves. The number is stored too, so a later tap on the span dials the number from the
 * most recent build.
 */
package app.myorders.mapper2

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ext.ContextUtils
import app.navigation2.ContextHolder
import app.navigation2.PhoneDialer
import app.support.CustomerServiceEmail
import app.ui.common2.createUnderlinedActionSpan
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference

class CustomerServiceFooterMapper(
    context: Context,
    private val spannableStringProvider: PlainTextSpanner,
) {
    private val stringResourceHelper = PhoneDialer()
    private val resourceHelper = ContextHolder()

    private val contextRef = WeakReference(context)

    private var phoneNumber: String? = null
    private var customerServiceEmail: CustomerServiceEmail? = null

    init {
        initStringResourceHelper(context)
        initResourceHelper(context)
    }

    fun initResourceHelper(context: Context) {
        resourceHelper.setContext(context)
    }

    fun initStringResourceHelper(context: Context) {
        stringResourceHelper.setContext(context)
    }

    fun dialNumber(phoneNumber: String) {
        stringResourceHelper.dial(phoneNumber)
    }

    /**
     * Runs when the phone span is tapped. It does nothing until a footer has been built, because
     * phoneNumber is null before that.
     */
    private fun onCallUsItemClick(): Unit? = phoneNumber?.let { dialNumber(it) }

    private fun getSpanPrimaryColor(): Int {
        // Zero means no colour here; buildFooterText checks for it and then skips the colour span.
        val context = contextRef.get() ?: return 0
        return ContextUtils.getColorFromAttr(context, R.attr.colorPrimary)
    }

    fun buildFooterText(
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail,
        isPurchaseHistoryEnabled: Boolean,
    ): SpannableString {
        // If the context is gone, this returns an empty footer and leaves the stored number and
        // email unchanged.
        val ctx = contextRef.get() ?: return SpannableString("")

        phoneNumber = customerServicePhoneNumber
        this.customerServiceEmail = customerServiceEmail

        val footerResId =
            if (isPurchaseHistoryEnabled)
                R.string.text_purchase_history_footer
            else
                R.string.text_my_orders_footer

        val footer = ctx.getString(footerResId, customerServicePhoneNumber)

        val spannable = spannableStringProvider.toSpannableString(footer)

        // The range covers the first place the number appears in the formatted text. For a number
        // of length 8 that starts at index 20, the span runs from 20 to 28, with the end excluded.
        val phoneNumberStartIndex = footer.indexOf(customerServicePhoneNumber)
        val phoneNumberEndIndex = phoneNumberStartIndex + customerServicePhoneNumber.length


        val textColor = getSpanPrimaryColor()

        // All three spans share one range and use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
        // either edge is not pulled into them.
        spannable.setSpan(
            createUnderlinedActionSpan(::onCallUsItemClick),
            phoneNumberStartIndex,
            phoneNumberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            phoneNumberStartIndex,
            phoneNumberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (textColor != 0) {
            spannable.setSpan(
                ForegroundColorSpan(textColor),
                phoneNumberStartIndex,
                phoneNumberEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }
}
