/*
 * Converts a network conditional layout node into the UI when-model, carrying over its predicates,
 * optional transitions and hide mode. convertComponent is the entry point: it parses breakpoints,
 * turns each predicate into a StyleRule through convertCondition, and sends every child through
 * dispatchLayout. The private enum helpers map network condition and hide enums one to one onto
 * their model counterparts. convertCriteria maps fade transitions and keeps their durations. Each
 * child conversion receives the same breakpoints, offer, data binder and layout type unchanged.
 */
package app.layout

import rokt.sdk.RoktValueBinder as DataBinder
import app.layout.model.BooleanOption
import app.layout.model.ComparisonOperator
import app.layout.model.EqualityOperator
import app.layout.model.ExistenceState
import app.layout.model.HideMode
import app.layout.model.InTransitionModel
import app.layout.model.OutTransitionModel
import app.layout.model.StyleRule
import app.layout.model.WhenTransition as WhenTransitionModel
import app.layout.model.WhenModel as WhenUiModel
import com.raltetia.core.model.placement.OfferLayout
import network.model.BooleanWhenCondition
import network.model.EqualityWhenCondition
import network.model.ExistenceWhenCondition
import network.model.InTransition
import network.model.LayoutNode as LayoutSchemaModel
import network.model.OrderableWhenCondition
import network.model.OutTransition
import network.model.WhenHidden
import network.model.WhenModel
import network.model.WhenPredicate
import network.model.WhenTransition

object ComponentConverter {
    /**
     * Builds the model for one conditional node; nullable breakpoints, offer and contextKey are
     * passed through as given, and a null transition or hide stays null in the result.
     */
    fun WhenModel<LayoutSchemaModel, WhenPredicate>.convertComponent(
        breakpoints: Map<String, Int>?,
        offer: OfferLayout?,
        contextKey: String?,
        dataBinding: DataBinder,
        layoutType: LayoutType,
    ): WhenUiModel {
        // The order is found by converting the first child a second time with a null contextKey
        // and reading its order, so that child is dispatched twice; an empty children list gives
        // order 0.
        return WhenUiModel(
            breakpoints = parseBreakpoints(breakpoints),
            predicates = predicates.map { it.convertCondition(layoutType = LayoutType.INNER) },
            children = convertChildren(breakpoints, offer, contextKey, dataBinding, layoutType),
            transition = transition?.convertCriteria(),
            hide = hide?.convertVisibility(),
            order = children.takeIf { it.isNotEmpty() }?.let { list ->
                dispatchLayout(
                    list[0],
                    breakpoints,
                    offer,
                    null,
                    dataBinding,
                    layoutType,
                )
            }?.order ?: 0,
        )
    }

    /**
     * Converts children in their original order, each with the caller's contextKey, so the result
     * matches children one for one and an empty list yields an empty list.
     */
    private fun WhenModel<LayoutSchemaModel, WhenPredicate>.convertChildren(
        breakpoints: Map<String, Int>?,
        offer: OfferLayout?,
        contextKey: String?,
        dataBinding: DataBinder,
        layoutType: LayoutType,
    ): List<app.layout.model.LayoutNode> {
        return children.map {
            dispatchLayout(
                it,
                breakpoints,
                offer,
                contextKey,
                dataBinding,
                layoutType,
            )
        }
    }

    /**
     * The when is exhaustive with no else, so adding a WhenHidden variant fails compilation here
     * until it is mapped.
     */
    private fun WhenHidden.convertVisibility(): HideMode {
        return when (this) {
            WhenHidden.Visually -> HideMode.Visually
            WhenHidden.Functionally -> HideMode.Functionally
        }
    }

    /**
     * Same one-to-one pattern, used only by StaticBoolean predicates.
     */
    private fun BooleanWhenCondition.convertBooleanCondition(): BooleanOption {
        return when (this) {
            BooleanWhenCondition.IsTrue -> BooleanOption.IsTrue
            BooleanWhenCondition.IsFalse -> BooleanOption.IsFalse
        }
    }

    /**
     * Equality operators serve DarkMode and StaticString predicates.
     */
    private fun EqualityWhenCondition.convertEqualityOperator(): EqualityOperator {
        return when (this) {
            EqualityWhenCondition.Is -> EqualityOperator.Is
            EqualityWhenCondition.IsNot -> EqualityOperator.IsNot
        }
    }

    /**
     * Existence operators serve only CreativeCopy predicates.
     */
    private fun ExistenceWhenCondition.convertExistenceOperator(): ExistenceState {
        return when (this) {
            ExistenceWhenCondition.Exists -> ExistenceState.Exists
            ExistenceWhenCondition.NotExists -> ExistenceState.NotExists
        }
    }

    /**
     * Comparison operators serve Breakpoint, Position, Progression and CustomState predicates.
     */
    private fun OrderableWhenCondition.convertComparisonOperator(): ComparisonOperator {
        return when (this) {
            OrderableWhenCondition.Is -> ComparisonOperator.Is
            OrderableWhenCondition.IsNot -> ComparisonOperator.IsNot
            OrderableWhenCondition.IsBelow -> ComparisonOperator.IsBelow
            OrderableWhenCondition.IsAbove -> ComparisonOperator.IsAbove
        }
    }

    /**
     * A null inTransition or outTransition list stays null, and each listed fade keeps only its
     * duration from settings.
     */
    private fun WhenTransition.convertCriteria(): WhenTransitionModel {
        return WhenTransitionModel(
            inTransition = inTransition?.map {
                when (it) {
                    is InTransition.FadeIn -> {
                        InTransitionModel.FadeInTransition(it.settings.duration)
                    }
                }
            },
            outTransition = outTransition?.map {
                when (it) {
                    is OutTransition.FadeOut -> {
                        OutTransitionModel.FadeOutTransition(it.settings.duration)
                    }
                }
            },
        )
    }

    /**
     * Chooses the StyleRule subtype by predicate type and carries over its operator and value;
     * CustomState also keeps its key and StaticString its input.
     */
    fun WhenPredicate.convertCondition(layoutType: LayoutType): StyleRule {
        return when (this) {
            is WhenPredicate.Breakpoint -> {
                StyleRule.ValueRule(
                    condition = predicate.condition.convertComparisonOperator(),
                    value = predicate.value,
                )
            }

            is WhenPredicate.Position -> {
                // For a Position predicate with value 2, an INNER layout gives value 2 and any
                // other layout type gives null, with the operator kept either way.
                StyleRule.NullableValueRule(
                    condition = predicate.condition.convertComparisonOperator(),
                    // The position value is only kept for inner layouts
                    value = when (layoutType) {
                        LayoutType.INNER -> {
                            predicate.value
                        }

                        else -> {
                            null
                        }
                    },
                )
            }

            is WhenPredicate.Progression -> {
                StyleRule.StringRule(
                    condition = predicate.condition.convertComparisonOperator(),
                    value = predicate.value,
                )
            }

            is WhenPredicate.DarkMode -> {
                StyleRule.BooleanRule(
                    condition = predicate.condition.convertEqualityOperator(),
                    value = predicate.value,
                )
            }

            is WhenPredicate.CreativeCopy -> {
                StyleRule.ObjectRule(
                    condition = predicate.condition.convertExistenceOperator(),
                    value = predicate.value,
                )
            }

            is WhenPredicate.StaticBoolean -> {
                StyleRule.EnumRule(
                    condition = predicate.condition.convertBooleanCondition(),
                    value = predicate.value,
                )
            }

            is WhenPredicate.CustomState -> {
                StyleRule.KeyedIntRule(
                    condition = predicate.condition.convertComparisonOperator(),
                    key = predicate.key,
                    value = predicate.value,
                )
            }

            is WhenPredicate.StaticString -> {
                StyleRule.PairRule(
                    condition = predicate.condition.convertEqualityOperator(),
                    input = predicate.input,
                    value = predicate.value,
                )
            }

            else -> {
                // Any predicate type not matched above throws IllegalArgumentException with no
                // message, so a new WhenPredicate subtype needs its own branch before it can be
                // converted.
                throw IllegalArgumentException()
            }
        }
    }
}
