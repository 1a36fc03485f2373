/*
 * Exposes a no-argument function object that builds a sealed-class serializer for
 * LayoutVariantChildren from an explicit list of sixteen subtypes. Each subtype is paired with its
 * own generated serializer, and the result is returned as an untyped KSerializer. Calling the
 * object builds a new serializer each time.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every LayoutVariantChildren subtype.
object LayoutVariantChildrenFactory : () -> KSerializer<Any> {
    /**
     * The opt-in is required because SealedClassSerializer is internal kotlinx.serialization API.
     * The unchecked cast is not verified at runtime because of type erasure, so callers must only
     * pass LayoutVariantChildren values to the returned serializer.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The two arrays are matched by position: the class at index i is encoded and decoded with
        // the serializer at index i. A subtype added to one array must be added at the same
        // position in the other, or the classes and serializers will be mismatched. A subtype
        // missing from both arrays cannot be handled by this serializer. The serialName names the
        // base type, and each subtype is identified by its own serial name.
        return SealedClassSerializer(
            serialName = "com.raltetia.network.model.LayoutVariantChildren",
            baseClass = LayoutVariantChildren::class,
            subclasses = arrayOf(
                LayoutVariantChildren.AccessibilityGrouped::class,
                LayoutVariantChildren.BasicText::class,
                LayoutVariantChildren.CloseButton::class,
                LayoutVariantChildren.Column::class,
                LayoutVariantChildren.CreativeResponse::class,
                LayoutVariantChildren.DataImage::class,
                LayoutVariantChildren.DataIcon::class,
                LayoutVariantChildren.RichText::class,
                LayoutVariantChildren.Row::class,
                LayoutVariantChildren.ScrollableColumn::class,
                LayoutVariantChildren.ScrollableRow::class,
                LayoutVariantChildren.StaticIcon::class,
                LayoutVariantChildren.StaticImage::class,
                LayoutVariantChildren.StaticLink::class,
                LayoutVariantChildren.When::class,
                LayoutVariantChildren.ZStack::class,
            ),
            subclassSerializers = arrayOf(
                LayoutVariantChildren.AccessibilityGrouped.serializer(),
                LayoutVariantChildren.BasicText.serializer(),
                LayoutVariantChildren.CloseButton.serializer(),
                LayoutVariantChildren.Column.serializer(),
                LayoutVariantChildren.CreativeResponse.serializer(),
                LayoutVariantChildren.DataImage.serializer(),
                LayoutVariantChildren.DataIcon.serializer(),
                LayoutVariantChildren.RichText.serializer(),
                LayoutVariantChildren.Row.serializer(),
                LayoutVariantChildren.ScrollableColumn.serializer(),
                LayoutVariantChildren.ScrollableRow.serializer(),
                LayoutVariantChildren.StaticIcon.serializer(),
                LayoutVariantChildren.StaticImage.serializer(),
                LayoutVariantChildren.StaticLink.serializer(),
                LayoutVariantChildren.When.serializer(),
                LayoutVariantChildren.ZStack.serializer(),
            )
        ) as KSerializer<Any>
    }
}
