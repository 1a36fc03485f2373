package app.ui.model2

import w2.h_2
import w2.j_2

/**
 * Describes one shadow; color may be null, so consumers must handle a missing color.
 */
data class ShadowUiModel(
    val color: ThemeColorUiModel?,
    val blurRadius: h_2,
    val spreadRadius: Float,
    val offset: j_2
)
