package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Only properties, progressIndicatorProperties and the active and seen items may be null. The
 * arrangement and alignment lists are always supplied.
 */
data class ProgressIndicatorUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    val horizontalArrangements: List<StateBlock<Arrangement.Horizontal>>,
    val verticalAlignments: List<StateBlock<Alignment.Vertical>>,
    val indicator: Content,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val progressIndicatorProperties: List<StateBlock<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : PropertiesUiModel
