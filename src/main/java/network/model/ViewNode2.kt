package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed hierarchy lets kotlinx.serialization encode any subclass polymorphically: each value is
 * written with its node's fields plus a discriminator holding the subclass's SerialName, and
 * decoding picks the subclass from that name. Every case wraps its model in a property named node,
 * and most pass OuterLayoutWhenPredicate as the predicate type.
 */
@Serializable
sealed class ViewNode2 {
    /**
     * SerialName strings are the wire identifiers, so renaming one stops payloads carrying the old
     * name from decoding, and they must stay distinct across subclasses.
     */
    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: TextSource<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<OuterLayoutWhenPredicate>) : ViewNode2()

    /**
     * ZStack, Row, Column and When use ViewNode2 itself as their child type, so trees recurse
     * through this class to any depth.
     */
    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<ViewNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<ViewNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<ViewNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    /**
     * Scrollable containers take LayoutNode2 children rather than ViewNode2, so only that type's
     * cases can appear inside them.
     */
    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<LayoutNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: ScrollableColumnModel<LayoutNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<ViewNode2, OuterLayoutWhenPredicate>) : ViewNode2()

    /**
     * ProgressControl, CloseButton and StaticLink limit their children to
     * OuterLayoutNonInteractableChildren.
     */
    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<OuterLayoutWhenPredicate>) : ViewNode2()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ViewNode2()

    /**
     * Unlike the other cases, this model takes a single type argument,
     * AccessibilityGroupedLayoutChildren, and no predicate type.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : ViewNode2()
}
