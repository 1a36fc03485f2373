/*
 * Holds one stored composable lambda that renders AccountImageCard with fixed title and
 * description text, a flat gray ColorPainter as the image and blackAlpha30 as the overlay colour.
 * The card sits in a box that fills all available space and aligns it to the top start. The lambda
 * is built once, when the object is first loaded, and every caller shares that instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha30 as blackAlpha30
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp

object `ComposableSingletons$AccountImageCardKt` {
    internal val `lambda$1091626308`: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The card's width follows the full-size box, and its height is fixed at dimen220dp.
            // The empty onClick means taps do nothing.
            AccountImageCard(
                title = "Loyalty Program",
                description = "Earn points with every purchase",
                painter = ColorPainter(Color.Gray),
                backgroundColor = blackAlpha30,
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimen220dp)
            )
        }
    }
}
