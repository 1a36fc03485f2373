/*
 * Defines the closed set of node kinds a layout variant tree can hold, for kotlinx.serialization.
 * Column, Row, ZStack and When take LayoutVariantChildren as their own child type, so trees nest
 * to any depth; the other kinds carry only the predicate type.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding picks the subclass by matching each subclass's SerialName against the class
 * discriminator, so those names must stay unique and unchanged for payloads already stored or
 * sent.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantNonInteractableChildren")
sealed class LayoutVariantChildren {
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<LayoutVariantChildren, LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<LayoutVariantChildren, LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<LayoutVariantChildren, LayoutVariantPredicate>) : LayoutVariantChildren()

    /**
     * When gets the same child and predicate types as the containers, so its branches can hold
     * whole subtrees.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<LayoutVariantChildren, LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<LayoutVariantPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantPredicate>) : LayoutVariantChildren()
}
