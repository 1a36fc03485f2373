/*
 * Draws thin horizontal filter dividers through the shared Separator component, with default
 * height from a dimension resource. FilterSeparator takes its color from a theme attribute, while
 * FilterPriceSeparator always uses the fixed grayE0 color.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.components.Separator

@Composable
fun FilterSeparator(
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(id = R.dimen.height_list_separator_divider),
    color: Color = getColorFromAttr(R.attr.filterSeparatorColor)
) {
    // If the resolved color equals Color.White, nothing is emitted at all, so no blank row of the
    // given height takes up space in the layout.
    if (color != Color.White)
        Separator(modifier = modifier, thickness = height, color = color)
}

@Composable
fun FilterPriceSeparator(
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(id = R.dimen.height_list_separator_divider),
) {
    Separator(modifier = modifier, thickness = height, color = grayE0)
}
