/*
 * Converts a grouped layout model into a GroupedUiModel, or into the result of buildBoxUiModel
 * when the first property block's default background has an image. Each property block takes its
 * shadows, borders and blur from the constraint entry at the same index. Children go through
 * toBackground with the dark mode flag.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.GroupedModel
import app.layout.model.StyledTransition

fun GroupedModel.toLayoutModel(isDarkModeEnabled: Boolean): LayoutChild {
    val constraints = containerProperties
    val properties = this.properties
    // A null constraints list gives one top-start alignment, while an empty list gives no
    // alignments; otherwise there is one alignment per entry, built from its default arrangement
    // and alignment.
    val alignments = constraints?.map {
        StatelessStyleUiModel(toAlignment(it.arrangements.default, it.alignments.default))
    } ?: listOf(StatelessStyleUiModel(Alignment.TopStart))
    val viewableItems = settings.viewableItems
    val transitionUiModel = settings.transition.toTransitionUiModel()
    val children = this.children.map {
        it.toBackground(isDarkModeEnabled)
    }
    val transition = (propertiesTransition as? StyledTransition)?.style?.let {
        toComponentStyle(it.property, it.containerProperty)
    }
    // A transition that is null or not a StyledTransition gives a duration of 0.
    val transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    // If there are more property blocks than constraint entries, the extra blocks get a null
    // constraint instead of throwing.
    val groupedProperties = properties?.mapIndexed { index, propertyBlock ->
        toStyleState(propertyBlock, constraints?.getOrNull(index))
    }
    val firstProperty = properties?.firstOrNull()?.default

    // With a background image, the properties lose their background and it is handed to buildBoxUiModel instead
    if (firstProperty?.background?.backgroundImage != null) {
        properties?.mapIndexed { index, propertyBlock ->
            toStyleStateWithShadow(
                properties = propertyBlock.copy(default = propertyBlock.default.copy(background = null)),
                shadowProperties = constraints?.getOrNull(index)?.shadows,
                borderProperties = constraints?.getOrNull(index)?.borderPropertiesModels,
                blurProperties = constraints?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        }.let {
            GroupedUiModel(
                it,
                children,
                alignments,
                viewableItems,
                transitionUiModel,
                groupedProperties,
                transition,
                transitionDuration
            )
        }.let {
            // Index 0 exists because firstProperty was non-null and the mapping keeps the list
            // size.
            val default = it.properties!![0].default
            val backgroundPropertiesModel = firstProperty.background as BackgroundPropertiesModel
            it.buildBoxUiModel(
                default,
                backgroundPropertiesModel,
                isDarkModeEnabled
            )
        }?.let {
            // If buildBoxUiModel returns null, control falls through to the plain GroupedUiModel
            // below, which is built from the unmodified properties.
            return it
        }
    }

    // Here each property block keeps its own background and takes shadow, border and blur from the
    // constraint entry at the same index.
    return GroupedUiModel(
        properties = properties?.mapIndexed { index, propertyBlock ->
            toStyleStateWithShadow(
                properties = propertyBlock,
                shadowProperties = constraints?.getOrNull(index)?.shadows,
                borderProperties = constraints?.getOrNull(index)?.borderPropertiesModels,
                blurProperties = constraints?.getOrNull(index)?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        children = children,
        contentAlignments = alignments,
        viewableItems = viewableItems,
        transitionUiModel = transitionUiModel,
        groupedProperties = groupedProperties,
        transitionProperty = transition,
        transitionDuration = transitionDuration
    )
}
