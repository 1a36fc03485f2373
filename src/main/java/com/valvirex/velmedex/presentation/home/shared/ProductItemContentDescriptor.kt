/*
 * Builds a multi-line accessibility description of a product, with each present part on its own
 * line joined by "\n". The order is name, price labels, description, rating and review count. The
 * product name carries a trailing break, while every later part is preceded by one. This keeps the
 * text from ever starting or ending with a stray break after the name.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.content.Context
import com.valvirex.velmedex.R

class ProductItemContentDescriptor {

    operator fun invoke(
        productName: String? = null,
        originalPrice: String?,
        salePrice: String,
        description: String? = null,
        reviewScore: Float? = null,
        reviewCount: String? = null,
        context: Context
    ) = buildString {
        productName?.let {
            append(it)
            append(LINE_BREAK)
        }

        // With no original price, only one label is written, and it is the original-price label
        // filled with the sale price. For example, name "Tee" and sale price "$10" give "Tee\n"
        // followed by that single label.
        if (originalPrice.isNullOrEmpty()) {
            val priceLabel =
                context.getString(R.string.text_my_bag_accessibility_original_price, salePrice)
            append(priceLabel)
        } else {
            val priceLabel = context
                .getString(R.string.text_my_bag_accessibility_original_price, originalPrice)
            val salePriceLabel = context
                .getString(R.string.text_my_bag_accessibility_sale_price, salePrice)
            append(priceLabel)
            append(LINE_BREAK)
            append(salePriceLabel)
        }

        if (!description.isNullOrEmpty()) {
            append(LINE_BREAK)
            append(description)
        }

        // Null, zero and negative scores leave the rating line out, so an unrated product shows no
        // "0" rating.
        if (reviewScore != null && reviewScore > 0f) {
            append(LINE_BREAK)
            val labelReviewScore = context
                .getString(R.string.text_accessibility_rating, reviewScore)
            append(labelReviewScore)
        }

        // The review count is appended as given, with no label added.
        if (!reviewCount.isNullOrEmpty()) {
            append(LINE_BREAK)
            append(reviewCount)
        }
    }
}

private const val LINE_BREAK = "\n"
