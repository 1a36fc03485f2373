/*
 * Defines the closed set of view node kinds that kotlinx.serialization decodes polymorphically:
 * each subclass wraps one model in its node field, and its @SerialName string is the class
 * discriminator value matched against incoming data. Column, Row, When and ZStack nest further
 * ViewNode3 values, so trees of any depth decode recursively. Most variants also pass
 * OuterLayoutWhenPredicate as their model's predicate type, and CloseButton, ProgressControl and
 * StaticLink type their children as OuterLayoutNonInteractableChildren.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, the plugin generates a serializer that already knows every
 * subclass, so no SerializersModule registration is needed; a discriminator value not among the
 * names below fails decoding.
 */
@Serializable
sealed class ViewNode3 {

    /**
     * Unlike the other variants, this model takes only a children type argument and no
     * OuterLayoutWhenPredicate.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : ViewNode3()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    /**
     * Passing ViewNode3 itself as the child type is what makes the hierarchy recursive.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<ViewNode3, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(
        val node: TextSource<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<ViewNode3, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    /**
     * Scrollable containers hold LayoutNode2 children rather than ViewNode3, so a ViewNode3 cannot
     * be placed directly inside them.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: ScrollableColumnModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<LayoutNode2, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<ViewNode3, OuterLayoutWhenPredicate>
    ) : ViewNode3()

    /**
     * Data is matched by the SerialName strings, not the Kotlin class names, so renaming one stops
     * payloads that use the old string from decoding.
     */
    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<ViewNode3, OuterLayoutWhenPredicate>
    ) : ViewNode3()
}
