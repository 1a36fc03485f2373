/*
 * Immutable data for an indicator item: a text model, alignment blocks, optional container
 * properties and transition settings.
 */
package app.ui.model2

import androidx.compose.ui.Alignment

/**
 * Alignments are non-null but may be empty; the two property lists may be null.
 */
data class IndicatorItemUiModel(

    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,

    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,

    val basicTextUiModel: BasicTextUiModel,

    val indicatorItemProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,

    val transitionProperty: ContainerPropertiesUiModel?,

    val transitionDuration: Int,

    ) : PropertiesUiModel
