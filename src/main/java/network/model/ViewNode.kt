/*
 * A closed set of view element kinds that kotlinx.serialization can encode and decode as one
 * polymorphic tree. Each subclass wraps a single model in its node field. Its SerialName is the
 * text that marks that subclass in the serialized form. Its type arguments fix which children type
 * and which predicate type that element's model uses.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, the serializer knows every subclass; a serialized name not listed
 * here cannot be decoded into a ViewNode.
 */
@Serializable
sealed class ViewNode {

    /**
     * Renaming any SerialName changes the serialized form, so data written under the old name will
     * no longer match.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<LayoutVariantChildren, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : ViewNode()

    /**
     * Text, image and icon nodes take only a predicate type argument and no children type.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<LayoutVariantPredicate>) : ViewNode()

    /**
     * Both scrollable containers use ScrollableLayoutVariantChildren instead of
     * LayoutVariantChildren.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantPredicate>) : ViewNode()

    /**
     * Column, Row, ZStack and When take ComponentNode as their children type.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<ComponentNode, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<ComponentNode, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<ComponentNode, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<ComponentNode, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantPredicate>) : ViewNode()

    /**
     * StaticLink and CreativeResponse use LayoutVariantChildren for their children type, as
     * CloseButton does.
     */
    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<LayoutVariantChildren, LayoutVariantPredicate>) : ViewNode()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(val node: CreativeResponseModel<LayoutVariantChildren, LayoutVariantPredicate>) : ViewNode()
}
