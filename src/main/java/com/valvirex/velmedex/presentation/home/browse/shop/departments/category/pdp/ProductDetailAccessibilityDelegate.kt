/*
 * Builds the spoken text for the product detail screen. The landing announcement joins the title,
 * the optional marketing text and a price description, each on its own line, and speaks it through
 * the target view. Other methods build the price and rating descriptions. The Context is held
 * weakly, and every builder reads it first. Once it has been collected, the price and rating
 * builders return an empty string, so the announcement still carries the title and any marketing
 * text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import java.lang.ref.WeakReference

class ProductDetailAccessibilityDelegate(
    context: Context,
) {

    /**
     * A weak reference keeps this delegate from holding the screen's Context alive after the
     * screen is gone.
     */
    private val contextWeakReference = WeakReference(context)
    private val productItemContentDescriptor = ProductItemContentDescriptor()

    /**
     * In Product detail screen We need to announce the title, marketing message, price to
     * accessibility group on PDP landing state */
    fun announceProductOnLanding(
        targetView: View,
        title: String?,
        marketingText: String?,
        priceRange: PriceRange,
    ) {
        val announcement = buildString {
            append(title.orEmpty())
            append(BREAK_INE)

            // When there is no marketing text, both the text and its line break are skipped, so no
            // blank line is spoken.
            marketingText?.let {
                append(marketingText)
                append(BREAK_INE)
            }

            // This part is empty when the Context has been collected, and the announcement then
            // ends after the line break.
            append(buildProductDetailPriceContentDescription(priceRange))
        }
        targetView.announceForAccessibility(announcement)
    }

    /**
     *  In product detail screen we are attributing the list price and current price
     *  on content description label*/
    fun buildProductDetailPriceContentDescription(
        priceRange: PriceRange,
    ): String {
        val context = contextWeakReference.get() ?: return EMPTY_STRING
        // for PDP show the listPrice and offerPrice as default
        val listPrice = priceRange.regular?.value
        val currentPrice = priceRange.current.value
        return productItemContentDescriptor(
            originalPrice = listPrice,
            salePrice = currentPrice,
            context = context
        )
    }

    fun buildProductDetailReviewRating(
        reviewRollUp: ReviewRollUp,
    ): String {
        val context = contextWeakReference.get() ?: return EMPTY_STRING
        // The format string receives the average rating first and the rating count second, in that
        // order.
        return context.getString(
            R.string.text_pdp_this_item_has_rating,
            reviewRollUp.averageRating,
            reviewRollUp.ratingCount
        )
    }
}

private const val EMPTY_STRING = ""

private const val BREAK_INE = "\n"
