/*
 * Builds a sealed-class serializer over ComponentNode by pairing sixteen subclass types with their
 * generated serializers, registered under the LayoutVariantSchemaModel serial name. Both arrays
 * are built fresh on each call and passed to SealedClassSerializer, which matches each type to the
 * serializer at the same array position.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/** Builds the polymorphic serializer for [LayoutVariantSchemaModel] and all of its subtypes. */
@Suppress("FunctionName")
@OptIn(InternalSerializationApi::class)
fun LayoutVariantSchemaModelSerializerProvider(): KSerializer<Any> {
    // Widening ComponentNode's class to KClass<Any> lets the result be typed KSerializer<Any>, so
    // callers get an untyped serializer and must cast decoded values themselves.
    @Suppress("UNCHECKED_CAST")
    val baseClass = ComponentNode::class as KClass<Any>
    // The order here must match subclassSerializers entry for entry, so a new subtype must be
    // added to both arrays at the same index.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val subclasses = arrayOf(
        ComponentNode.AccessibilityGrouped::class,
        ComponentNode.BasicText::class,
        ComponentNode.CloseButton::class,
        ComponentNode.Column::class,
        ComponentNode.CreativeResponse::class,
        ComponentNode.DataIcon::class,
        ComponentNode.DataImage::class,
        ComponentNode.RichText::class,
        ComponentNode.Row::class,
        ComponentNode.ScrollableColumn::class,
        ComponentNode.ScrollableRow::class,
        ComponentNode.StaticIcon::class,
        ComponentNode.StaticImage::class,
        ComponentNode.StaticLink::class,
        ComponentNode.When::class,
        ComponentNode.ZStack::class,
    ) as Array<KClass<out Any>>
    // SealedClassSerializer requires this array to have the same length as subclasses. It uses the
    // serializer at each index to encode and decode the class at that index.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val subclassSerializers = arrayOf(
        ComponentNode.AccessibilityGrouped.serializer(),
        ComponentNode.BasicText.serializer(),
        ComponentNode.CloseButton.serializer(),
        ComponentNode.Column.serializer(),
        ComponentNode.CreativeResponse.serializer(),
        ComponentNode.DataIcon.serializer(),
        ComponentNode.DataImage.serializer(),
        ComponentNode.RichText.serializer(),
        ComponentNode.Row.serializer(),
        ComponentNode.ScrollableColumn.serializer(),
        ComponentNode.ScrollableRow.serializer(),
        ComponentNode.StaticIcon.serializer(),
        ComponentNode.StaticImage.serializer(),
        ComponentNode.StaticLink.serializer(),
        ComponentNode.When.serializer(),
        ComponentNode.ZStack.serializer(),
    ) as Array<KSerializer<out Any>>
    // The string is the serial name of the base type, while each subclass's discriminator comes
    // from its own serializer's descriptor name.
    return SealedClassSerializer(
        "com.raltetia.network.model.LayoutVariantSchemaModel",
        baseClass, subclasses, subclassSerializers
    )
}
