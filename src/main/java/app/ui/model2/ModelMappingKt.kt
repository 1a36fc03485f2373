/*
 * Converts layout models of a progress indicator and its items into UI models, passing the dark
 * mode flag down to each style. Each properties entry at index i is paired with the
 * containerProperties entry at the same index through getOrNull. A shorter or null container list
 * therefore leaves those states without shadow, border, blur or container style.
 * toContainerUiModel maps the container and calls toRowUiModel for the normal, active and seen
 * item styles. The active and seen results stay null when their models are null.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.layout.model.ProgressIndicatorItemStyleModel
import app.layout.model.ProgressIndicatorModel
import app.layout.model.StyledTransition

/**
 * Builds an item UI model. When containerProperties is null, contentAlignments falls back to a
 * single TopStart block. The text result is cast to BasicTextUiModel, and that cast throws
 * ClassCastException if another type comes back.
 */
internal fun ProgressIndicatorItemStyleModel.toRowUiModel(isDarkModeEnabled: Boolean) =
    IndicatorItemUiModel(
        properties = properties?.mapIndexed { index, generalProperties ->
            toStyleStatesWithShadow(
                properties = generalProperties,
                shadowProperties = containerProperties?.getOrNull(index)?.shadows,
                borderProperties = containerProperties?.getOrNull(index)?.borderPropertiesModels,
                blurProperties = containerProperties?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        contentAlignments = containerProperties?.map { toAlignmentPair(it.arrangements, it.alignments) }
            ?: listOf(BasicStateBlockUiModel(Alignment.TopStart)),
        basicTextUiModel = text.toTextComponentModel(isDarkModeEnabled) as BasicTextUiModel,
        indicatorItemProperties = properties?.mapIndexed { index, generalProperties ->
            toStyleStates(
                generalProperties,
                containerProperties?.getOrNull(
                    index
                )
            )
        },
        transitionProperty = (propertiesTransition as? StyledTransition)?.style?.let {
            // Only a StyledTransition yields a transition style. Any other transition, or none,
            // gives a null property and a duration of 0.
            toComponentStyle(it.property, it.containerProperty)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )

/**
 * Defaults to one Start arrangement and one Top alignment when containerProperties is null. With
 * two container entries, two arrangement blocks and two alignment blocks come out, one per entry.
 */
internal fun ProgressIndicatorModel.toContainerUiModel(isDarkModeEnabled: Boolean) : ProgressIndicatorUiModel =
    ProgressIndicatorUiModel(
        properties = properties?.mapIndexed { index, generalProperties ->
            toStyleStatesWithShadow(
                properties = generalProperties,
                shadowProperties = containerProperties?.getOrNull(index)?.shadows,
                borderProperties = containerProperties?.getOrNull(index)?.borderPropertiesModels,
                blurProperties = containerProperties?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        horizontalArrangements = containerProperties?.map { toArrangements(it.arrangements, it.gaps) }
            ?: listOf(BasicStateBlockUiModel(Arrangement.Start)),
        verticalAlignments = containerProperties?.map { toAlignments(it.alignments) }
            ?: listOf(BasicStateBlockUiModel(Alignment.Top)),
        indicator = toAccessibility(indicator),
        indicatorItem = indicatorItem.toRowUiModel(isDarkModeEnabled),
        activeIndicatorItem = activeIndicatorItem?.toRowUiModel(isDarkModeEnabled),
        seenIndicatorItem = seenIndicatorItem?.toRowUiModel(isDarkModeEnabled),
        startPosition = startPosition,
        accessibilityHidden = accessibilityHidden,
        progressIndicatorProperties = properties?.mapIndexed { index, containerPropertiesModel ->
            toStyleStates(
                containerPropertiesModel,
                containerProperties?.getOrNull(
                    index
                )
            )
        },
        transitionProperty = (propertiesTransition as? StyledTransition)?.style?.let {
            toComponentStyle(it.property, it.containerProperty)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
