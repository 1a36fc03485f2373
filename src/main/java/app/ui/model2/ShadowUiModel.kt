/*
 * Describes a shadow by an optional theme color, a blur radius, a spread and an offset.
 */
package app.ui.model2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

data class ShadowUiModel(
    val color: ThemeColorUiModel?,
    val blurRadius: Dp,
    val spreadRadius: Float,
    val offset: DpOffset
)
