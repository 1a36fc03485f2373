/*
 * Holds child layouts with an integer list and exposes both through ResponseOptionsSource, using
 * stateless style blocks.
 */
package app.ui.model2

import androidx.compose.ui.Alignment

data class OneByOneUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralProperties>>?,
    val children: List<LayoutChild>,
    val viewableItems: List<Int>,

    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,

    val transitionUiModel: TransitionUiModel,

    val oneByOneProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,

    val transitionProperty: ContainerPropertiesUiModel?,

    val transitionDuration: Int

) : ResponseOptionsSource {

    /**
     * Computed on each read and returns children itself, so the two never differ.
     */
    override val responseOptions: List<LayoutChild>
        get() = children

    /**
     * Maps viewableItems onto the interface's breakpoints unchanged.
     */
    override val breakpoints: List<Int>
        get() = viewableItems
}
