/*
 * Holds the data for a box layout: lists of general, alignment and container property blocks,
 * overflow modes and child layouts, plus an optional transition property whose duration defaults
 * to 0.
 */
package app.ui.model2

import androidx.compose.ui.Alignment

data class BoxUiModel(
    override val properties: List<@JvmSuppressWildcards BasicStateBlockUiModel<GeneralProperties>>?,
    val alignments: List<@JvmSuppressWildcards BasicStateBlockUiModel<Alignment>>?,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<LayoutChild>,
    val boxProperties: List<@JvmSuppressWildcards BasicStateBlockUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0
) : PropertiesUiModel
