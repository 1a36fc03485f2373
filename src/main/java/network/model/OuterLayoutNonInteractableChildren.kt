/*
 * Defines a closed, serializable tree of outer-layout nodes whose containers can only nest more of
 * these same nodes, so no interactable can appear anywhere below them. Each variant wraps one
 * model typed with OuterLayoutWhenPredicate, and kotlinx.serialization picks the variant by its
 * SerialName.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class encapsulates all the non-interactable children that can exist in the outer layout.
 * Interactables are excluded here.
 */
@Serializable
@SerialName("com.raltetia.network.model.OuterLayoutNonInteractableChildren")
sealed class OuterLayoutNonInteractableChildren {
    /**
     * Row, Column, ZStack and When pass this sealed class as their own child type, which makes the
     * tree recursive; renaming a SerialName stops payloads that use the old name from decoding.
     */
    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    /**
     * BasicText, StaticImage and StaticIcon are leaves, since their models take only the predicate
     * type and no child type.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutNonInteractableChildren()
}
