/*
 * Defines the closed set of child nodes that a scrollable layout may contain, as a sealed
 * hierarchy that kotlinx.serialization encodes polymorphically. Each subclass wraps one node
 * model. On decode, the subclass is chosen by its @SerialName value, which acts as the type
 * discriminator, so renaming one breaks existing payloads. Container variants pass this same type
 * back in as their child type, which makes the tree recursive.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Child node variants that a scrollable layout can hold. */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableLayoutVariantChildren")
sealed class ScrollableLayoutVariantChildren {
    /**
     * Its children are typed by AccessibilityGroupedLayoutChildren rather than this hierarchy, so
     * a grouped subtree follows that type's set of variants.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    /**
     * Children of this node use LayoutVariantChildren, not this scrollable set; CreativeResponse
     * and StaticLink do the same.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<LayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    /**
     * This is parameterised with ScrollableLayoutVariantChildren itself, so a nested column keeps
     * the scrollable set for its own children; Row, When and ZStack follow the same pattern.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    /**
     * Variants like this one take only the predicate type parameter and have no child type.
     */
    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: DataImageModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<LayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()

    /**
     * This is the last variant, so any discriminator outside these fourteen names fails to decode.
     */
    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>,
    ) : ScrollableLayoutVariantChildren()
}
