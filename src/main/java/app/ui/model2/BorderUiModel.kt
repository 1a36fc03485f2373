/*
 * Holds a border's optional theme color, Dp radius, width list, style and top-corner flag.
 */
package app.ui.model2

import androidx.compose.ui.unit.Dp

data class BorderUiModel(

    val borderColor: ThemeColorUiModel?,

    val borderRadius: Dp,

    val borderWidth: List<Float>,

    val borderStyle: BorderStyle,

    val useTopCornerRadius: Boolean

)
