/*
 * Turns a network bottom sheet model into a layout node model. Children are dispatched first, then
 * buildLayoutNode splits each breakpoint's own styles into one state block per property. It passes
 * those blocks to toContainerData with the breakpoints, maps the wrapper styles through
 * toProperties and converts any conditional transition. The resulting model also carries the
 * backdrop-close setting and the children sorted by their order value.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import app.layout.model.BottomSheetModel as BottomSheetLayoutModel
import app.layout.model.BottomSheetSettings
import app.layout.model.BottomSheetWrapper
import app.layout.model.LayoutNode as LayoutNodeModel
import app.layout.model.StyledTransition
import rokt.sdk.RoktValueBinder as ValueBinder
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.BottomSheetModel
import network.model.BottomSheetWrapperStyles
import network.model.LayoutNode
import network.model.WhenPredicate

/**
 * Children are mapped before the sheet node is built, because buildLayoutNode takes the finished
 * child list.
 */
fun BottomSheetModel<LayoutNode, WhenPredicate>.toLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType
): LayoutNodeModel {
    return buildLayoutNode(
        this,
        breakpoints,
        mapChildren(this, breakpoints, offer, dataBinding, layoutType),
        layoutType
    )
}

/**
 * Each child goes through dispatchLayout with no context key, keeping the sheet's child order.
 */
private fun mapChildren(
    bottomSheetModel: BottomSheetModel<LayoutNode, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType
): List<LayoutNodeModel> {
    return bottomSheetModel.children.map {
        dispatchLayout(
            layoutNode = it,
            breakpoints = breakpoints,
            offerModel = offer,
            contextKey = null,
            dataBinding = dataBinding,
            layoutType = layoutType
        )
    }
}

/**
 * All style lists below come from the same elements.own list, so they share its length and index
 * order; when styles, elements or own is null, every one of them is null together.
 */
private fun buildLayoutNode(
    component: BottomSheetModel<*, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    children: List<LayoutNodeModel>,
    layoutType: LayoutType
): LayoutNodeModel {
    // A transition exists only when conditionalTransitions is present: each predicate is converted
    // with the layoutType, and the style comes from the transition value's own properties, any of
    // which may be null.
    val styledTransition = component.styles?.conditionalTransitions?.let { globalOverrideWhen ->
        StyledTransition(
            predicates = globalOverrideWhen.predicates.map { predicate ->
                predicate.convertCondition(layoutType)
            },
            duration = globalOverrideWhen.duration,
            style = toPropertyWithContainer(
                container = globalOverrideWhen.value.own?.container,
                background = globalOverrideWhen.value.own?.background,
                border = globalOverrideWhen.value.own?.border,
                dimension = globalOverrideWhen.value.own?.dimension,
                flexChild = globalOverrideWhen.value.own?.flexChild,
                spacing = globalOverrideWhen.value.own?.spacing,
            )
        )
    }

    // The number of breakpoint blocks is given to toContainerData as breakpointLength.
    val elementCount = component.styles?.elements?.own?.size
    // This and the five maps after it each pick one property out of all five states per
    // breakpoint, and a null state stays null.
    val containerStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container
        )
    }
    val backgroundStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background
        )
    }
    val borderStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border
        )
    }
    val dimensionStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension
        )
    }
    val flexChildStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild
        )
    }
    val spacingStyles = component.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing
        )
    }

    // The sheet's own borders are mapped with useTopCornerRadius set to true.
    val finalContainerData = toContainerData(
        breakpointLength = elementCount,
        containers = containerStyles,
        backgrounds = backgroundStyles,
        borders = borderStyles,
        dimensions = dimensionStyles,
        flexChild = flexChildStyles,
        spacing = spacingStyles,
        children = children,
        breakpoints = breakpoints,
        useTopCornerRadius = true
    )
    // Every breakpoint gets a wrapper block for each of the five states, even when the network
    // state is null; such a state holds wrapper styles with both fields null. With no wrapper
    // list, bottomSheetWrapper is null.
    val wrapperStyles = component.styles?.elements?.wrapper?.map {
        BasicStateStylingBlock(
            default = BottomSheetWrapperStyles(
                container = it.default.container,
                background = it.default.background
            ),
            pressed = BottomSheetWrapperStyles(
                container = it.pressed?.container,
                background = it.pressed?.background
            ),
            hovered = BottomSheetWrapperStyles(
                container = it.hovered?.container,
                background = it.hovered?.background
            ),
            focussed = BottomSheetWrapperStyles(
                container = it.focussed?.container,
                background = it.focussed?.background
            ),
            disabled = BottomSheetWrapperStyles(
                container = it.disabled?.container,
                background = it.disabled?.background
            ),
        )
    }?.toProperties()

    // The sheet's order comes from the first breakpoint's default flexChild, or 0 when it is
    // missing. Children are sorted with sortedWith, which is stable, so children with equal order
    // keep their dispatch order.
    val bottomSheetLayoutModel = BottomSheetLayoutModel(
        properties = finalContainerData.properties,
        breakpoints = finalContainerData.breakpoints,
        order = component.styles?.elements?.own?.firstOrNull()?.default?.flexChild?.order ?: 0,
        propertiesTransition = styledTransition,
        containerProperties = finalContainerData.containerProperties,
        bottomSheetWrapper = wrapperStyles,
        settings = BottomSheetSettings(
            allowBackdropToClose = component.allowBackdropToClose
        ),
        children = children.sortedWith { o1, o2 ->
            compareValues(o1.order, o2.order)
        }
    )

    return bottomSheetLayoutModel
}

/**
 * The wrapper carries only container and background styles; per breakpoint, as the sheet's own.
 */
private fun List<BasicStateStylingBlock<BottomSheetWrapperStyles>>.toProperties(): BottomSheetWrapper {
    // Splits each breakpoint's wrapper block into a container block and a background block,
    // keeping the states and indexes aligned.
    val containers = map {
        BasicStateStylingBlock(
            it.default.container,
            it.pressed?.container,
            it.hovered?.container,
            it.focussed?.container,
            it.disabled?.container
        )
    }
    val backgrounds = map {
        BasicStateStylingBlock(
            it.default.background,
            it.pressed?.background,
            it.hovered?.background,
            it.focussed?.background,
            it.disabled?.background
        )
    }
    // Backgrounds are mapped through mapAllBorders for the wrapper background, and only
    // containerProperties is taken from toContainerData, which is given the list size as the
    // breakpoint count along with just containers and backgrounds.
    return BottomSheetWrapper(
        background = StylingPropertiesMapper.mapAllBorders(backgrounds),
        containerProperties = toContainerData(
            breakpointLength = size,
            containers = containers,
            backgrounds = backgrounds
        ).containerProperties
    )
}
