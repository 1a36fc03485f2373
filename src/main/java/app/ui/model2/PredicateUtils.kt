package app.ui.model2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.layout.model.BooleanOption
import app.layout.model.EqualityOperator
import app.layout.model.ExistenceState as ExistenceCondition
import app.layout.model.HideMode
import app.layout.model.ComparisonOperator as NumericCondition
import app.layout.model.StyleRule
import app.layout.model.InTransitionModel
import app.layout.model.OutTransitionModel
import app.layout.model.WhenModel
import kotlin.math.ceil

/**
 * Evaluates the predicates of a When block and returns whether all of them pass.
 *
 * @param dpSize Measured size used to evaluate screen-size predicates.
 * @param offerPosition Position of the rendered offer candidate.
 * @param totalOffer Total number of offer candidates.
 * @param viewableItems Number of viewable items for the current page.
 * @param isDarkModeEnabled Whether dark mode is active.
 * @param customStateMap Custom state values keyed by name.
 * @param creativeCopy Creative copy used by existence predicates.
 * @return `true` when all predicates pass.
 */
fun WhenUiModel.evaluate(
    dpSize: DpSize,
    offerPosition: Int,
    totalOffer: Int,
    viewableItems: Int,
    isDarkModeEnabled: Boolean,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>,
): Boolean {
    // All predicates are evaluated, with no early exit, and then must all be true. An empty
    // predicate list therefore passes.
    return predicates.map {
        // This is the observed side of each comparison. For StringConditionPredicate it is the
        // page index, truncated: offerPosition 7 with viewableItems 3 gives 2. A viewableItems of
        // 0 gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val viewState = when (it) {
            is UiPredicate.StringValuePredicate -> dpSize.width.value.toInt()
            is UiPredicate.StringConditionPredicate -> (offerPosition / viewableItems.toDouble()).toInt()
            is UiPredicate.NullableStringPredicate -> offerPosition
            is UiPredicate.KeyLimitPredicate -> customStateMap[it.key]
            is UiPredicate.BooleanConditionPredicate -> if (it.value) 1 else 0
            else -> null
        }
        // This is the expected side. An unknown DisplayType, a missing breakpoint or a null
        // NullableStringPredicate value leaves it null, and the comparison then fails.
        val predicateValue = when (it) {
            is UiPredicate.StringValuePredicate -> DisplayType.fromValue(it.value)?.let { type ->
                breakpoints[type]
            }
            is UiPredicate.StringConditionPredicate ->
                resolvePagePredicate(ceil(totalOffer / viewableItems.toDouble()).toInt(), it.value.toInt())
            is UiPredicate.NullableStringPredicate -> it.value?.let { value ->
                resolveOfferPredicate(totalOffer, value.toInt())
            }
            is UiPredicate.KeyLimitPredicate -> it.value
            else -> null
        }
        // This when has no else, so a new UiPredicate subtype will not compile until it gets a
        // branch here. FlagPredicate and InputValuePredicate use only their own fields, not the
        // view state.
        when (it) {
            is UiPredicate.StringValuePredicate ->
                it.condition.evaluateNumericComparison(viewState, predicateValue)

            is UiPredicate.BooleanConditionPredicate ->
                it.condition.evaluateBooleanComparison(viewState == 1, isDarkModeEnabled)

            is UiPredicate.NullableStringPredicate ->
                it.condition.evaluateNumericComparison(viewState, predicateValue)

            is UiPredicate.StringConditionPredicate ->
                it.condition.evaluateNumericComparison(viewState as Int, predicateValue)

            is UiPredicate.TypedStringPredicate ->
                it.condition.evaluateExistence(creativeCopy[it.value])

            is UiPredicate.FlagPredicate ->
                it.condition.evaluateBoolean(it.value)

            is UiPredicate.KeyLimitPredicate ->
                it.condition.evaluateNumericComparison(viewState, predicateValue)

            is UiPredicate.InputValuePredicate ->
                it.condition.evaluateStringComparison(it.input, it.value)
        }
    }.none { !it }
}

/**
 * Resolves offer predicate values, converting negative indices relative to total offers.
 * Example: -1 with totalOffer=5 → 4 (last index)
 */
private fun resolveOfferPredicate(totalOffer: Int, predicateValue: Int): Int =
    if (predicateValue < 0) predicateValue + totalOffer else predicateValue

/**
 * Resolves page predicate values, converting negative indices relative to total pages.
 * Example: -1 with totalPages=3 → 2 (last page)
 */
private fun resolvePagePredicate(totalPages: Int, predicateValue: Int): Int =
    if (predicateValue < 0) predicateValue + totalPages else predicateValue

/**
 * Evaluates BoolState against a boolean value.
 */
private fun BoolState.evaluateBoolean(value: Boolean) = when (this) {
    BoolState.IsTrue -> value
    BoolState.IsFalse -> !value
}

/**
 * Evaluates string comparison operators.
 */
private fun ComparisonOperator.evaluateStringComparison(leftValue: String?, rightValue: String?) = when (this) {
    ComparisonOperator.Is -> leftValue == rightValue
    ComparisonOperator.IsNot -> leftValue != rightValue
}

/**
 * Evaluates boolean comparison operators.
 */
private fun ComparisonOperator.evaluateBooleanComparison(leftValue: Boolean, rightValue: Boolean) = when (this) {
    ComparisonOperator.Is -> leftValue == rightValue
    ComparisonOperator.IsNot -> leftValue != rightValue
}

/**
 * Evaluates existence state (exists/not exists).
 */
private fun ExistenceState.evaluateExistence(value: String?) = when (this) {
    // An empty string counts as absent, the same as a missing key.
    ExistenceState.Exists -> !value.isNullOrEmpty()
    ExistenceState.NotExists -> value.isNullOrEmpty()
}

/**
 * Evaluates ConditionOperator for numeric states.
 * Handles Is, IsNot, IsBelow, IsAbove operators; a missing value never passes.
 */
private fun ConditionOperator.evaluateNumericComparison(
    leftValue: Int?,
    rightValue: Int?
): Boolean {
    // A missing value fails every operator, IsNot included, so an absent custom-state key never
    // passes.
    if (leftValue == null || rightValue == null) return false

    return when (this) {
        ConditionOperator.Is -> leftValue == rightValue
        ConditionOperator.IsNot -> leftValue != rightValue
        // IsBelow and IsAbove are strict, so equal values fail both.
        ConditionOperator.IsBelow -> leftValue < rightValue
        ConditionOperator.IsAbove -> leftValue > rightValue
    }
}

/**
 * Converts transition definitions to an enter transition.
 */
private fun List<InTransitionModel>?.toEnterTransition(): EnterTransition {
    // EnterTransition.None is the identity for plus, so a null or empty list yields no enter
    // animation.
    var result = EnterTransition.None
    this?.forEach { transition ->
        when (transition) {
            is InTransitionModel.FadeInTransition -> {
                // tween takes whole milliseconds, so the duration is converted with toInt.
                result = result.plus(
                    fadeIn(tween(transition.duration.toInt()))
                )
            }
        }
    }

    return result
}

/**
 * Converts transition definitions to an exit transition.
 */
private fun List<OutTransitionModel>?.toExitTransition(): ExitTransition {
    // ExitTransition.None is the identity for plus, so a null or empty list yields no exit
    // animation.
    var result = ExitTransition.None
    this?.forEach { transition ->
        when (transition) {
            is OutTransitionModel.FadeOutTransition -> {
                result = result.plus(
                    fadeOut(tween(transition.duration.toInt()))
                )
            }
        }
    }
    return result
}

/**
 * Maps NumericCondition to ConditionOperator.
 * Used by StringValuePredicate, NullableStringPredicate, etc.
 */
private fun NumericCondition.toNumericOperator(): ConditionOperator =
    when (this) {
        NumericCondition.Is -> ConditionOperator.Is
        NumericCondition.IsNot -> ConditionOperator.IsNot
        NumericCondition.IsBelow -> ConditionOperator.IsBelow
        NumericCondition.IsAbove -> ConditionOperator.IsAbove
    }

/**
 * Maps ExistenceCondition to ExistenceState.
 */
private fun ExistenceCondition.toExistenceOperator(): ExistenceState =
    when (this) {
        ExistenceCondition.Exists -> ExistenceState.Exists
        ExistenceCondition.NotExists -> ExistenceState.NotExists
    }

/**
 * Maps BooleanOption to BoolState.
 */
private fun BooleanOption.toBooleanOperator(): BoolState =
    when (this) {
        BooleanOption.IsTrue -> BoolState.IsTrue
        BooleanOption.IsFalse -> BoolState.IsFalse
    }

/**
 * Maps EqualityOperator to ComparisonOperator.
 * Used by BooleanRule and PairRule.
 */
private fun EqualityOperator.toEqualityOperator(): ComparisonOperator =
    when (this) {
        EqualityOperator.Is -> ComparisonOperator.Is
        EqualityOperator.IsNot -> ComparisonOperator.IsNot
    }

/**
 * Converts a model predicate to its UI predicate.
 */
private fun StyleRule.toCondition(): UiPredicate = when (this) {
    is StyleRule.ValueRule ->
        UiPredicate.StringValuePredicate(condition.toNumericOperator(), value)

    is StyleRule.NullableValueRule ->
        UiPredicate.NullableStringPredicate(condition.toNumericOperator(), value)

    is StyleRule.StringRule ->
        UiPredicate.StringConditionPredicate(condition.toNumericOperator(), value)

    is StyleRule.BooleanRule ->
        UiPredicate.BooleanConditionPredicate(condition.toEqualityOperator(), value)

    is StyleRule.ObjectRule ->
        UiPredicate.TypedStringPredicate(condition.toExistenceOperator(), value)

    is StyleRule.EnumRule ->
        UiPredicate.FlagPredicate(condition.toBooleanOperator(), value)

    is StyleRule.KeyedIntRule ->
        UiPredicate.KeyLimitPredicate(condition.toNumericOperator(), key, value)

    is StyleRule.PairRule ->
        UiPredicate.InputValuePredicate(condition.toEqualityOperator(), input, value)
}
/**
 * Converts WhenModel to WhenUiModel.
 */
fun WhenModel.toUiModel(isDarkModeEnabled: Boolean): WhenUiModel {
    val predicates = predicates.map { it.toCondition() }

    // Both extensions accept a null receiver, so a missing transition block gives None rather than
    // throwing.
    val transitionSpecs = transition?.inTransition.toEnterTransition()
    val outTransitionSpecs = transition?.outTransition.toExitTransition()
    // Each entry becomes a block of default GeneralProperties with null margin, background and
    // border. A null properties list stays null.
    val refinedProperties =  properties?.map {
        BasicStateBlockUiModel(
            GeneralProperties(
                weight = null,
                modifier = Modifier,
                alignSelfVertical = null,
                alignSelfHorizontal = null,
                margin = null,
            )
        )
    }
    val refineBreakpoints = mapBreakpoints(breakpoints)
    val whenChildren = children.map {
        it.toBackground(isDarkModeEnabled)
    }
    // isEnabled below is true only when hide is HideMode.Functionally.
    val shouldHide = hide == HideMode.Functionally

    return WhenUiModel(
        properties = refinedProperties,
        predicates = predicates,
        breakpoints = refineBreakpoints,
        children = whenChildren,
        isDarkModeEnabled = isDarkModeEnabled,
        enterTransitions = transitionSpecs,
        exitTransitions = outTransitionSpecs,
        functionallyHidden = shouldHide
    )
}
