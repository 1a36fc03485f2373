package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Every field except direction overrides a member of UiModel or LayoutNode, so direction is the
 * only value specific to this control.
 */
data class ProgressControlUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    override val horizontalArrangements: List<StateBlock<Arrangement.Horizontal>>,
    override val verticalAlignments: List<StateBlock<Alignment.Vertical>>,
    override val buttonProperties: List<StateBlock<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    val direction: Placement2,
    override val children: List<LayoutChild>,
) : UiModel, LayoutNode
