package app.layout

import app.layout.ComponentConverter.convertComponent
import app.layout.LayoutConverter.buildLayout
import app.layout.ScreenConverter.convertPage
import app.layout.model.LayoutNode
import com.raltetia.core.model.placement.OfferLayout
import layout.toLayoutModel
import layout.toOfferLayoutModel
import network.model.AccessibilityGroupedLayoutChildren
import network.model.LayoutNode as LayoutSchema
import rokt.sdk.RoktValueBinder

/**
 * Turns one network layout node into its layout model through the mapper of its node type.
 * contextKey is handed to the children of containers and to the nodes that bind values.
 */
fun dispatchLayout(
    layoutNode: LayoutSchema,
    breakpoints: Map<String, Int>?,
    offerModel: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): LayoutNode =
    when (layoutNode) {
        is LayoutSchema.ColumnNode ->
            layoutNode.node.buildContextLayout(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.RowNode ->
            layoutNode.node.buildScreenLayout(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.ScrollableColumnNode ->
            layoutNode.node.buildListLayout(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.ScrollableRowNode ->
            layoutNode.node.buildOverlayLayout(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.ZStackNode ->
            layoutNode.node.buildLayoutWithContext(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.WhenNode ->
            layoutNode.node.convertComponent(breakpoints, offerModel, contextKey, dataBinding, layoutType)
        is LayoutSchema.BottomSheetNode ->
            layoutNode.node.toLayout(breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.ProgressControlNode ->
            layoutNode.node.buildPageModel(breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.StaticLinkNode ->
            layoutNode.node.toFormLayoutModel(breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.CloseButtonNode ->
            layoutNode.node.toStandardLayoutModel(breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.CreativeResponseNode ->
            layoutNode.node.toOptionLayoutModel(breakpoints, offerModel, dataBinding, layoutType)
        // The grouped child keeps its own dispatcher; it takes no contextKey.
        is LayoutSchema.AccessibilityGroupedNode ->
            buildPageLayout(layoutNode.node.child, breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.StaticIconNode -> layoutNode.node.toLayoutModel(breakpoints)
        is LayoutSchema.DataIconNode ->
            layoutNode.node.toOfferLayoutModel(breakpoints, offerModel, contextKey, dataBinding)
        is LayoutSchema.ProgressIndicatorNode ->
            layoutNode.node.createOfferLayout(breakpoints, offerModel, dataBinding, layoutType)
        is LayoutSchema.CarouselDistributionNode -> layoutNode.node.convertPage(breakpoints, layoutType)
        is LayoutSchema.GroupedDistributionNode -> layoutNode.node.buildLayout(breakpoints, layoutType)
        is LayoutSchema.BasicTextNode ->
            layoutNode.node.toSingleLayout(breakpoints, offerModel, contextKey, dataBinding)
        is LayoutSchema.RichTextNode ->
            layoutNode.node.toMultiLayout(breakpoints, offerModel, contextKey, dataBinding)
        // No mapper for these node types stands in the tree.
        is LayoutSchema.OverlayNode,
        is LayoutSchema.StaticImageNode,
        is LayoutSchema.DataImageNode,
        is LayoutSchema.OneByOneDistributionNode,
        is LayoutSchema.SlideStateTriggerNode ->
            throw IllegalArgumentException("Unsupported layout node: ${layoutNode::class.simpleName}")
    }

/**
 * Dispatcher for accessibility-grouped children: only Column, Row and ZStack stand there, and
 * their descendants are grouped.
 */
fun buildPageLayout(
    layoutNode: AccessibilityGroupedLayoutChildren,
    breakpoints: Map<String, Int>?,
    offerModel: OfferLayout?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): LayoutNode =
    when (layoutNode) {
        is AccessibilityGroupedLayoutChildren.Column ->
            layoutNode.node.buildLayout(breakpoints, offerModel, dataBinding, layoutType)
        is AccessibilityGroupedLayoutChildren.Row ->
            layoutNode.node.buildPageLayout(breakpoints, offerModel, dataBinding, layoutType)
        is AccessibilityGroupedLayoutChildren.ZStack ->
            layoutNode.node.buildLayout(breakpoints, offerModel, dataBinding, layoutType)
    }
