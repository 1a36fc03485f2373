/*
 * Maps three network layout models into ContainerModel2 variants: a close button model becomes a
 * PlainContainer, a creative response model becomes a ResponseContainer, and a static link model
 * becomes an ImageContainer. Each mapper takes the same path. It turns optional conditional
 * transitions into a StyledTransition and splits the own styling list into six parallel lists of
 * per-state blocks. It hands those lists to toContainerData, then maps its children recursively
 * through dispatchLayout and sorts them by order. The breakpoints, offer, data binder and layout
 * type pass unchanged down the tree, and only the response mapper gives its children a non-null
 * response key.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import rokt.sdk.RoktValueBinder as DataBinder
import app.layout.model.ContainerModel2
import app.layout.model.DisplayMode
import app.layout.model.StyledTransition
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import network.model.BasicStateStylingBlock
import network.model.CloseButtonModel
import network.model.CreativeResponseModel
import network.model.LayoutNode
import network.model.LinkOpenTarget
import network.model.StaticLinkModel
import network.model.WhenPredicate

/**
 * Builds a PlainContainer and gives every child a null response key. It still returns a container
 * when styles is null: the transition and every styling list are then null, and order falls back
 * to 0.
 */
internal fun CloseButtonModel<LayoutNode, WhenPredicate>.toStandardLayoutModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): ContainerModel2.PlainContainer {
    // Stays null unless both styles and its conditionalTransitions exist. Otherwise exactly one
    // StyledTransition is built from the predicates, the duration and the own style of the
    // transition value.
    val styledTransition = styles?.conditionalTransitions?.let { transition ->
        val transitions = transition.value
        StyledTransition(
            predicates = transition.predicates.map {
                // Every predicate is converted with the same layoutType in list order, so the
                // predicate list keeps its size and order.
                it.convertCondition(layoutType)
            },
            duration = transition.duration,
            style = toPropertyWithContainer(
                transitions.own?.container,
                transitions.own?.background,
                transitions.own?.border,
                transitions.own?.dimension,
                transitions.own?.flexChild,
                transitions.own?.spacing
            )
        )
    }
    // This is the number of own styling entries, or null if styles, elements or own is missing. It
    // goes to toContainerData together with the six lists below.
    val size = styles?.elements?.own?.size
    // Each of the six lists below maps own entry i to block i, so all six have the same size and
    // index order as size. The default state is read without a null check, while pressed, hovered,
    // focussed and disabled may be absent and become null in the block.
    val container = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container
        )
    }
    val background = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background
        )
    }
    val border = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border
        )
    }
    val dimension = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension
        )
    }
    // These flexChild blocks hold the per-state values; the container's own order is read
    // separately below from the first entry's default.
    val flexChild = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild
        )
    }
    // Like the five lists above, this is null, not empty, when own is missing.
    val spacing = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing
        )
    }
    // The second argument is always an empty list here. The result supplies the properties,
    // breakpoints and containerProperties used by the container below.
    val stylingData = toContainerData(
        breakpoints,
        emptyList(),
        size,
        container,
        background,
        border,
        dimension,
        flexChild,
        spacing
    )
    // Children are mapped first and then sorted. sortedBy is stable, so children with equal order
    // keep their source sequence: orders 1, 0, 1 become 0, 1, 1, with the two 1s in their original
    // order.
    return ContainerModel2.PlainContainer(
        propertiesTransition = styledTransition,
        properties = stylingData.properties,
        breakpoints = stylingData.breakpoints,
        containerProperties = stylingData.containerProperties,
        // The container's own order comes from the default style of its first breakpoint
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        children = children
            .map { dispatchLayout(it, breakpoints, offer, null, dataBinding, layoutType) }
            .sortedBy { it.order },
    )
}

/**
 * Follows the same steps as the close button mapper but produces a ResponseContainer, which also
 * carries a bound response option and an open target.
 */
internal fun CreativeResponseModel<LayoutNode, WhenPredicate>.toOptionLayoutModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): ContainerModel2.ResponseContainer {
    // This transition builder is written out separately in each of the three mappers, so a change
    // made here must be repeated in the other two to keep them alike.
    val styledTransition = styles?.conditionalTransitions?.let { transition ->
        val transitions = transition.value
        StyledTransition(
            predicates = transition.predicates.map {
                it.convertCondition(layoutType)
            },
            duration = transition.duration,
            style = toPropertyWithContainer(
                transitions.own?.container,
                transitions.own?.background,
                transitions.own?.border,
                transitions.own?.dimension,
                transitions.own?.flexChild,
                transitions.own?.spacing
            )
        )
    }
    val size = styles?.elements?.own?.size
    val container = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container
        )
    }
    val background = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background
        )
    }
    val border = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border
        )
    }
    val dimension = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension
        )
    }
    val flexChild = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild
        )
    }
    val spacing = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing
        )
    }
    // As in the other mappers, an empty list is passed as the second argument.
    val stylingData = toContainerData(
        breakpoints,
        emptyList(),
        size,
        container,
        background,
        border,
        dimension,
        flexChild,
        spacing
    )
    // responseOption is obtained by asking the given binder to bind responseKey as a
    // ResponseOption against the offer.
    return ContainerModel2.ResponseContainer(
        propertiesTransition = styledTransition,
        properties = stylingData.properties,
        breakpoints = stylingData.breakpoints,
        containerProperties = stylingData.containerProperties,
        responseOption = dataBinding.bindInputAs(responseKey, ResponseOption::class.java, offer),
        openTarget = when (openLinks) {
            // Only Internally maps to an internal display. Every other value falls through else to
            // Externally, so a newly added LinkOpenTarget value would open externally here without
            // any compile error.
            LinkOpenTarget.Internally -> DisplayMode.Internally
            else -> DisplayMode.Externally
        },
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        children = children
            .map {
                // Unlike the other two mappers, this one passes its own responseKey to each child
                // instead of null.
                dispatchLayout(it, breakpoints, offer, responseKey, dataBinding, layoutType)
            }
            .sortedBy { it.order },
    )
}

/**
 * Produces an ImageContainer whose src is taken directly from the link model. Like the close
 * button mapper, it gives every child a null response key.
 */
internal fun StaticLinkModel<LayoutNode, WhenPredicate>.toFormLayoutModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): ContainerModel2.ImageContainer {
    val styledTransition = styles?.conditionalTransitions?.let { transition ->
        val transitions = transition.value
        StyledTransition(
            predicates = transition.predicates.map {
                it.convertCondition(layoutType)
            },
            duration = transition.duration,
            style = toPropertyWithContainer(
                transitions.own?.container,
                transitions.own?.background,
                transitions.own?.border,
                transitions.own?.dimension,
                transitions.own?.flexChild,
                transitions.own?.spacing
            )
        )
    }
    // Named containerSize here, but it plays the same role as size in the other mappers.
    val containerSize = styles?.elements?.own?.size
    val container = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container
        )
    }
    val background = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background
        )
    }
    val border = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border
        )
    }
    val dimension = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension
        )
    }
    val flexChild = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild
        )
    }
    val spacing = styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing
        )
    }
    // The argument order matches the other mappers: breakpoints, an empty list, the entry count,
    // then the six per-property lists.
    val stylingData = toContainerData(
        breakpoints,
        emptyList(),
        containerSize,
        container,
        background,
        border,
        dimension,
        flexChild,
        spacing
    )
    // Besides the shared styling fields, only src and openTarget differ from the plain container.
    return ContainerModel2.ImageContainer(
        propertiesTransition = styledTransition,
        properties = stylingData.properties,
        breakpoints = stylingData.breakpoints,
        containerProperties = stylingData.containerProperties,
        src = src,
        openTarget = when (open) {
            // This when has no else branch, so it must name every LinkOpenTarget value. Adding a
            // new value stops compilation here until a branch is added, whereas the response
            // mapper's else would accept it.
            LinkOpenTarget.Internally -> DisplayMode.Internally
            LinkOpenTarget.Externally -> DisplayMode.Externally
        },
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        children = children
            .map { dispatchLayout(it, breakpoints, offer, null, dataBinding, layoutType) }
            .sortedBy { it.order },
    )
}
