/*
 * Immutable bundle of one element's layout settings: weight, modifier, self-alignment on both
 * axes, parent-size matching and spacing, with spacing fields defaulting to null.
 */
package app.ui.model2

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

data class GeneralPropertiesUiModel(
    val weight: Float?,
    val modifier: Modifier,
    val alignSelfVertical: AlignmentBias?,
    val alignSelfHorizontal: AlignmentBias?,
    val matchParentSize: Boolean = false,
    val padding: Int? = null,
    val margin: Int? = null,
    val paddingValues: PaddingValues? = null
)
