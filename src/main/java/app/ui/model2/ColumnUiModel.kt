package app.ui.model2

import androidx.compose.foundation.layout.Arrangement

/**
 * properties and columnProperties may be null, but the arrangement, alignment and overflow lists
 * are non-null, though possibly empty.
 */
internal data class ColumnUiModel(
    override val properties: List<PropertyWrapper<GeneralProperties>>?,
    val verticalArrangements: List<PropertyWrapper<Arrangement.Vertical>>,
    val horizontalAlignments: List<PropertyWrapper<j1.b_2.b_3>>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<LayoutChild>,
    val columnProperties: List<PropertyWrapper<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : UiModel
