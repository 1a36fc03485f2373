package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import app.layout.model.ProgressIndicatorItemStyleModel
import app.layout.model.ProgressIndicatorModel
import app.layout.model.StyledTransition

/**
 * Each properties entry is paired with the containerProperties entry at the same index. If
 * containerProperties is shorter or null, that state's shadows, borders and blurs are null rather
 * than failing. Without containerProperties, arrangements is a single default entry.
 */
internal fun ProgressIndicatorItemStyleModel.toRowUiModel(isDarkModeEnabled: Boolean) =
    IndicatorItemUiModel(
        containerStyles = properties?.mapIndexed { index, generalProperties ->
            toTextStyleStates(
                generalPropertiesModel = generalProperties,
                shadows = containerProperties?.getOrNull(index)?.shadows,
                borderPropertiesModels = containerProperties?.getOrNull(index)?.borderPropertiesModels,
                blurs = containerProperties?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        arrangements = containerProperties?.map { it.arrangements.toAlignment(it.alignments) }
            ?: listOf(PropertyWrapper(j1.b_2.a.o())),
        textUiModel = text.toTextComponentModel(isDarkModeEnabled) as BasicTextUiModel,
        styleStates = properties?.mapIndexed { index, generalProperties ->
            generalProperties.toStyleStates(
                containerProperties?.getOrNull(
                    index
                )
            )
        },
        transition = (propertiesTransition as? StyledTransition)?.style?.let {
            // Only a StyledTransition yields a transition style. Any other transition, or none,
            // leaves transition null and transitionDuration 0.
            toComponentStyle(it.generalProperties, it.containerProperties)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )

/**
 * Uses the same index pairing as the row mapping. indicatorItem is always mapped, while
 * activeIndicator and seenIndicator stay null when their items are absent. Every row gets the same
 * dark-mode flag.
 */
internal fun ProgressIndicatorModel.toContainerUiModel(isDarkModeEnabled: Boolean) : ProgressIndicatorUiModel =
    ProgressIndicatorUiModel(
        containerStyles = properties?.mapIndexed { index, generalProperties ->
            toTextStyleStates(
                generalPropertiesModel = generalProperties,
                shadows = containerProperties?.getOrNull(index)?.shadows,
                borderPropertiesModels = containerProperties?.getOrNull(index)?.borderPropertiesModels,
                blurs = containerProperties?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        innerArrangements = containerProperties?.map { it.arrangements.toArrangements(it.gap) }
            ?: listOf(PropertyWrapper(Arrangement.f())),
        horizontalAlignments = containerProperties?.map { it.alignments.toAlignments() }
            ?: listOf(PropertyWrapper(j1.b_2.a.l())),
        accessibility = indicator.toAccessibility(),
        indicator = indicatorItem.toRowUiModel(isDarkModeEnabled),
        activeIndicator = activeIndicatorItem?.toRowUiModel(isDarkModeEnabled),
        seenIndicator = seenIndicatorItem?.toRowUiModel(isDarkModeEnabled),
        startPosition = startPosition,
        accessibilityHidden = accessibilityHidden,
        styles = properties?.mapIndexed { index, containerPropertiesModel ->
            containerPropertiesModel.toStyleStates(
                containerProperties?.getOrNull(
                    index
                )
            )
        },
        transition = (propertiesTransition as? StyledTransition)?.style?.let {
            toComponentStyle(it.generalProperties, it.containerProperties)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
