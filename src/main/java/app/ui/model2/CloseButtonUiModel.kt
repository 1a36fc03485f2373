package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Serves as both UiModel and LayoutNode. Properties and buttonProperties may be null, while
 * arrangements, alignments and children are required.
 */
data class CloseButtonUiModel(
    override val properties: List<PropertyWrapper<GeneralProperties>>?,
    override val horizontalArrangements: List<PropertyWrapper<Arrangement.Horizontal>>,
    override val verticalAlignments: List<PropertyWrapper<Alignment.Vertical>>,
    override val buttonProperties: List<PropertyWrapper<ActionModel>>?,
    override val transitionProperty: ActionModel?,
    override val transitionDuration: Int,
    override val children: List<LayoutChild>,
) : UiModel, LayoutNode
