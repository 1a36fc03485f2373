/*
 * Holds a composable lambda with no parameters that draws a fixed white round shape, so any
 * composable slot can take it as ready-made content.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp

// White circle, 24dp across.
val switchThumb = @Composable {
    // RoundedCornerShape(50) means 50 percent of the shorter side, so the equal 24dp sides become
    // a full circle; unequal sides would give a pill shape instead.
    Box(
        modifier = Modifier
            .size(dimen24dp)
            .background(color = Color.White, shape = RoundedCornerShape(50))
    )
}
