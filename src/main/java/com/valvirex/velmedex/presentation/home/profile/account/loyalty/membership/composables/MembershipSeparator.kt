/*
 * Draws one main horizontal separator, optionally framed by thin 1dp grayDD lines above and below,
 * all stacked top-down in a Column; the preview shows a 16dp grayFB band with both frame lines.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.GrayDD as grayDD
import com.valvirex.velmedex.presentation.utils.compose.GrayFB as grayFB
import com.valvirex.velmedex.presentation.utils.compose.components.Separator
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp

/**
 * Thickness and color default to resource values that are read during composition; the modifier is
 * applied only to the middle separator, never to the optional frame lines.
 */
@Composable
fun MembershipSeparator(
    modifier: Modifier = Modifier,
    thickness: Dp = dimensionResource(id = R.dimen.height_list_separator_divider),
    color: Color = colorResource(id = R.color.separator_color),
    topSeparator: Boolean = false,
    bottomSeparator: Boolean = false
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The frame lines always use fixed 1dp grayDD and ignore the thickness and color
        // parameters.
        if(topSeparator)
            Separator(thickness = dimen1dp, color = grayDD)
        Separator(modifier = modifier, thickness = thickness, color = color)
        if(bottomSeparator)
            Separator(thickness = dimen1dp, color = grayDD)
    }
}
@Preview
@Composable
fun MembershipSeparatorPreview() {
    MembershipSeparator(thickness = dimen16dp, color = grayFB, topSeparator = true, bottomSeparator = true)
}
