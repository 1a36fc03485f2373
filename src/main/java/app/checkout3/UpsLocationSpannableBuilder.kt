/*
 * Builds the "order to a UPS location" prompt and styles its closing words by brand. Old Navy gets
 * bold text in the theme's primary color; every other brand gets an underline. Both strings come
 * from resources through a weakly held Context.
 */
package app.checkout3

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.util.getColorCompat
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

internal class UpsLocationSpannableBuilder(context: Context) {

    private val weakContext: WeakReference<Context> = WeakReference(context)

    fun buildUpsLocationText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(
            weakContext.getStringOrEmpty(R.string.text_checkout_address_ups_order_to_ups_location)
        )
        val ups = weakContext.getStringOrEmpty(R.string.text_checkout_address_ups_locations)
        // Styling covers the last ups.length characters, so it lands on the UPS words only when
        // the full prompt ends with that string. A 30-character prompt with an 11-character suffix
        // gets spans from 19 to 30.
        val upsWordStartingPoint = spannableStringBuilder.length - ups.length
        // Resolved from the theme attribute before the branch, although only the Old Navy branch
        // uses it.
        val spanColor: Int = weakContext.getColorCompat(R.attr.colorPrimary)

        if (BrandConfig.instance.brand == Brand.OldNavy) {
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                upsWordStartingPoint,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(spanColor),
                upsWordStartingPoint,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                upsWordStartingPoint,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStringBuilder
    }
}
