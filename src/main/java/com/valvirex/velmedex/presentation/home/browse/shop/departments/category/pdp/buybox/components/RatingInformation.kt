/*
 * Draws a product's star rating above a short label in a right-aligned column. The whole column is
 * clickable and calls onClick. With one or more reviews, the label shows the review count followed
 * by a singular or plural string. Otherwise it shows the supplied text. The label is underlined by
 * a line drawn behind it in the same color as its text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.toUnderlineClickableSpannable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util.BuyBoxDescription
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector
import com.valvirex.velmedex.presentation.utils.compose.components.RatingStars

@Composable
fun RatingInformation(
    rating: Double,
    reviewCount: Int,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.write_fist_review_button_text),
    onClick: () -> Unit
) {
    // Because clickable sits on the column, a tap on the stars, the spacer or the label all reach
    // the same onClick.
    Column(
        modifier = modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        RatingStars(rating = rating)
        Spacer(modifier = Modifier.height(BuyBoxDescription.Dimensions.RATING_LABEL_SPACING.dp))
        // The color is read once and shared by the text and the underline, so both always match.
        val ratingLabelColor = ThemeSelector.getRatingStarsColor(false)
        // For example, 1 gives "1 " plus text_rating, 5 gives "5 " plus text_ratings, and 0 or a
        // negative count falls through to text.
        val ratingLabelText = if (reviewCount > 0) {
            "$reviewCount " + stringResource(id = if (reviewCount > 1) R.string.text_ratings else R.string.text_rating)
        } else {
            text.toUnderlineClickableSpannable(word = text, linkColor = Color.BLACK, callback = onClick).toString()
        }

        Text(
            text = ratingLabelText,
            modifier = Modifier.drawBehind {
                // The stroke is 1 dp wide. y sits one sp above the bottom edge, so at 3 px per sp
                // a 60 px tall label is underlined at 57 px.
                val strokeWidth = 1.dp.toPx()
                val y = size.height - 1.sp.toPx()

                drawLine(
                    color = ratingLabelColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            },
            style = ThemeSelector.setReviewsTextStyle(),
            lineHeight = BuyBoxDescription.Dimensions.RATING_LINE_HEIGHT.sp,
            color = ratingLabelColor,
        )
    }
}
