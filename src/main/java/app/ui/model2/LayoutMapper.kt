/*
 * Converts a layout RowModel into UI models, turning each per-state block of TransitionType and
 * Visibility values into Compose horizontal arrangements and vertical alignments. RowModel.toStyle
 * pairs the model's properties and containerProperties lists by index. It passes container entries
 * to toArrangements and toAlignments, which call toArrangement and toAlignment once for each state
 * that is set. When the first state's default background has a background image, toStyle first
 * tries to wrap a background-free row through buildBoxUiModel, and otherwise builds a plain
 * RowUiModel.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.layout.model.BasicStateBlockModel
import app.layout.model.RowModel
import app.layout.model.StyledTransition
import app.layout.model.TransitionType
import app.layout.model.Visibility

/**
 * With a gap, items are spaced by the gap truncated to whole dp and placed by the mapped
 * alignment; for example, gap 8.7 with SlideTransition gives spacedBy(8.dp, Alignment.End).
 * Without a gap, the plain arrangement for the same type is returned.
 */
fun toArrangement(flexJustificationModel: TransitionType, gap: Float?): Arrangement.Horizontal {
    gap?.let { gapValue ->
        Arrangement.spacedBy(
            gapValue.toInt().dp,
            when (flexJustificationModel) {
                TransitionType.SlideTransition -> Alignment.End
                TransitionType.FadeTransition -> Alignment.CenterHorizontally
                TransitionType.NoTransition -> Alignment.Start
            }
        ).let { return it }
    }
    return when (flexJustificationModel) {
        TransitionType.SlideTransition -> Arrangement.End
        TransitionType.NoTransition -> Arrangement.Start
        TransitionType.FadeTransition -> Arrangement.Center
    }
}


/**
 * The else branch returns CenterVertically for any value not listed, the same result as
 * VisibleState.
 */
fun toAlignment(flexJAlignmentModel: Visibility): Alignment.Vertical =
    when (flexJAlignmentModel) {
        Visibility.HiddenState -> Alignment.Bottom
        Visibility.VisibleState -> Alignment.CenterVertically
        Visibility.GoneState -> Alignment.Top
        else -> Alignment.CenterVertically
    }

fun RowModel.toStyle(
    isDarkModeEnabled: Boolean
): LayoutChild {
    val stateProperties = properties
    val stateContainerProperties = containerProperties
    val children = children
    val groupDescendants = groupDescendants
    val background =
        stateProperties?.firstOrNull()?.default?.background

    // This branch runs only when the first state's default has a background with an image. If
    // buildBoxUiModel returns null, control falls through and the row is rebuilt with its
    // backgrounds kept.
    if (background != null && background.backgroundImage != null) {
        // The background goes to the enclosing box, so the row's own states leave it out
        val stateAlignments = stateProperties?.mapIndexed { index, state ->
            val containerProperty = stateContainerProperties?.elementAtOrNull(index)
            // Container properties are matched by index; when that list is shorter,
            // elementAtOrNull gives null and the state gets no shadows, borders or blurs.
            toStyleStatesWithShadow(
                state.copy(
                    default = state.default?.copy(background = null),
                    pressed = state.pressed?.copy(background = null),
                    hovered = state.hovered?.copy(background = null),
                    focussed = state.focussed?.copy(background = null),
                    disabled = state.disabled?.copy(background = null),
                ),
                shadowProperties = containerProperty?.shadows,
                borderProperties = containerProperty?.borderPropertiesModels,
                blurProperties = containerProperty?.blurs,
                isDarkModeEnabled = isDarkModeEnabled
            )
        }
        // A null container list falls back to a single Start arrangement, but an empty list stays
        // empty.
        val stateArrangements = stateContainerProperties?.map {
            toArrangements(it.arrangements, it.gaps)
        }
            ?: listOf(BasicStateBlockUiModel(Arrangement.Start))

        val stateAlignment = stateContainerProperties?.map {
            toAlignments(it.alignments)
        }
            ?: listOf(BasicStateBlockUiModel(Alignment.Top))
        // Unlike the arrangements and alignments, overflow also falls back to a single
        // Overflow.Auto when the container list is empty, and each entry reads only the default
        // overflow state.
        val overflow =
            stateContainerProperties?.map { toOverflow(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() }
                ?: listOf(Overflow.Auto)
        val childUiModels = children.map { it.toBackground(isDarkModeEnabled) }
        val effectStyles = stateProperties?.mapIndexed { index, style ->
            toStyleStates(style, stateContainerProperties?.elementAtOrNull(index))
        }
        // Only a StyledTransition yields transition styles and a duration; any other transition
        // kind leaves componentStyles null and the duration at 0.
        val baseStyleTransition = propertiesTransition as? StyledTransition
        val style = baseStyleTransition?.style
        val componentStyles = style?.let {
            toComponentStyle(
                it.property,
                it.containerProperty
            )
        }
        val animationDuration = baseStyleTransition?.duration ?: 0
        val rowUiModel = RowUiModel(
            properties = stateAlignments,
            horizontalArrangements = stateArrangements,
            verticalAlignments = stateAlignment,
            overflow = overflow,
            groupDescendants = groupDescendants,
            children = childUiModels,
            rowProperties = effectStyles,
            transitionProperty = componentStyles,
            transitionDuration = animationDuration
        )
        // stateAlignments cannot be null or empty here, because background was read from the first
        // element of stateProperties, so index 0 exists.
        val textProperties = stateAlignments!![0].default
        rowUiModel.buildBoxUiModel(
            textProperties,
            background,
            isDarkModeEnabled
        )?.let { return it }
    }

    // This path repeats the steps above but leaves every state's background in place.
    val stateAlignments = stateProperties?.mapIndexed { index, state ->
        val containerProperty = stateContainerProperties?.elementAtOrNull(index)
        toStyleStatesWithShadow(
            state,
            shadowProperties = containerProperty?.shadows,
            borderProperties = containerProperty?.borderPropertiesModels,
            blurProperties = containerProperty?.blurs,
            isDarkModeEnabled = isDarkModeEnabled
        )
    }
    val stateArrangements = stateContainerProperties?.map {
        toArrangements(it.arrangements, it.gaps)
    }
        ?: listOf(BasicStateBlockUiModel(Arrangement.Start))

    val stateAlignment = stateContainerProperties?.map {
        toAlignments(it.alignments)
    }
        ?: listOf(BasicStateBlockUiModel(Alignment.Top))
    val overflow =
        stateContainerProperties?.map { toOverflow(it.overflow?.default) }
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
        properties = stateAlignments,
        horizontalArrangements = stateArrangements,
        verticalAlignments = stateAlignment,
        overflow = overflow,
        groupDescendants = groupDescendants,
        children = childUiModels,
        rowProperties = effectStyles,
        transitionProperty = componentStyles,
        transitionDuration = animationDuration
    )
}


/**
 * arrangements.default must be non-null, or the !! throws. Each other state is set only when its
 * arrangement is set, and it takes the gap of the same state. For example, a pressed
 * FadeTransition with no pressed gap gives Arrangement.Center, while a hovered gap with no hovered
 * arrangement is ignored.
 */
fun toArrangements(
    arrangements: BasicStateBlockModel<TransitionType>,
    gap: BasicStateBlockModel<Float>?
): BasicStateBlockUiModel<Arrangement.Horizontal> =
    BasicStateBlockUiModel(
        default = toArrangement(
            arrangements.default!!,
            gap?.default
        ),
        pressed = arrangements.pressed?.let { toArrangement(it, gap?.pressed) },
        hovered = arrangements.hovered?.let { toArrangement(it, gap?.hovered) },
        focussed = arrangements.focussed?.let { toArrangement(it, gap?.focussed) },
        disabled = arrangements.disabled?.let { toArrangement(it, gap?.disabled) })

/**
 * As in toArrangements, a null default throws, and unset states stay null instead of taking the
 * default.
 */
fun toAlignments(alignments: BasicStateBlockModel<Visibility>): BasicStateBlockUiModel<Alignment.Vertical> =
    BasicStateBlockUiModel(
        default = toAlignment(alignments.default!!),
        pressed = alignments.pressed?.let { toAlignment(it) },
        hovered = alignments.hovered?.let { toAlignment(it) },
        focussed = alignments.focussed?.let { toAlignment(it) },
        disabled = alignments.disabled?.let { toAlignment(it) }
    )
