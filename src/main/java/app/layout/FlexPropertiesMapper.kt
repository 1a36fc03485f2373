/*
 * Converts network flex alignment and justification values into visibility and transition models,
 * giving one output block per input breakpoint block. The stateful lists go through carryStates,
 * where each state keeps the last value set in this block or an earlier one. The stateless lists
 * carry only the default. Before any block sets a default, FlexStart is used, so the default
 * output is never null.
 */
package app.layout

import app.layout.model.BasicStateBlockModel
import app.layout.model.StatelessStylingBlock
import app.layout.model.TransitionType
import app.layout.model.Visibility
import network.model.BasicStateStylingBlock
import network.model.FlexAlignment
import network.model.FlexJustification
import network.model.StatelessStylingBlock as NetworkStatelessStylingBlock

/**
 * The when is exhaustive over FlexAlignment, so a new enum value stops compilation until it is
 * mapped here.
 */
fun FlexAlignment.toVisibility(): Visibility =
    when (this) {
        FlexAlignment.Center -> Visibility.VisibleState
        FlexAlignment.FlexEnd -> Visibility.HiddenState
        FlexAlignment.FlexStart -> Visibility.GoneState
        FlexAlignment.Stretch -> Visibility.PendingState
    }

fun FlexJustification.toTransition(): TransitionType =
    when (this) {
        FlexJustification.Center -> TransitionType.FadeTransition
        FlexJustification.FlexEnd -> TransitionType.SlideTransition
        FlexJustification.FlexStart -> TransitionType.NoTransition
    }

/**
 * Each state carries over to later breakpoints until a later breakpoint sets it again. The default
 * falls back to FlexStart; unset states stay null.
 */
fun toVisibilities(properties: List<BasicStateStylingBlock<FlexAlignment?>>): List<BasicStateBlockModel<Visibility>> =
    carryStates(properties, FlexAlignment.FlexStart) { it.toVisibility() }

/**
 * Same carrying as toVisibilities, for justification.
 */
fun toTransitions(properties: List<BasicStateStylingBlock<FlexJustification?>>): List<BasicStateBlockModel<TransitionType>> =
    carryStates(properties, FlexJustification.FlexStart) { it.toTransition() }

/**
 * Example for visibilities: block one sets default Center and pressed FlexEnd, and block two sets
 * only hovered Stretch. Block two maps to default VisibleState, pressed HiddenState and hovered
 * PendingState, while focussed and disabled stay null.
 */
private fun <T : Any, R> carryStates(
    properties: List<BasicStateStylingBlock<T?>>,
    fallback: T,
    map: (T) -> R
): List<BasicStateBlockModel<R>> {
    // These live across the map lambda, so results depend on list order. They reset only on each
    // new call.
    var defaultVal: T? = null
    var pressedVal: T? = null
    var hoveredVal: T? = null
    var focussedVal: T? = null
    var disabledVal: T? = null
    return properties.map { block ->
        block.default?.let { defaultVal = it }
        block.pressed?.let { pressedVal = it }
        block.hovered?.let { hoveredVal = it }
        block.focussed?.let { focussedVal = it }
        block.disabled?.let { disabledVal = it }
        // Only the default uses the fallback. Other states stay null until some block sets them.
        BasicStateBlockModel(
            map(defaultVal ?: fallback),
            pressedVal?.let(map),
            hoveredVal?.let(map),
            focussedVal?.let(map),
            disabledVal?.let(map)
        )
    }
}

/**
 * The default carries over to later breakpoints; before the first set value it is FlexStart.
 */
fun toVisibilityList(properties: List<NetworkStatelessStylingBlock<FlexAlignment?>>): List<StatelessStylingBlock<Visibility>> {
    var defaultVal: FlexAlignment? = null
    return properties.map { block ->
        block.default?.let { defaultVal = it }
        // If the first block has no default, it maps to FlexStart and so to GoneState.
        StatelessStylingBlock((defaultVal ?: FlexAlignment.FlexStart).toVisibility())
    }
}

fun toTransitionList(properties: List<NetworkStatelessStylingBlock<FlexJustification?>>): List<StatelessStylingBlock<TransitionType>> {
    var defaultVal: FlexJustification? = null
    return properties.map { block ->
        block.default?.let { defaultVal = it }
        StatelessStylingBlock((defaultVal ?: FlexJustification.FlexStart).toTransition())
    }
}
