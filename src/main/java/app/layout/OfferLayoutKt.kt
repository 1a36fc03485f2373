/*
 * Converts parsed row and scrollable-row network models into UI row layout models. Each of the
 * three public builders first maps its children, then hands them to the shared buildLayoutNode.
 * buildLayoutNode splits every state styling block into separate per-property lists. It supplies a
 * fit-content width when none is given, delegates assembly to toContainerData and attaches an
 * optional conditional transition. The overlay builder first rewrites its scrollable styles as row
 * styles through toLayoutSpec, inside a temporary RowModel, so the same builder runs with
 * scrollable = true. Only the page builder sets groupDescendants.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import rokt.sdk.RoktValueBinder as ValueBinder
import network.model.AccessibilityGroupedLayoutChildren
import network.model.BasicStateStylingBlock
import network.model.ConditionalStyleTransition
import network.model.DimensionStylingProperties
import network.model.DimensionWidth
import network.model.DimensionWidthFitValue
import network.model.LayoutNode
import network.model.LayoutStyle
import network.model.RowElements
import network.model.RowModel
import network.model.RowStyle
import network.model.RowTransitions
import network.model.ScrollableRowModel
import network.model.ScrollableRowStyle
import network.model.WhenPredicate
import app.layout.model.LayoutNode as LayoutUiModel
import app.layout.model.RowModel as RowUiModel
import app.layout.model.StyledTransition
import com.raltetia.core.model.placement.OfferLayout

/**
 * Build the root-level (page) layout from a pre-parsed domain [RowModel].
 * Descendants of the resulting row are grouped.
 */
fun RowModel<AccessibilityGroupedLayoutChildren, WhenPredicate>.buildPageLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): LayoutUiModel =
    buildLayoutNode(
        breakpoints,
        mapPageChildren(breakpoints, offer, dataBinding, layoutType),
        layoutType,
        groupDescendants = true,
    )

/**
 * Build a screen-level layout from a pre-parsed domain [RowModel].
 */
fun RowModel<LayoutNode, WhenPredicate>.buildScreenLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): LayoutUiModel =
    buildLayoutNode(
        breakpoints,
        mapItemChildren(breakpoints, offer, contextKey, dataBinding, layoutType),
        layoutType,
    )

/**
 * Build an overlay layout from a pre-parsed domain [ScrollableRowModel].
 */
fun ScrollableRowModel<LayoutNode, WhenPredicate>.buildOverlayLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): LayoutUiModel {
    // Children are mapped before the temporary model is built, so the one list both fills that
    // model and is passed straight to buildLayoutNode.
    val children = mapBoundChildren(breakpoints, offer, contextKey, dataBinding, layoutType)
    // Re-express the scrollable row's styles and transitions as row styles so that
    // buildLayoutNode can be reused with identical styles mapping logic.
    val rowStateStyles =
        styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                block.default.toLayoutSpec(),
                block.pressed?.toLayoutSpec(),
                block.hovered?.toLayoutSpec(),
                block.focussed?.toLayoutSpec(),
                block.disabled?.toLayoutSpec(),
            )
        }
    // This is null when the scrollable styles carry no conditionalTransitions. If value.own is
    // null, the result is RowTransitions(null) rather than no transition.
    val rowTransitions =
        styles?.conditionalTransitions?.let { transition ->
            ConditionalStyleTransition(
                predicates = transition.predicates,
                duration = transition.duration,
                value = RowTransitions(transition.value.own?.toLayoutSpec()),
            )
        }
    // When there are no own state styles, styles becomes null, and rowTransitions is then left out
    // as well.
    val pseudoRowModel =
        RowModel(
            styles =
                rowStateStyles?.let {
                    // The converted state blocks are wrapped in RowElements, so buildLayoutNode
                    // can read them through styles.elements.own exactly as for a real row.
                    LayoutStyle(elements = RowElements(it), conditionalTransitions = rowTransitions)
                },
            children = children,
        )
    // buildLayoutNode uses its children argument, not the model's own children field, so the
    // already-mapped list is passed explicitly.
    return pseudoRowModel.buildLayoutNode(breakpoints, children, layoutType, scrollable = true)
}

// ---------- Private helpers ----------

private fun RowModel<AccessibilityGroupedLayoutChildren, WhenPredicate>.mapPageChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): List<LayoutUiModel> = children.map { buildPageLayout(it, breakpoints, offer, dataBinding, layoutType) }

/**
 * Every child is sent through dispatchLayout with the same breakpoints, offer, contextKey, binder
 * and layout type.
 */
private fun RowModel<LayoutNode, WhenPredicate>.mapItemChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): List<LayoutUiModel> =
    children.map { dispatchLayout(it, breakpoints, offer, contextKey, dataBinding, layoutType) }

/**
 * Same mapping as mapItemChildren, but over a ScrollableRowModel receiver.
 */
private fun ScrollableRowModel<LayoutNode, WhenPredicate>.mapBoundChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder,
    layoutType: LayoutType,
): List<LayoutUiModel> =
    children.map { dispatchLayout(it, breakpoints, offer, contextKey, dataBinding, layoutType) }

// ---------- Core layout builder ----------

private fun RowModel<*, WhenPredicate>.buildLayoutNode(
    breakpoints: Map<String, Int>?,
    children: List<LayoutUiModel>,
    layoutType: LayoutType,
    groupDescendants: Boolean = false,
    scrollable: Boolean = false,
): RowUiModel =
    run {
        // Every per-property list below is a map over this list, so they all share its length and
        // order, and each is null when it is null.
        val stateStyles = styles?.elements?.own
        // Only the first block's default state decides the base dimension; pressed, hovered,
        // focussed, disabled and later blocks are not consulted here.
        val defaultStyle = stateStyles?.firstOrNull()?.default
        val ownDimension = defaultStyle?.dimension
        // Rows without an explicit width fit their content width.
        val dimension =
            if (ownDimension?.width != null) {
                // With an explicit width, the whole dimension is kept unchanged.
                ownDimension
            } else {
                // Example: minWidth = 100, width = null gives a copy with minWidth 100 and width
                // Fit(FitWidth). With no styles at all, every field is null except the fit width.
                DimensionStylingProperties(
                    minWidth = ownDimension?.minWidth,
                    maxWidth = ownDimension?.maxWidth,
                    width = DimensionWidth.Fit(DimensionWidthFitValue.FitWidth),
                    minHeight = ownDimension?.minHeight,
                    maxHeight = ownDimension?.maxHeight,
                    height = ownDimension?.height,
                    rotateZ = ownDimension?.rotateZ,
                )
            }

        // Index i of each list comes from stateStyles[i], so toContainerData can line up
        // properties with the same block.
        val containers =
            stateStyles?.map {
                // The default state is read without a null check, while the four interaction
                // states may each be null.
                BasicStateStylingBlock(
                    it.default.container,
                    it.pressed?.container,
                    it.hovered?.container,
                    it.focussed?.container,
                    it.disabled?.container,
                )
            }
        // Background projection, aligned by index with containers.
        val backgrounds =
            stateStyles?.map {
                BasicStateStylingBlock(
                    it.default.background,
                    it.pressed?.background,
                    it.hovered?.background,
                    it.focussed?.background,
                    it.disabled?.background,
                )
            }
        // Border projection, aligned by index with the other lists.
        val borders =
            stateStyles?.map {
                BasicStateStylingBlock(
                    it.default.border,
                    it.pressed?.border,
                    it.hovered?.border,
                    it.focussed?.border,
                    it.disabled?.border,
                )
            }
        // These are the raw per-state dimensions, while the fit-width default computed above is
        // passed separately as the last positional argument.
        val dimensions =
            stateStyles?.map {
                BasicStateStylingBlock(
                    it.default.dimension,
                    it.pressed?.dimension,
                    it.hovered?.dimension,
                    it.focussed?.dimension,
                    it.disabled?.dimension,
                )
            }
        // Flex-child projection; the first block's default flexChild also supplies the row order
        // below.
        val flexChildren =
            stateStyles?.map {
                BasicStateStylingBlock(
                    it.default.flexChild,
                    it.pressed?.flexChild,
                    it.hovered?.flexChild,
                    it.focussed?.flexChild,
                    it.disabled?.flexChild,
                )
            }
        // Spacing projection, the last of the six per-property lists.
        val spacings =
            stateStyles?.map {
                BasicStateStylingBlock(
                    it.default.spacing,
                    it.pressed?.spacing,
                    it.hovered?.spacing,
                    it.focussed?.spacing,
                    it.disabled?.spacing,
                )
            }

        // The properties, breakpoints, container properties and children of the returned value
        // feed directly into the RowUiModel below.
        val result =
            toContainerData(
                breakpoints,
                children,
                stateStyles?.size,
                containers,
                backgrounds,
                borders,
                dimensions,
                flexChildren,
                spacings,
                dimension,
                scrollable = scrollable,
            )

        // The order falls back to 0 when there are no styles, no first block, no flexChild or no
        // order value.
        val rowOrder = stateStyles?.getOrNull(0)?.default?.flexChild?.order ?: 0

        // groupDescendants is true only on the page path; the scrollable flag has already been
        // consumed by toContainerData.
        RowUiModel(
            properties = result.properties,
            breakpoints = result.breakpoints,
            order = rowOrder,
            groupDescendants = groupDescendants,
            containerProperties = result.containerProperties,
            propertiesTransition =
                run {
                    // Returning null from run leaves propertiesTransition null when the row has no
                    // conditional transition.
                    val ct =
                        styles?.conditionalTransitions ?: return@run null
                    // own may be null, and then every property passed to toPropertyWithContainer
                    // is null.
                    val transitionProperties = ct.value.own
                    val styledContainer =
                        toPropertyWithContainer(
                            container = transitionProperties?.container,
                            background = transitionProperties?.background,
                            border = transitionProperties?.border,
                            dimension = transitionProperties?.dimension,
                            flexChild = transitionProperties?.flexChild,
                            spacing = transitionProperties?.spacing,
                        )
                    // The transition keeps the source duration unchanged and carries its target
                    // style as a single styled container, not per-state blocks.
                    StyledTransition(
                        predicates =
                            ct.predicates.map {
                                // Each predicate is converted in order with the same layoutType
                                // that the whole layout is built for.
                                it.convertCondition(layoutType)
                            },
                        duration = ct.duration,
                        style = styledContainer,
                    )
                },
            children = result.children,
        )
    }

/**
 * Converts a [ScrollableRowStyle] into the equivalent [RowStyle].
 */
fun ScrollableRowStyle.toLayoutSpec(): RowStyle =
    RowStyle(
        container = container,
        background = background,
        border = border,
        dimension = dimension,
        flexChild = flexChild,
        spacing = spacing,
    )
