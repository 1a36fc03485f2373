package app.ui.model2

import androidx.compose.foundation.layout.Arrangement

/**
 * Row layout model. Styling comes as StateBlock lists, and properties and rowProperties may be
 * null.
 */
data class RowUiModel(
    override val properties: List<StateBlock<GeneralPropertiesUiModel>>?,
    val horizontalArrangements: List<StateBlock<Arrangement.Horizontal>>,
    val verticalAlignments: List<StateBlock<j1.b_2.c_2>>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<LayoutChild>,
    val rowProperties: List<StateBlock<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : PropertiesUiModel
