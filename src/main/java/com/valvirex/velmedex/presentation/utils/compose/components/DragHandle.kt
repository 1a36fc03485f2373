/*
 * Draws a small rounded handle: a colored Surface wrapping an empty Box whose size gives the
 * handle its dimensions. The defaults give a 32×4 dp pill in the surfaceVariant color.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.presentation.utils.compose.Dimen5dp as dimen5dp

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = DockedDragHandleWidth,
    height: Dp = DockedDragHandleHeight,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = MaterialTheme.colorScheme.surfaceVariant,
) {
    // The padding sits ahead of the Surface's own styling in the modifier chain, so the 5 dp above
    // and below stays outside the colored shape.
    Surface(
        modifier = modifier.padding(vertical = dimen5dp),
        color = color,
        shape = shape,
    ) {
        Box(
            Modifier
                .size(width = width, height = height)
        )
    }
}

/**
 * Defaults for the handle's height and width, used when the caller passes no size.
 */
val DockedDragHandleHeight = 4.dp
val DockedDragHandleWidth = 32.dp
