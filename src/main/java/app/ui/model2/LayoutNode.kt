package app.ui.model2

import androidx.compose.ui.Alignment

internal sealed interface LayoutNode {
    val rows: List<LayoutChild>
    /**
     * Rows is never null, but cells and properties may be, so check them before indexing.
     */
    val cells: List<PropertyWrapper<ContainerPropertiesUiModel>>?
    val arrangements: List<PropertyWrapper<androidx.compose.foundation.layout.b_2.e_2>>
    val alignments: List<PropertyWrapper<Alignment.Vertical>>
    val sizing: ContainerPropertiesUiModel?
    val count: Int
    val properties: List<PropertyWrapper<GeneralProperties>>?
}
