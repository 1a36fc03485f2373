/*
 * Builds the purchase-history footer text and makes the customer-service phone number inside it
 * tappable. It also acts as a phone and email intent controller by delegating to the shared
 * controller implementations, and attaches the construction context to both in its constructor.
 * getMyOrdersFooter stores the number and email in mutable fields, formats the string resource,
 * and places click, weight and colour spans over the number's character range. A later tap on that
 * span reads the stored number back through onCallUsItemClick, so the most recent
 * getMyOrdersFooter call decides which number is dialled.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.intents.EmailIntentController
import com.valvirex.common.utils.intents.EmailIntentControllerImpl
import com.valvirex.common.utils.intents.PhoneIntentController
import com.valvirex.common.utils.intents.PhoneIntentControllerImpl
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

class MyOrdersFooterMapper(
    context: Context,
    private val spannableStringProvider: SpannableStringProvider
) : PhoneIntentController by PhoneIntentControllerImpl(),
    EmailIntentController by EmailIntentControllerImpl() {

    /**
     * Set on every getMyOrdersFooter call and read when the span is clicked; it stays null until
     * the first footer is built, and the click does nothing while it is null.
     */
    private var customerServicePhoneNumber: String? = null
    private var customerServiceEmail: CustomerServiceEmail? = null
    /**
     * A weak reference, so the mapper does not keep the context alive; every use must handle the
     * referent being gone.
     */
    private val contextRef = WeakReference(context)

    /**
     * The delegated controllers need a context before launchPhoneIntent can be used from the click
     * handler.
     */
    init {
        attachContextToPhoneController(context)
        attachContextToEmailController(context)
    }

    fun getMyOrdersFooter(
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail,
        textRes: Int
    ): SpannableString {
        // If the context has been collected, an empty footer is returned and the stored number and
        // email are left unchanged.
        val context = contextRef.get()
            ?: return SpannableString(EMPTY_STRING)

        this.customerServicePhoneNumber = customerServicePhoneNumber
        this.customerServiceEmail = customerServiceEmail


        // The resource is expected to take the phone number as its only format argument.
        val textFormat = context.getString(
            textRes,
            customerServicePhoneNumber
        )
        val spannableString = spannableStringProvider.getSpannableString(textFormat)

        // Precondition: the formatted text must contain the number verbatim. For example, with
        // "Call 12345 now" and number "12345", the span covers index 5 up to 10 (exclusive).
        val indexOfQuery = textFormat.indexOf(customerServicePhoneNumber)
        val endOfQuery = indexOfQuery + customerServicePhoneNumber.length
        val brandPrimaryColorRes = getBrandPrimaryColorRes()

        // Clicking the number starts a phone intent; updateDrawState only turns underlining on and
        // leaves the paint's other defaults untouched.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onCallUsItemClick()

                override fun updateDrawState(textPaint: TextPaint) = with(textPaint) {
                    isUnderlineText = true
                }
            },
            indexOfQuery,
            endOfQuery,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Brand.GAP and Brand.OldNavy keep the number at normal weight; every other brand shows it
        // in bold.
        spannableString.setSpan(
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP || BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) {
                StyleSpan(Typeface.NORMAL)
            } else StyleSpan(Typeface.BOLD),
            indexOfQuery,
            endOfQuery,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // The colour span is skipped when no colour could be resolved, so the number keeps the
        // default text colour.
        if (brandPrimaryColorRes != NO_COLOR) {
            spannableString.setSpan(
                ForegroundColorSpan(brandPrimaryColorRes),
                indexOfQuery,
                endOfQuery,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Dials the number saved by the latest getMyOrdersFooter call, not one captured when the span
     * was created.
     */
    private fun onCallUsItemClick() {
        customerServicePhoneNumber?.let { launchPhoneIntent(it) }
    }

    @ColorRes
    private fun getBrandPrimaryColorRes(): Int {
        // Reads the primaryBtnBackgroundColor theme attribute, and returns NO_COLOR if the context
        // is gone or the lookup gives null.
        return contextRef.get()?.resolveAttributeColor(R.attr.primaryBtnBackgroundColor)
            ?: NO_COLOR
    }
}

private const val EMPTY_STRING = ""

/**
 * Zero works as the "nothing resolved" sentinel that getMyOrdersFooter checks.
 */
@ColorRes
private const val NO_COLOR = 0
