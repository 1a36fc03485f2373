/*
 * Draws a horizontal row of star icons for a numeric rating, with full stars up to the rating, one
 * half star when the fraction is at least 0.5, and empty stars for the rest. RatingStars gets one
 * icon size from getScaledSize, then hands each position to RatingFullStar (filled or empty tint)
 * or RatingHalfStar (a brand-specific drawable).
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr

private const val STARS_SIZE = 20
private const val STARS_MAX_SIZE = 25
private const val DEVICE_MAX_SCALE = 1.3f

@Composable
fun RatingStars(
    starCount: Int = 5,
    rating: Double = 0.0,
    starSize: Int = STARS_SIZE,
    color: Color = getColorFromAttr(R.attr.pdpRatingBarColor)
) {
    // With the default size, a font scale of 1.5 gives 25dp and a font scale of 1.0 gives 20dp.
    val scaledSize = getScaledSize(STARS_MAX_SIZE.toFloat(), starSize.toFloat(), LocalConfiguration.current.fontScale)
    // At most one half star, shown right after the full ones
    var addHalfStar = (rating % 1) >= 0.5
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ){
        for (it in 1..starCount){
            // The integer position is compared to the Double rating, so with a rating of 4.6 and
            // five stars, positions 1 to 4 are full and position 5 gets the half star, while with
            // 3.2, positions 4 and 5 are empty.
            if(it <= rating){
                RatingFullStar(scaledSize)
            } else if (addHalfStar) {
                RatingHalfStar(scaledSize)
                // Clearing the flag sends every later position to the empty star.
                addHalfStar = false
            }else{
                // It uses the same drawable as a full star and differs only by the tint
                // ThemeSelector returns for isEmpty.
                RatingFullStar(scaledSize, true)
            }
        }
    }
}

@Composable
fun getScaledSize(maxSize: Float, size: Float, fontScale: Float): Dp = if (fontScale > DEVICE_MAX_SCALE) { maxSize.dp } else { size.dp }

@Composable
fun RatingFullStar(starSize: Dp, isEmpty: Boolean = false) {
        Icon(ImageVector.vectorResource(id =  R.drawable.review_star), contentDescription ="Full star Icon" ,
            modifier = Modifier.size(starSize), tint = ThemeSelector.getRatingStarsColor(isEmpty))
}
@Composable
fun RatingHalfStar(starSize: Dp) {
    val icon = when (BrandManager.INSTANCE.currentBrand) {
        Brand.OldNavy -> ImageVector.vectorResource(id = R.drawable.star_half_blue)
        else -> ImageVector.vectorResource(id = R.drawable.star_half_black)
    }
    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
    Icon(imageVector = icon, contentDescription ="Half star icon",
        modifier = Modifier.size(starSize), tint = Color.Unspecified)
}

@Preview(showBackground = true)
@Composable
fun RatingStarsPreview(){
    RatingStars(rating = 4.6)
}
