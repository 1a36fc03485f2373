/*
 * Turns a progress-control layout node into a directional container model. Each child is converted
 * first through dispatchLayout with the same breakpoints, offer, binder and layout type. Optional
 * conditional transitions become a StyledTransition. The element style entries are split into six
 * parallel lists of per-state blocks that toContainerData merges with the breakpoints. The
 * container then takes those merged properties, the children, a flex order read from the first
 * style entry and a model kind chosen from the node's direction.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import rokt.sdk.RoktValueBinder as ValueBinder
import com.raltetia.core.model.placement.OfferLayout
import app.layout.model.ContainerModel2 as ContainerModel
import app.layout.model.LayoutNode as LayoutNode2
import app.layout.model.ModelKind
import app.layout.model.StyledTransition
import network.model.BasicStateStylingBlock
import network.model.LayoutNode
import network.model.ProgressControlModel
import network.model.ProgressionDirection
import network.model.WhenPredicate

/**
 * The when is used as an expression with no else branch, so it has to cover every
 * ProgressionDirection value: Forward gives ComplexModelKind and Backward gives SimpleModelKind.
 */
private fun toAnimationDirection(progressControlDirection: ProgressionDirection): ModelKind =
    when (progressControlDirection) {
        ProgressionDirection.Forward -> ModelKind.ComplexModelKind
        ProgressionDirection.Backward -> ModelKind.SimpleModelKind
    }

/**
 * Keeps the order of the children, with one converted node for each network child; an empty
 * children list gives an empty list.
 */
private fun ProgressControlModel<LayoutNode, WhenPredicate>.mapItems(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType
): List<LayoutNode2> =
    children.map {
        dispatchLayout(
            it,
            breakpoints,
            offer,
            null,
            dataBinding = dataBinding,
            layoutType = layoutType
        )
    }

fun ProgressControlModel<LayoutNode, WhenPredicate>.buildPageModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType
): ContainerModel.DirectionalContainer {
    val children = mapItems(breakpoints, offer, dataBinding, layoutType)

    // Null when the node has no styles or no conditional transitions. Otherwise each predicate is
    // converted for the current layout type, and the transition style is built from the six style
    // groups of the own value, any of which may be null.
    val styledTransition: StyledTransition? =
        styles?.conditionalTransitions?.let { conditionalTransitions ->
            StyledTransition(
                predicates = conditionalTransitions.predicates.map {
                    it.convertCondition(layoutType)
                },
                duration = conditionalTransitions.duration,
                style = toPropertyWithContainer(
                    conditionalTransitions.value.own?.container,
                    conditionalTransitions.value.own?.background,
                    conditionalTransitions.value.own?.border,
                    conditionalTransitions.value.own?.dimension,
                    conditionalTransitions.value.own?.flexChild,
                    conditionalTransitions.value.own?.spacing,
                )
            )
        }

    // When styles or elements are missing, own is null, and so are elementsCount and all six lists
    // below.
    val own = styles?.elements?.own
    val elementsCount = own?.size

    // Each list takes one style group from every entry. It keeps the required default value and
    // the pressed, hovered, focussed and disabled values, which are null when that state is
    // absent, so every list has exactly as many blocks as own has entries.
    val containers = own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed      = it.pressed?.container,
            hovered      = it.hovered?.container,
            focussed     = it.focussed?.container,
            disabled     = it.disabled?.container,
        )
    }
    val backgrounds = own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed      = it.pressed?.background,
            hovered      = it.hovered?.background,
            focussed     = it.focussed?.background,
            disabled     = it.disabled?.background,
        )
    }
    val borders = own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed      = it.pressed?.border,
            hovered      = it.hovered?.border,
            focussed     = it.focussed?.border,
            disabled     = it.disabled?.border,
        )
    }
    val dimensions = own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed      = it.pressed?.dimension,
            hovered      = it.hovered?.dimension,
            focussed     = it.focussed?.dimension,
            disabled     = it.disabled?.dimension,
        )
    }
    val flexChilds = own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed      = it.pressed?.flexChild,
            hovered      = it.hovered?.flexChild,
            focussed     = it.focussed?.flexChild,
            disabled     = it.disabled?.flexChild,
        )
    }
    val padding = own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed      = it.pressed?.spacing,
            hovered      = it.hovered?.spacing,
            focussed     = it.focussed?.spacing,
            disabled     = it.disabled?.spacing,
        )
    }

    // elementsCount goes in as breakpointLength, so the length passed always matches the size of
    // each of the six lists.
    val result = toContainerData(
        breakpoints = breakpoints,
        children = children,
        breakpointLength = elementsCount,
        containers = containers,
        backgrounds = backgrounds,
        borders = borders,
        dimensions = dimensions,
        flexChild = flexChilds,
        spacing = padding
    )
    val properties = result.properties
    val resultBreakpoints = result.breakpoints
    // Reads only the first entry's default flex order. Missing styles, an empty own list or an
    // absent flexChild all fall back to 0.
    val order = own?.firstOrNull()?.default?.flexChild?.order ?: 0
    val containerProperty = result.containerProperties

    return ContainerModel.DirectionalContainer(
        properties = properties,
        breakpoints = resultBreakpoints,
        order = order,
        containerProperties = containerProperty,
        propertiesTransition = styledTransition,
        children = children,
        direction = toAnimationDirection(direction)
    )
}
