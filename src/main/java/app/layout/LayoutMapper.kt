/*
 * Turns network column and scrollable-column schemas into column layout nodes. Each public builder
 * first converts the children, then passes the column to createLayoutNode. createLayoutNode splits
 * every per-state style entry into six parallel lists (container, background, border, dimension,
 * flex child and spacing), converts the conditional transition, and gives the lists to
 * toContainerData. The scrollable builder first rewrites its styles into a plain ColumnModel, so
 * both shapes go through the same createLayoutNode path, with scrollable = true marking that case.
 * Only buildLayout sets groupDescendants; the other two builders leave it false.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import app.layout.model.ColumnModel as ColumnNode
import app.layout.model.LayoutNode
import app.layout.model.StyledTransition
import com.raltetia.core.model.placement.OfferLayout
import network.model.AccessibilityGroupedLayoutChildren
import network.model.BasicStateStylingBlock
import network.model.ColumnElements
import network.model.ColumnModel
import network.model.ColumnStyle
import network.model.ColumnTransitions
import network.model.ConditionalStyleTransition
import network.model.LayoutNode as LayoutSchema
import network.model.LayoutStyle
import network.model.ScrollableColumnModel
import network.model.ScrollableColumnStyle
import network.model.WhenPredicate
import rokt.sdk.RoktValueBinder

fun ColumnModel<AccessibilityGroupedLayoutChildren, WhenPredicate>.buildLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): LayoutNode {
    // Children are built with buildPageLayout, which takes no context key, unlike the other two
    // builders that route each child through dispatchLayout.
    val inputChildren = mapChildren(this, breakpoints, offer, dataBinding, layoutType)
    // Only this builder passes groupDescendants = true, which createLayoutNode hands unchanged to
    // the node.
    val outputNode = createLayoutNode(this, breakpoints, inputChildren, layoutType, groupDescendants = true)
    return outputNode
}

fun ColumnModel<LayoutSchema, WhenPredicate>.buildContextLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): LayoutNode {
    // contextKey is only forwarded to each child's dispatchLayout; the column node built below
    // never receives it.
    val inputChildren =
        mapContextChildren(
            column = this,
            breakpoints = breakpoints,
            offer = offer,
            contextKey = contextKey,
            dataBinding = dataBinding,
            layoutType = layoutType,
        )
    return createLayoutNode(this, breakpoints, inputChildren, layoutType)
}

fun ScrollableColumnModel<LayoutSchema, WhenPredicate>.buildListLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): LayoutNode {
    // The converted children go both into the rebuilt ColumnModel and directly into
    // createLayoutNode, which uses its explicit children argument and never reads the model's
    // children field.
    val transformedChildren =
        mapScrollableChildren(
            column = this,
            breakpoints = breakpoints,
            offer = offer,
            contextKey = contextKey,
            dataBinding = dataBinding,
            layoutType = layoutType,
        )

    // Each per-state entry is converted with toModel. default is always converted, while an absent
    // pressed, hovered, focussed or disabled state stays null. A null styles or elements.own
    // yields null, not an empty list.
    val transformedElements =
        styles?.elements?.own?.map { styleElement ->
            BasicStateStylingBlock(
                default = styleElement.default.toModel(),
                pressed = styleElement.pressed?.toModel(),
                hovered = styleElement.hovered?.toModel(),
                focussed = styleElement.focussed?.toModel(),
                disabled = styleElement.disabled?.toModel(),
            )
        }

    // Only the own part of the transition value is converted. When it is null, ColumnTransitions
    // wraps null, and createLayoutNode then passes six null parts to toPropertyWithContainer.
    val transformedTransitions =
        styles?.conditionalTransitions?.let {
            ConditionalStyleTransition(
                predicates = it.predicates,
                duration = it.duration,
                value = ColumnTransitions(it.value.own?.toModel()),
            )
        }

    val transformed =
        // scrollable column styles are forwarded as a column model; transitions are kept only with elements.
        ColumnModel(
            styles =
                transformedElements?.let {
                    LayoutStyle(
                        elements = ColumnElements(it),
                        conditionalTransitions = transformedTransitions,
                    )
                },
            children = transformedChildren,
        )

    // scrollable = true is the only flag set here, so groupDescendants stays false.
    return createLayoutNode(transformed, breakpoints, transformedChildren, layoutType, scrollable = true)
}

/**
 * Maps the children in order, so the output keeps the input order and length; an empty children
 * list gives an empty list.
 */
private fun mapChildren(
    column: ColumnModel<AccessibilityGroupedLayoutChildren, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): List<LayoutNode> =
    column.children.map { childNode ->
        buildPageLayout(
            layoutNode = childNode,
            breakpoints = breakpoints,
            offerModel = offer,
            dataBinding = dataBinding,
            layoutType = layoutType,
        )
    }

private fun mapContextChildren(
    column: ColumnModel<LayoutSchema, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): List<LayoutNode> =
    column.children.map { childNode ->
        dispatchLayout(
            layoutNode = childNode,
            breakpoints = breakpoints,
            offerModel = offer,
            contextKey = contextKey,
            dataBinding = dataBinding,
            layoutType = layoutType,
        )
    }

/**
 * Identical to mapContextChildren except that it reads the children of a ScrollableColumnModel.
 */
private fun mapScrollableChildren(
    column: ScrollableColumnModel<LayoutSchema, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): List<LayoutNode> =
    column.children.map { childNode ->
        dispatchLayout(
            layoutNode = childNode,
            breakpoints = breakpoints,
            offerModel = offer,
            contextKey = contextKey,
            dataBinding = dataBinding,
            layoutType = layoutType,
        )
    }

// Splits the column's per-state styles into their parts and builds the column node with its transition.
private fun createLayoutNode(
    column: ColumnModel<*, WhenPredicate>,
    breakpoints: Map<String, Int>?,
    children: List<LayoutNode>,
    layoutType: LayoutType,
    groupDescendants: Boolean = false,
    scrollable: Boolean = false,
): LayoutNode {
    // The transition is null when the column has no conditional transitions. Its predicates are
    // converted with convertCondition for the current layoutType and keep their order. The six
    // style parts come from value.own and are each null when own is null.
    val transition =
        column.styles?.conditionalTransitions?.let { conditionalTransition ->
            StyledTransition(
                conditionalTransition.predicates.map { it.convertCondition(layoutType) },
                conditionalTransition.duration,
                toPropertyWithContainer(
                    conditionalTransition.value.own?.container,
                    conditionalTransition.value.own?.background,
                    conditionalTransition.value.own?.border,
                    conditionalTransition.value.own?.dimension,
                    conditionalTransition.value.own?.flexChild,
                    conditionalTransition.value.own?.spacing,
                ),
            )
        }

    // elementsCount is null, not 0, when there are no styles or no own elements, and
    // toContainerData receives that null.
    val ownElements = column.styles?.elements?.own
    val elementsCount = ownElements?.size

    // The six lists below are parallel: index i in each one comes from ownElements[i], so all of
    // them have length elementsCount. default is read without a safe call, so every entry has a
    // default block, while missing non-default states pass through as null.
    val containers =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.container,
                pressed = it.pressed?.container,
                hovered = it.hovered?.container,
                focussed = it.focussed?.container,
                disabled = it.disabled?.container,
            )
        }
    val backgrounds =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.background,
                pressed = it.pressed?.background,
                hovered = it.hovered?.background,
                focussed = it.focussed?.background,
                disabled = it.disabled?.background,
            )
        }
    val borders =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.border,
                pressed = it.pressed?.border,
                hovered = it.hovered?.border,
                focussed = it.focussed?.border,
                disabled = it.disabled?.border,
            )
        }
    val dimensions =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.dimension,
                pressed = it.pressed?.dimension,
                hovered = it.hovered?.dimension,
                focussed = it.focussed?.dimension,
                disabled = it.disabled?.dimension,
            )
        }
    val flexChildren =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.flexChild,
                pressed = it.pressed?.flexChild,
                hovered = it.hovered?.flexChild,
                focussed = it.focussed?.flexChild,
                disabled = it.disabled?.flexChild,
            )
        }
    val spacings =
        ownElements?.map {
            BasicStateStylingBlock(
                default = it.default.spacing,
                pressed = it.pressed?.spacing,
                hovered = it.hovered?.spacing,
                focussed = it.focussed?.spacing,
                disabled = it.disabled?.spacing,
            )
        }

    // The node takes its properties, breakpoints, container properties and children from this
    // result, not from the children argument directly.
    val transformed =
        toContainerData(
            breakpoints,
            children,
            elementsCount,
            containers,
            backgrounds,
            borders,
            dimensions,
            flexChildren,
            spacings,
            scrollable = scrollable,
        )

    // order of the first element's default flex child styling, 0 when absent
    val order = ownElements?.getOrNull(0)?.default?.flexChild?.order ?: 0

    // The arguments are positional, so reordering them silently mismatches the ColumnNode
    // constructor parameters.
    return ColumnNode(
        transformed.properties,
        transformed.breakpoints,
        order,
        groupDescendants,
        transformed.containerProperties,
        transition,
        transformed.children,
    )
}

/**
 * Copies the six style parts field by field, which lets a scrollable column's styles go through
 * the plain column path in buildListLayout.
 */
fun ScrollableColumnStyle.toModel(): ColumnStyle =
    ColumnStyle(container, background, border, dimension, flexChild, spacing)
