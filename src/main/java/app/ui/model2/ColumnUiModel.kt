/*
 * Describes a column for rendering: lists of BasicStateBlockUiModel carry its style, vertical
 * arrangement and horizontal alignment values, alongside children, overflow settings and a
 * transition property with its duration.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Implements PropertiesUiModel, so properties is an override and may be null.
 */
internal data class ColumnUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val verticalArrangements: List<BasicStateBlockUiModel<Arrangement.Vertical>>,
    val horizontalAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<LayoutChild>,
    val columnProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : PropertiesUiModel
