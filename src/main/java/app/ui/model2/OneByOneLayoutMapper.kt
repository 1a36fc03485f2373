/*
 * Converts a OneByOneModel into a LayoutChild, resolving colors and styles for dark or light mode.
 * It builds the content alignments first and then takes one of two paths. If the first property's
 * default background has an image, it removes backgrounds from the box styles and wraps the result
 * with buildBoxUiModel. Otherwise it returns a plain OneByOneUiModel. Both paths map children, the
 * transition and the styled property transition in the same way, and pair each properties entry
 * with the containerProperties entry at the same index.
 */
package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import app.layout.model.OneByOneModel
import androidx.compose.ui.Alignment
import app.layout.model.StyledTransition

fun OneByOneModel.toLayoutUiModel(isDarkModeEnabled: Boolean): LayoutChild {
    // Each container property gives one alignment, built from its default arrangement and default
    // alignment. A null containerProperties gives a single TopStart entry, but an empty list gives
    // an empty list.
    val alignments = containerProperties?.map { StatelessStyleUiModel(toAlignment(it.arrangements.default, it.alignments.default)) } ?: listOf(StatelessStyleUiModel(
        Alignment.TopStart))

    // With a background image the layout is wrapped by buildBoxUiModel and the nested properties drop their background.
    properties
        ?.firstOrNull()?.default
        ?.background
        ?.takeIf { it.backgroundImage != null }
        ?.let {
            // Backgrounds are set to null here so the image background is drawn only by the outer
            // box. Shadow, border and blur come from the container property at the same index, or
            // are null when containerProperties is shorter.
            val boxProperties = properties?.mapIndexed { i, effect ->
                toStyleStateWithShadow(
                    effect.copy(
                        default = effect.default
                            .copy(
                                background = null,
                            )
                    ),
                    containerProperties?.getOrNull(i)?.shadows,
                    containerProperties?.getOrNull(i)?.borderPropertiesModels,
                    containerProperties?.getOrNull(i)?.blurs,
                    isDarkModeEnabled,
                )
            }
            // properties is non-null here because it had a first element, so boxProperties!![0]
            // has a value to read. The background cast holds because takeIf kept only a non-null
            // background. The next let returns the wrapped box from the function early.
            // transitionDuration falls back to 0 when propertiesTransition is not a
            // StyledTransition.
            OneByOneUiModel(
                properties = boxProperties,
                children = children.map { it.toUiModel(isDarkModeEnabled) },
                viewableItems = listOf(1),
                transitionUiModel = transition.toTransitionUiModel(),
                contentAlignments = alignments,
                oneByOneProperties = properties?.mapIndexed { i, effectStyle ->
                    toStyleState(effectStyle, containerProperties?.getOrNull(i))
                },
                transitionProperty = (propertiesTransition as? StyledTransition)?.style?.let { toComponentStyle(it.property, it.containerProperty) },
                transitionDuration = (this.propertiesTransition as? StyledTransition)?.duration ?: 0,
            ).buildBoxUiModel(
                generalPropertiesUiModel = boxProperties!![0].default,
                backgroundPropertiesModel = properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                isDarkModeEnabled = isDarkModeEnabled,

                )
        }
        ?.let { return it }

    // This path runs when there is no first property or its default background has no image. It
    // builds the same fields, but the styles keep their backgrounds.
    return OneByOneUiModel(
        properties = properties?.mapIndexed { i, effect ->
            toStyleStateWithShadow(
                effect,
                containerProperties?.getOrNull(i)?.shadows,
                containerProperties?.getOrNull(i)?.borderPropertiesModels,
                containerProperties?.getOrNull(i)?.blurs,
                isDarkModeEnabled,
            )
        },
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        viewableItems = listOf(1),
        transitionUiModel = transition.toTransitionUiModel(),
        contentAlignments = alignments,
        oneByOneProperties = properties?.mapIndexed { i, effect -> toStyleState(effect, containerProperties?.getOrNull(i)) },
        transitionProperty = (propertiesTransition as? StyledTransition)?.style?.let { toComponentStyle(it.property, it.containerProperty) },
        transitionDuration = (this.propertiesTransition as? StyledTransition)?.duration ?: 0,
    )
}
