/*
 * Builds the out-of-stock disclaimer for a product page. The disclaimer is a localized body ending
 * with the customer service phone number. The customer service title and the number become bold,
 * theme-coloured clickable regions. showOutOfStock is the single entry point. It registers an
 * observer that clears the binding on destroy, formats the text, and wires the keep-shopping
 * button. Span positions are counted back from the end of the formatted string, so they only land
 * correctly when the string resource places the title and number at those offsets.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.ContextUtils
import app.ext.setDebouncedClickListener
import app.ui.common2.createPlainActionSpan
import com.appsflyer.R
import com.valvirex.velmedex.databinding.ViewProductDetailOutOfStockBinding

class ProductDetailOutOfStock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Non-null from construction until the owner's onDestroy clears it.
     */
    private var binding: ViewProductDetailOutOfStockBinding? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = ViewProductDetailOutOfStockBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Throws after the owner is destroyed and the binding is cleared.
     */
    private fun requireBinding() = binding!!

    /**
     * This observer only clears the binding; unlike the no-drop-ship view, it does not touch the
     * action bar.
     */
    private fun setLifecycleOwner(value: LifecycleOwner?) {
        value?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    binding = null
                }
            }
        )
        lifecycleOwner = value
    }

    /**
     * onCustomerServiceClick fires from the title span, onPhoneClick from the number span, and
     * onKeepShopping from the button. The method must be called before the owner is destroyed.
     */
    fun showOutOfStock(
        lifecycleOwner: LifecycleOwner,
        customerServicePhoneNumber: String,
        onCustomerServiceClick: () -> Unit,
        onPhoneClick: () -> Unit,
        onKeepShopping: () -> Unit
    ) {
        setLifecycleOwner(lifecycleOwner)

        // Resolves the theme's colorPrimary attribute to a colour resource id and then to a
        // colour, so both links follow the current theme.
        val typedValue = ContextUtils.getAttrResourceId(context, R.attr.colorPrimary)
        val customServiceColorTheme = ContextCompat.getColor(context, typedValue)

        val customerServiceTitle = resources.getString(
            com.valvirex.mobile.bananarepublic.R.string.option_customer_service
        )
        // The phone number is substituted into the disclaimer format string, and the index
        // arithmetic below assumes it lands at the very end.
        val customerServiceBody = resources.getString(
            com.valvirex.mobile.bananarepublic.R.string.text_out_of_stock_disclaimer,
            customerServicePhoneNumber
        )

        val formattedCustomerServiceBody = SpannableString(customerServiceBody)

        // The phone number ends the disclaimer; the title ends 9 characters before it.
        val numberStartIndex = formattedCustomerServiceBody.length - customerServicePhoneNumber.length
        val numberEndIndex = formattedCustomerServiceBody.length
        // Example: with a body of 60 chars, a number of 14 and a title of 16, the number spans 46
        // to 60 and the title starts at 60 − 14 − 16 − 9 = 21 and ends at 37. If the body is
        // shorter than that sum, the start goes negative and setSpan throws
        // IndexOutOfBoundsException.
        val customerServiceTitleStartIndex =
            formattedCustomerServiceBody.length - customerServicePhoneNumber.length - customerServiceTitle.length - 9
        val customerServiceTitleEndIndex = customerServiceTitleStartIndex + customerServiceTitle.length

        // Each region gets three stacked spans (click action, bold, colour), all with identical
        // bounds so they cover exactly the same characters.
        formattedCustomerServiceBody.setSpan(
            createPlainActionSpan(onCustomerServiceClick),
            customerServiceTitleStartIndex,
            customerServiceTitleEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        formattedCustomerServiceBody.setSpan(
            StyleSpan(Typeface.BOLD),
            customerServiceTitleStartIndex,
            customerServiceTitleEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        formattedCustomerServiceBody.setSpan(
            ForegroundColorSpan(customServiceColorTheme),
            customerServiceTitleStartIndex,
            customerServiceTitleEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The number's click span runs to the string's end, covering the whole substituted number.
        formattedCustomerServiceBody.setSpan(
            createPlainActionSpan(onPhoneClick),
            numberStartIndex,
            numberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        formattedCustomerServiceBody.setSpan(
            StyleSpan(Typeface.BOLD),
            numberStartIndex,
            numberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        formattedCustomerServiceBody.setSpan(
            ForegroundColorSpan(customServiceColorTheme),
            numberStartIndex,
            numberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(requireBinding()) {
            textOutOfStockCustomerService.text = formattedCustomerServiceBody
            // Clickable spans in a TextView receive no taps unless LinkMovementMethod is set, so
            // the two callbacks above depend on this line.
            textOutOfStockCustomerService.movementMethod = LinkMovementMethod.getInstance()
            // The keep-shopping callback runs through the debounced listener extension rather than
            // a plain click listener.
            buttonOutOfStockKeepShopping.setDebouncedClickListener {
                onKeepShopping()
            }
        }
    }
}
