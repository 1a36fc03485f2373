/*
 * Draws a row of five tappable stars for a Float rating. Stars whose index is at or below the
 * rating get the theme's rating color and the rest get gray8E. Tapping star i passes i as a Float
 * to onRatingChanged. The caller holds the rating, so the row only changes once the caller passes
 * the new value back in.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Gray8E as gray8E
import com.valvirex.velmedex.presentation.utils.compose.resolveAttribute

/**
 * Star indices run 1..5 inclusive, so star i stands for a rating of i.
 */
private const val MAX_STARS = 5
private const val MIN_STARS = 1

@Composable
fun StarRatingBar(
    rating: Float,
    onRatingChanged: (Float) -> Unit
) {

    val context = LocalContext.current

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(dimensionResource(R.dimen.margin_all_16))
            .selectableGroup()
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in MIN_STARS..MAX_STARS) {
            // Whole stars only: for rating 3.5, stars 1–3 are selected and 4 is not, since 4 >
            // 3.5. A rating of 0 selects none and any value of 5 or more selects all.
            val isSelected = i <= rating
            val starFilledIcon = if (isSelected) Icons.Filled.Star else Icons.Default.Star
            // The selected color comes from a theme attribute looked up through the context, so it
            // follows the active brand theme.
            val tint = if (isSelected) colorResource(
                id = resolveAttribute(
                    context,
                    R.attr.productListItemRatingBarColor
                )
            ) else gray8E
            // There is no content description. Each star is a selectable inside the row's
            // selectableGroup and is 16×16, matching the row height.
            Icon(
                imageVector = starFilledIcon,
                contentDescription = null,
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        onClick = { onRatingChanged(i.toFloat()) }
                    )
                    .width(dimensionResource(R.dimen.margin_all_16))
                    .height(dimensionResource(R.dimen.margin_all_16)),
                tint = tint
            )
        }
    }
}
