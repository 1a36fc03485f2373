/*
 * Draws a five-slot star row for a review rating, with the whole part as filled stars, any
 * fraction as one half star and the remaining slots as grey stars. Full and empty stars share one
 * drawable and differ only by tint. The half star instead picks a brand-specific drawable.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.customGray
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import kotlin.math.floor

private const val MAX_STARS = 5

@Composable
fun FoundationReviewStarsRating(
    rating: Float,
    brand: Brand
) {
    // floor rounds down, so 2.9 gives two full stars and leaves the fraction to the half star.
    val fullStars = floor(rating).toInt()
    // Any nonzero fraction counts as not whole, so 2.1 and 2.9 both show a half star.
    val isWhole = rating % 1f == 0f
    // A fractional rating takes one half star slot; the rest are empty
    val emptyStars = MAX_STARS - (fullStars + if (isWhole) 0 else 1)

    Row(
        horizontalArrangement = Arrangement.spacedBy(dimen4dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(fullStars) {
            FullStar(brand)
        }
        if (!isWhole) {
            HalfStar(brand)
        }
        repeat(emptyStars) {
            EmptyStar()
        }
    }
}

@Composable
private fun FullStar(brand: Brand) {
    // Old Navy fills with blue64, and every other brand fills black.
    FoundationStar(if (brand == Brand.OldNavy) blue64 else Color.Black)
}

@Composable
private fun EmptyStar() {
    FoundationStar(Color.customGray(221))
}

@Composable
private fun HalfStar(brand: Brand) {
    // Color.Unspecified keeps the drawable's own colors, so the brand is expressed by choosing the
    // drawable rather than by a tint.
    Icon(
        imageVector = ImageVector.vectorResource(
            id =
                if (brand == Brand.OldNavy)
                    R.drawable.foundation_review_rating_old_navy_half_star
                else
                    R.drawable.foundation_review_rating_half_star
        ),
        contentDescription = null,
        modifier = Modifier.size(dimen20dp),
        tint = Color.Unspecified
    )
}

@Composable
private fun FoundationStar(color: Color) {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.foundation_review_rating_full_star),
        contentDescription = null,
        modifier = Modifier.size(dimen20dp),
        tint = color
    )
}

@Composable
@Preview
private fun MyReviewStarsRating() {
    // With 2.1, fullStars is 2 and the rating is not whole, so emptyStars is 5 - 3 = 2, giving two
    // full, one half and two empty stars.
    FoundationReviewStarsRating(
        2.1f,
        Brand.BananaRepublic
    )
}
