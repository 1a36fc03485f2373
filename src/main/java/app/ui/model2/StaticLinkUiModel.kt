/*
 * Holds a link's styling, layout children, target address and open target, and presents itself as
 * a LayoutNode so node-based layout code can render it.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.OpenTarget

/**
 * Every LayoutNode member is a getter over a constructor field: rows are the children, cells the
 * button properties, sizing the transition property and count the transition duration.
 */
internal data class StaticLinkUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
    val children: List<LayoutChild>,
    val src: String,
    val openTarget: OpenTarget
) : PropertiesUiModel,
    LayoutNode {

    override val rows: List<LayoutChild>
        get() = children

    override val cells: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?
        get() = buttonProperties

    override val arrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>
        get() = horizontalArrangements

    override val alignments: List<BasicStateBlockUiModel<Alignment.Vertical>>
        get() = verticalAlignments

    override val sizing: ContainerPropertiesUiModel?
        get() = transitionProperty

    override val count: Int
        get() = transitionDuration
}
