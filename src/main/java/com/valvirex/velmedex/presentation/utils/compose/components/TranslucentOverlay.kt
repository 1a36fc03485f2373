/*
 * Fills a box with a translucent color, black at half alpha by default, and centers an optional
 * text label over whatever the box covers.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha50 as blackAlpha50

@Composable
fun TranslucentOverlay(
    modifier: Modifier = Modifier,
    backgroundColor: Color = blackAlpha50,
    text: String? = null,
    textColor: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge
) = Box(
    modifier = modifier.background(backgroundColor),
    contentAlignment = Alignment.Center
) {
    // With null text the box stays an empty tinted layer. Copy keeps the rest of textStyle, but
    // textColor always replaces any color it already sets.
    if (text != null) {
        Text(
            text = text,
            style = textStyle.copy(color = textColor)
        )
    }
}
