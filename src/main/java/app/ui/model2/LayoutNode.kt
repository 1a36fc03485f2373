/*
 * Describes the rows, cells, arrangements, alignments, sizing, count and properties a layout node
 * exposes, with no behaviour of its own; being a sealed interface, its implementations must sit in
 * this module and package.
 */
package app.ui.model2

import androidx.compose.ui.Alignment

internal sealed interface LayoutNode {
    val rows: List<LayoutChild>
    val cells: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?
    val arrangements: List<BasicStateBlockUiModel<androidx.compose.foundation.layout.Arrangement.Horizontal>>
    val alignments: List<BasicStateBlockUiModel<Alignment.Vertical>>
    val sizing: ContainerPropertiesUiModel?
    val count: Int
    val properties: List<BasicStateBlockUiModel<GeneralProperties>>?
}
