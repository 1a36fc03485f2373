/*
 * Builds spoken price and rating text and posts it through a view's accessibility announcement.
 * The Context is held only weakly, so formatPrice and ratingText return an empty string once it
 * has been collected. announcePriceRange then speaks only the title and marketing lines.
 */
package app.navargs

import android.content.Context
import android.view.View
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.mobile.bananarepublic.R
import home.shell.AccessibilityDescriber
import java.lang.ref.WeakReference

class PriceAccessibilityHelper(context: Context) {
    private val contextRef = WeakReference(context)
    private val formatter = AccessibilityDescriber()

    fun announcePriceRange(
        targetView: View,
        title: String?,
        marketingText: String?,
        priceRange: PriceRange
    ) {
        // Announced text is optional title, optional marketing line, then price, each separated by a
        // newline; a null title or marketingText adds no blank line.
        val sb = StringBuilder().apply {
            title?.let { append(it).append("\n") }
            if (marketingText != null) {
                append(marketingText).append("\n")
            }
            append(formatPrice(priceRange))
        }
        targetView.announceForAccessibility(sb.toString())
    }

    /**
     * Hands AccessibilityDescriber the regular price, which may be null, and the current price,
     * together with the still-live Context.
     */
    fun formatPrice(priceRange: PriceRange): String {
        return contextRef.get()?.let { context ->
            formatter.describePrice(
                regular = priceRange.regular?.value,
                primary = priceRange.current.value,
                context = context
            )
        } ?: ""
    }

    /**
     * Fills the rating string resource with the average rating and then the rating count, in that
     * order.
     */
    fun ratingText(reviewRollUp: ReviewRollUp): String {
        return (contextRef.get()?.getString(
            R.string.text_pdp_this_item_has_rating,
            reviewRollUp.averageRating,
            reviewRollUp.ratingCount
        )) ?: ""
    }

}
