/*
 * Defines a closed tree of layout elements that kotlinx.serialization can encode and decode
 * polymorphically, writing a discriminator that names the concrete subclass. Each variant wraps
 * exactly one model in a field named node and fixes that model's type parameters. Container
 * variants pass LayoutNode2 itself, so trees nest to any depth. Every variant except
 * AccessibilityGrouped also passes OuterLayoutWhenPredicate.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public sealed class LayoutNode2 {
    /**
     * This is the only variant without OuterLayoutWhenPredicate; its sole type argument is
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    public data class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutNode2()

    @Serializable
    public data class BasicText(
        public val node: BasicTextModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class CarouselDistribution(
        public val node: CarouselDistributionModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    /**
     * CloseButton, ProgressControl and StaticLink take OuterLayoutNonInteractableChildren for
     * children rather than LayoutNode2.
     */
    @Serializable
    public data class CloseButton(
        public val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    /**
     * Column, Row, When and ZStack take LayoutNode2 as their first type argument, which is how
     * child nodes recurse into this same hierarchy.
     */
    @Serializable
    public data class Column(
        public val node: ColumnModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class GroupedDistribution(
        public val node: TextSource<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class OneByOneDistribution(
        public val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class ProgressControl(
        public val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class ProgressIndicator(
        public val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class RichText(
        public val node: RichTextModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class Row(
        public val node: RowModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class StaticIcon(
        public val node: StaticIconModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class StaticImage(
        public val node: StaticImageModel<OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class StaticLink(
        public val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class When(
        public val node: WhenModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : LayoutNode2()

    @Serializable
    public data class ZStack(
        public val node: ZStackModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : LayoutNode2()
}
