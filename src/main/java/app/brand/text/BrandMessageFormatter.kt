/*
 * Builds a localized out-of-stock message styled with a theme-resolved text size over its whole
 * length, underlined for every brand but one, and separately reports the device screen height in
 * pixels.
 */
package app.brand.text

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.mobile.bananarepublic.R

class BrandMessageFormatter(private val context: Context) {

    fun getScreenHeightPixels(): Int {
        // Reads the system-wide display metrics, not those of the held context.
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.heightPixels
    }

    fun buildOutOfStockMessage(currentBrand: Brand): SpannableStringBuilder {
        val message = context.resources.getString(R.string.text_oos_dropdown_action_message)
    val stringBuilder = SpannableStringBuilder(message)

        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.brandedSmallTextSize, value, true)
        // Converts the resolved dimension attribute into whole pixels using the context's own
        // display metrics.
        val pixelSize = TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)

        stringBuilder.setSpan(AbsoluteSizeSpan(pixelSize), 0, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Every brand except this one also gets an underline spanning the entire message.
        if (currentBrand != Brand.OldNavy) {
            stringBuilder.setSpan(UnderlineSpan(), 0, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return stringBuilder
    }
}
