/*
 * Supplies the ripple theme that MaterialTheme installs: ripples take the current content color,
 * with opacities from the shared rippleAlpha values.
 */
package ui.material3.internal

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object DefaultRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha = rippleAlpha
}
