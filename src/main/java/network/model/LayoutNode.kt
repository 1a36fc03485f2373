/*
 * Defines the serializable tree of layout nodes that a payload decodes into. LayoutNode is a
 * sealed base, and each subclass wraps exactly one model. Models typed with LayoutNode can hold
 * further nodes, so decoding recurses down the tree, and WhenPredicate is the predicate type
 * throughout. kotlinx.serialization picks the subclass whose SerialName matches each element's
 * discriminator value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LayoutNode {
    /**
     * The SerialName strings are the wire contract. Renaming a Kotlin subclass keeps decoding
     * working, but changing a SerialName breaks payloads that use the old value. Every wrapper
     * stores its model under the property name node.
     */
    @Serializable @SerialName("Column") data class ColumnNode(val node: ColumnModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("Row") data class RowNode(val node: RowModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("ScrollableColumn") data class ScrollableColumnNode(val node: ScrollableColumnModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("ScrollableRow") data class ScrollableRowNode(val node: ScrollableRowModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("ZStack") data class ZStackNode(val node: ZStackModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("When") data class WhenNode(val node: WhenModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("BottomSheet") data class BottomSheetNode(val node: BottomSheetModel< LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("Overlay") data class OverlayNode(val node: OverlayModel<LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("ProgressControl") data class ProgressControlNode(val node: ProgressControlModel<LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("StaticLink") data class StaticLinkNode(val node: StaticLinkModel<LayoutNode, WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("CloseButton") data class CloseButtonNode(val node: CloseButtonModel<LayoutNode, WhenPredicate>) : LayoutNode()
    /**
     * This model's only type argument is AccessibilityGroupedLayoutChildren, so its children are
     * typed through that class rather than directly as LayoutNode.
     */
    @Serializable @SerialName("AccessibilityGrouped") data class AccessibilityGroupedNode(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : LayoutNode()
    @Serializable @SerialName("CreativeResponse") data class CreativeResponseNode(val node: CreativeResponseModel< LayoutNode, WhenPredicate>) : LayoutNode()
    /**
     * From here to the end, each model takes only WhenPredicate and no LayoutNode type argument,
     * so none of them nests LayoutNode children through its type parameters.
     */
    @Serializable @SerialName("StaticImage") data class StaticImageNode(val node: StaticImageModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("StaticIcon") data class StaticIconNode(val node: StaticIconModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("DataImage") data class DataImageNode(val node: DataImageModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("DataIcon") data class DataIconNode(val node: DataIconModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("ProgressIndicator") data class ProgressIndicatorNode(val node: ProgressIndicatorModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("OneByOneDistribution") data class OneByOneDistributionNode(val node: OneByOneDistributionModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("CarouselDistribution") data class CarouselDistributionNode(val node: CarouselDistributionModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("GroupedDistribution") data class GroupedDistributionNode(val node: GroupedDistributionModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("SlideStateTrigger") data class SlideStateTriggerNode(val node: SlideStateTriggerModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("BasicText") data class BasicTextNode(val node: BasicTextModel<WhenPredicate>) : LayoutNode()
    @Serializable @SerialName("RichText") data class RichTextNode(val node: RichTextModel<WhenPredicate>) : LayoutNode()
}
