/*
 * Turns a network ZStack schema into the layout model's ZStackModel. Each entry point first
 * converts every child and then hands the results to assembleLayoutResult, which converts the
 * stack's own styles. The two entry points differ in their child type and in the grouping flag
 * they pass. assembleLayoutResult turns the optional conditional transition into a
 * StyledTransition. It splits each element style block into six parallel per-property lists and
 * passes them, with the children and breakpoints, to toContainerData. The results are packed into
 * the returned ZStackModel.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import rokt.sdk.RoktValueBinder as DataBinding
import com.raltetia.core.model.placement.OfferLayout
import app.layout.model.LayoutNode
import app.layout.model.StyledTransition
import app.layout.model.ZStackModel
import network.model.AccessibilityGroupedLayoutChildren
import network.model.BasicStateStylingBlock
import network.model.ContainerStylingProperties
import network.model.LayoutNode as LayoutSchemaModel
import network.model.ZStackModel as Stack
import network.model.WhenPredicate
import network.model.ZStackContainerStylingProperties

/**
 * Entry point for stacks whose children use AccessibilityGroupedLayoutChildren; only this path
 * sets groupDescendants to true on the result.
 */
internal fun Stack<AccessibilityGroupedLayoutChildren, WhenPredicate>.buildLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): LayoutNode {
    val result = buildChildren(
        breakpoints,
        offer,
        dataBinding,
        layoutType
    )

    return assembleLayoutResult(
        breakpoints,
        result,
        layoutType,
        groupDescendants = true,
    )
}

/**
 * Entry point for stacks with plain schema children; contextKey is handed to every child
 * unchanged, and groupDescendants keeps its default of false.
 */
internal fun Stack<LayoutSchemaModel, WhenPredicate>.buildLayoutWithContext(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): LayoutNode {
    val result = buildContextChildren(
        breakpoints,
        offer,
        contextKey,
        dataBinding,
        layoutType
    )

    return assembleLayoutResult(breakpoints, result, layoutType)
}

private fun Stack<AccessibilityGroupedLayoutChildren, WhenPredicate>.buildChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): List<LayoutNode> {
    // Children are converted in their original order, so the output list has the same size and
    // order as the schema's children; an empty children list gives an empty result.
    return children.map { child ->
        buildPageLayout(child, breakpoints, offer, dataBinding, layoutType)
    }
}

private fun Stack<LayoutSchemaModel, WhenPredicate>.buildContextChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): List<LayoutNode> {
    // Each child goes through dispatchLayout with the same breakpoints, offer, context key, binder
    // and layout type as its siblings.
    return children.map {
        dispatchLayout(
            it,
            breakpoints,
            offer,
            contextKey,
            dataBinding,
            layoutType
        )
    }
}

/**
 * Copies the ZStack container fields into the general ContainerStylingProperties by position, so
 * the argument order must match that constructor.
 */
private fun convertLayoutProps(
    props: ZStackContainerStylingProperties
): ContainerStylingProperties {
    // The fifth argument is always null, so ZStack styles never supply that field.
    return ContainerStylingProperties(
        props.justifyContent,
        props.alignItems,
        props.shadow,
        props.overflow,
        null,
        props.blur
    )
}

@Suppress("LongParameterList")
private fun Stack<*, WhenPredicate>.assembleLayoutResult(
    breakpoints: Map<String, Int>?,
    children: List<LayoutNode>,
    layoutType: LayoutType,
    groupDescendants: Boolean = false
): ZStackModel {
    // Stays null when styles or conditionalTransitions is absent; only the element's own styles
    // feed the transition's properties.
    val styledTransition = styles?.conditionalTransitions?.let { cond ->
        // Duration is read before the conditions are converted
        val transitionDuration = cond.duration
        // Every predicate is converted with the same layoutType, keeping the list order.
        val conditions = cond.predicates.map { it.convertCondition(layoutType) }
        val styledProperties = toPropertyWithContainer(
            cond.value.own?.container?.let { convertLayoutProps(it) },
            cond.value.own?.background,
            cond.value.own?.border,
            cond.value.own?.dimension,
            cond.value.own?.flexChild,
            cond.value.own?.spacing
        )
        StyledTransition(conditions, transitionDuration, styledProperties)
    }

    // Null when styles or elements.own is missing, in which case every per-property list below is
    // null too.
    val elementsCount = styles?.elements?.own?.size

    // This and the five lists after it each hold one entry per element block, in block order.
    // Index i therefore means the same element in all six lists; for example, two blocks give six
    // lists of two. The default state is read directly, while pressed, hovered, focussed and
    // disabled may each be null.
    val containerLayout = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.container?.let { convertLayoutProps(it) },
            block.pressed?.container?.let { convertLayoutProps(it) },
            block.hovered?.container?.let { convertLayoutProps(it) },
            block.focussed?.container?.let { convertLayoutProps(it) },
            block.disabled?.container?.let { convertLayoutProps(it) }
        )
    }
    val backgroundLayout = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.background,
            block.pressed?.background,
            block.hovered?.background,
            block.focussed?.background,
            block.disabled?.background
        )
    }
    val borderLayout = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.border,
            block.pressed?.border,
            block.hovered?.border,
            block.focussed?.border,
            block.disabled?.border
        )
    }
    val sizeLayout = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.dimension,
            block.pressed?.dimension,
            block.hovered?.dimension,
            block.focussed?.dimension,
            block.disabled?.dimension
        )
    }
    val flexChild = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.flexChild,
            block.pressed?.flexChild,
            block.hovered?.flexChild,
            block.focussed?.flexChild,
            block.disabled?.flexChild
        )
    }
    val spacingLayout = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            block.default.spacing,
            block.pressed?.spacing,
            block.hovered?.spacing,
            block.focussed?.spacing,
            block.disabled?.spacing
        )
    }

    // toContainerData combines the breakpoints, the built children, the element count and the six
    // parallel lists; its result supplies properties, breakpoints, containerProperties and
    // children.
    val layout = toContainerData(
        breakpoints,
        children,
        elementsCount,
        containerLayout,
        backgroundLayout,
        borderLayout,
        sizeLayout,
        flexChild,
        spacingLayout
    )

    // The transition and grouping flag are passed through as computed above, not through
    // toContainerData.
    return ZStackModel(
        layout.properties,
        layout.breakpoints,
        // Order of the default style of the first element, 0 when absent
        styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        groupDescendants,
        layout.containerProperties,
        styledTransition,
        layout.children
    )
}
