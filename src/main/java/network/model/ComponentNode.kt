/*
 * Models a tree of UI components as a closed set of node kinds that kotlinx.serialization decodes
 * polymorphically. Each subclass wraps one typed model, and its SerialName is the class
 * discriminator value that picks it. Column, Row, When and ZStack take ComponentNode as their
 * child type, which makes the tree recursive.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, all subclasses are known at compile time, so the generated serializer needs no
 * manual registration. A new kind needs its own subclass here with a serial name that no other
 * subclass uses.
 */
@Serializable
sealed class ComponentNode {
    /**
     * Serial names are the wire values. Changing one stops payloads that use the old name from
     * decoding, while renaming only the Kotlin class leaves them unaffected.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : ComponentNode()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<LayoutVariantChildren, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<ComponentNode, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(val node: CreativeResponseModel<LayoutVariantChildren, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<ComponentNode, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<LayoutVariantChildren, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<ComponentNode, LayoutVariantPredicate>) : ComponentNode()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<ComponentNode, LayoutVariantPredicate>) : ComponentNode()
}
