/*
 * Wraps Material3 HorizontalDivider. Its thickness and colour default to app resources, and
 * callers can override either one.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.R

/**
 * The defaults are read from resources during composition, so a resource change alters every
 * separator that does not pass its own values.
 */
@Composable
fun Separator(
    modifier: Modifier = Modifier,
    thickness: Dp = dimensionResource(R.dimen.height_list_separator_divider),
    color: Color = colorResource(R.color.separator_color)
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}

/**
 * Shows the separator with its resource defaults only.
 */
@Preview
@Composable
fun SeparatorPreview() {
    Separator()
}
