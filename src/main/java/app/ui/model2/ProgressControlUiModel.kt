/*
 * Holds a progress control's layout data and exposes it through the PropertiesUiModel and
 * LayoutNode interfaces, each override returning one constructor field unchanged so generic layout
 * code can read it without knowing this type.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

data class ProgressControlUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
    val direction: ProgressControlDirection,
    val children: List<LayoutChild>,
) : PropertiesUiModel, LayoutNode {

    override val rows: List<LayoutChild>
        get() = children

    /**
     * Cells are the per-state button properties, so this is null whenever buttonProperties is
     * null.
     */
    override val cells: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?
        get() = buttonProperties

    override val arrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>
        get() = horizontalArrangements

    override val alignments: List<BasicStateBlockUiModel<Alignment.Vertical>>
        get() = verticalAlignments

    override val sizing: ContainerPropertiesUiModel?
        get() = transitionProperty

    /**
     * Count reads transitionDuration, so any code using the interface's count gets the duration
     * value.
     */
    override val count: Int
        get() = transitionDuration
}
