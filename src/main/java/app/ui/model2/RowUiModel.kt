package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Row layout model. Styling comes as StateBlock lists, and properties and rowProperties may be
 * null.
 */
data class RowUiModel(
    override val properties: List<StateBlock<GeneralPropertiesUiModel>>?,
    val horizontalArrangements: List<StateBlock<Arrangement.Horizontal>>,
    val verticalAlignments: List<StateBlock<Alignment.Vertical>>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<LayoutChild>,
    val rowProperties: List<StateBlock<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : PropertiesUiModel
