package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import app.layout.model.OneByOneModel
import app.layout.model.StyledTransition
import layout.b_2

/**
 * Two paths: when the first property has a background image, the result is the box built by
 * buildBoxUiModel; otherwise it is a plain OneByOneUiModel.
 */
fun OneByOneModel.toLayoutUiModel(isDarkModeEnabled: Boolean): LayoutChild {
    // One alignment per container property. Only a null list gets the single default; an empty
    // list stays empty.
    val alignments = containerProperties?.map { PropertyItem(it.defaultValue.value.toAlignment(it.alignments.value)) } ?: listOf(PropertyItem(
        b_2.a.o()))

    // With a background image the layout is wrapped by buildBoxUiModel and the nested properties drop their background.
    properties
        ?.firstOrNull()?.value
        ?.backgroundPropertiesModel
        ?.takeIf { it.backgroundImage != null }
        ?.let {
            // Backgrounds are cleared on every property, not just the first. Shadows, borders and
            // blurs pair with properties by index, and a missing index gives null.
            val boxProperties = properties?.mapIndexed { i, effect ->
                effect.withValue(
                    effect.value
                        .copy(
                            backgroundPropertiesModel = null,
                        )
                ).toProperty(
                    containerProperties?.getOrNull(i)?.shadows,
                    containerProperties?.getOrNull(i)?.borderPropertiesModels,
                    containerProperties?.getOrNull(i)?.blurs,
                    isDarkModeEnabled,
                )
            }
            // This branch runs only when properties has a first element, so boxProperties has an
            // index 0 and the cast receives the background already checked for an image.
            buildBoxUiModel(
                box = OneByOneUiModel(
                    properties = boxProperties,
                    modifiers = children.map { it.modifiers(isDarkModeEnabled) },
                    weights = listOf(1),
                    backgroundPropertiesUiModel = backgroundMapper(transition),
                    alignments = alignments,
                    propertiesUiModel = properties?.mapIndexed { i, effectStyle ->
                        effectStyle.toContainerProperty(containerProperties?.getOrNull(i))
                    },
                    transitionProperties = (propertiesTransition as? StyledTransition)?.style?.let { toTransitionProperty(it.from, it.to) },
                    duration = (this.propertiesTransition as? StyledTransition)?.duration ?: 0,
                ),
                containerProperties = boxProperties!![0].value,
                properties = properties?.firstOrNull()?.value?.backgroundPropertiesModel as BackgroundPropertiesModel,
                isDarkModeEnabled = isDarkModeEnabled,

                )
        }
        ?.let { return it }

    // Used when there is no first property or it has no background image. Properties keep their
    // backgrounds here, and duration is 0 unless the transition is a StyledTransition.
    return OneByOneUiModel(
        properties = properties?.mapIndexed { i, effect ->
            effect.toProperty(
                containerProperties?.getOrNull(i)?.shadows,
                containerProperties?.getOrNull(i)?.borderPropertiesModels,
                containerProperties?.getOrNull(i)?.blurs,
                isDarkModeEnabled,
            )
        },
        modifiers = children.map { it.modifiers(isDarkModeEnabled) },
        weights = listOf(1),
        backgroundPropertiesUiModel = backgroundMapper(transition),
        alignments = alignments,
        propertiesUiModel = properties?.mapIndexed { i, effect -> effect.toContainerProperty(containerProperties?.getOrNull(i)) },
        transitionProperties = (propertiesTransition as? StyledTransition)?.style?.let { toTransitionProperty(it.from, it.to) },
        duration = (this.propertiesTransition as? StyledTransition)?.duration ?: 0,
    )
}
