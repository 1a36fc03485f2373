/*
 * Carries a grouped container's styled properties, children, alignments and transition settings,
 * and serves them as response options and breakpoints.
 */
package app.ui.model2

import androidx.compose.ui.Alignment

data class GroupedUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralProperties>>?,
    val children: List<LayoutChild>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : ResponseOptionsSource {
    override val responseOptions: List<LayoutChild>
        get() = children

    override val breakpoints: List<Int>
        get() = viewableItems
}
