package com.valvirex.velmedex.presentation.utils.compose.painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground

/**
 * Returns a Painter for the given UiBackground.
 * - For FromColor → ColorPainter
 * - For FromResource → painter loaded from the resource id
 */
@Composable
fun UiBackground.toPainter(): Painter = when (this) {
    is UiBackground.FromColor -> ColorPainter(color)
    is UiBackground.FromResource -> painterResource(resId)
}
