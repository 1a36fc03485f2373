package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import layout.b_2
import app.layout.model.BasicStateBlockModel
import app.layout.model.RowModel
import app.layout.model.StyledTransition
import app.layout.model.Transition2
import app.layout.model.Visibility
import w2.h_2

/**
 * With a gap, the spacing and the per-value alignment go through Arrangement.o, and a null result
 * there falls back to the gap-less mapping below. The gap is truncated, so 12.7 becomes 12.
 */
fun toArrangement(flexJustificationModel: Transition2, gap: Float?): Arrangement.Horizontal {
    gap?.let { gapValue ->
        Arrangement.o(
            h_2.i(gapValue.toInt()),
            when (flexJustificationModel) {
                Transition2.SlideTransition -> b_2.j()
                Transition2.FadeTransition -> b_2.g()
                Transition2.NoTransition -> b_2.k()
            }
        )?.let { return it }
    }
    return when (flexJustificationModel) {
        Transition2.SlideTransition -> Arrangement.c()
        Transition2.NoTransition -> Arrangement.f()
        Transition2.FadeTransition -> Arrangement.b()
    }
}


/**
 * Any value outside the three named cases maps the same as VisibleState.
 */
fun toAlignment(flexJAlignmentModel: Visibility): b_2.c_2 =
    when (flexJAlignmentModel) {
        Visibility.HiddenState -> b_2.a()
        Visibility.VisibleState -> b_2.i()
        Visibility.GoneState -> b_2.l()
        else -> b_2.i()
    }

fun RowModel.toStyle(
    isDarkModeEnabled: Boolean
): LayoutChild {
    val stateProperties = properties
    val stateContainerProperties = containerProperties
    val children = children
    val groupDescendants = groupDescendants
    // Only the first state's default value decides whether a background image is present.
    val background =
        stateProperties?.firstOrNull()?.defaultValue?.background

    // If buildBoxUiModel returns null, control falls through and the plain row is built again with
    // its backgrounds kept.
    if (background != null && background.backgroundImage != null) {
        // The background goes to the enclosing box, so the row's own states leave it out
        val stateAlignments = stateProperties?.mapIndexed { index, state ->
            val containerProperty = stateContainerProperties?.elementAtOrNull(index)
            toTextStyleStates(
                state.copy(
                    defaultValue = state.defaultValue.copy(background = null),
                    pressed = state.pressed?.copy(background = null),
                    hovered = state.hovered?.copy(background = null),
                    focussed = state.focussed?.copy(background = null),
                    disabled = state.disabled?.copy(background = null),
                ),
                shadows = containerProperty?.shadows,
                borderProperties = containerProperty?.borderPropertiesModels,
                blurs = containerProperty?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        }
        val stateArrangements = stateContainerProperties?.map {
            toArrangements(it.arrangements, it.gaps)
        }
            ?: listOf(BasicStateBlockUiModel(Arrangement.f()))

        val stateAlignment = stateContainerProperties?.map {
            toAlignments(it.alignments)
        }
            ?: listOf(BasicStateBlockUiModel(b_2.l()))
        // An empty container list still yields one Overflow.Auto, while arrangements and
        // alignments fall back only when the list is null.
        val overflow =
            stateContainerProperties?.map { toOverflow(it.overflow?.defaultValue) }
                ?.takeIf { it.isNotEmpty() }
                ?: listOf(Overflow.Auto)
        val childUiModels = children.map { it.toBackground(isDarkModeEnabled) }
        val effectStyles = stateProperties?.mapIndexed { index, style ->
            toStyleStates(style, stateContainerProperties?.elementAtOrNull(index))
        }
        val baseStyleTransition = propertiesTransition as? StyledTransition
        val style = baseStyleTransition?.style
        val componentStyles = style?.let {
            toComponentStyle(
                it.property,
                it.containerProperty
            )
        }
        // Anything other than a StyledTransition gives a duration of 0.
        val animationDuration = baseStyleTransition?.duration ?: 0
        val rowUiModel = RowUiModel(
            textProperties = stateAlignments,
            arrangements = stateArrangements,
            alignments = stateAlignment,
            overflow = overflow,
            groupDescendants = groupDescendants,
            children = childUiModels,
            effectStyles = effectStyles,
            componentStyle = componentStyles,
            animationDuration = animationDuration
        )
        // This list is non-null and non-empty here, because background was read from the first
        // element of stateProperties.
        val textProperties = stateAlignments!![0].default
        buildBoxUiModel(
            rowUiModel,
            textProperties,
            background,
            isDarkModeEnabled
        )?.let { return it }
    }

    val stateAlignments = stateProperties?.mapIndexed { index, state ->
        val containerProperty = stateContainerProperties?.elementAtOrNull(index)
        toTextStyleStates(
            state,
            shadows = containerProperty?.shadows,
            borderProperties = containerProperty?.borderPropertiesModels,
            blurs = containerProperty?.blurs,
            isDarkModeEnabled = isDarkModeEnabled
        )
    }
    val stateArrangements = stateContainerProperties?.map {
        toArrangements(it.arrangements, it.gaps)
    }
        ?: listOf(BasicStateBlockUiModel(Arrangement.f()))

    val stateAlignment = stateContainerProperties?.map {
        toAlignments(it.alignments)
    }
        ?: listOf(BasicStateBlockUiModel(b_2.l()))
    val overflow =
        stateContainerProperties?.map { toOverflow(it.overflow?.defaultValue) }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(Overflow.Auto)
    val childUiModels = children.map { it.toBackground(isDarkModeEnabled) }
    val effectStyles = stateProperties?.mapIndexed { index, style ->
        toStyleStates(style, stateContainerProperties?.elementAtOrNull(index))
    }
    val baseStyleTransition = propertiesTransition as? StyledTransition
    val style = baseStyleTransition?.style
    val componentStyles = style?.let {
        toComponentStyle(
            it.property,
            it.containerProperty
        )
    }
    val animationDuration = baseStyleTransition?.duration ?: 0
    return RowUiModel(
        textProperties = stateAlignments,
        arrangements = stateArrangements,
        alignments = stateAlignment,
        overflow = overflow,
        groupDescendants = groupDescendants,
        children = childUiModels,
        effectStyles = effectStyles,
        componentStyle = componentStyles,
        animationDuration = animationDuration
    )
}


/**
 * Each state pairs with the gap of the same state. A state with an arrangement but no gap of its
 * own gets no gap rather than the default one. A state without an arrangement stays null whatever
 * its gap.
 */
fun toArrangements(
    arrangements: BasicStateBlockModel<Transition2>,
    gap: BasicStateBlockModel<Float>?
): BasicStateBlockUiModel<Arrangement.Horizontal> =
    BasicStateBlockUiModel(
        default = toArrangement(
            arrangements.defaultValue,
            gap?.defaultValue
        ),
        pressed = arrangements.pressed?.let { toArrangement(it, gap?.pressed) },
        hovered = arrangements.hovered?.let { toArrangement(it, gap?.hovered) },
        focussed = arrangements.focussed?.let { toArrangement(it, gap?.focussed) },
        disabled = arrangements.disabled?.let { toArrangement(it, gap?.disabled) })

fun toAlignments(alignments: BasicStateBlockModel<Visibility>): BasicStateBlockUiModel<b_2.c_2> =
    BasicStateBlockUiModel(
        default = toAlignment(alignments.defaultValue),
        pressed = alignments.pressed?.let { toAlignment(it) },
        hovered = alignments.hovered?.let { toAlignment(it) },
        focussed = alignments.focussed?.let { toAlignment(it) },
        disabled = alignments.disabled?.let { toAlignment(it) }
    )
