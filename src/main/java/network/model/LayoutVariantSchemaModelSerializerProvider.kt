package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/** Builds the polymorphic serializer for [LayoutVariantSchemaModel] and all of its subtypes. */
@Suppress("FunctionName")
@OptIn(InternalSerializationApi::class)
fun LayoutVariantSchemaModelSerializerProvider(): KSerializer<Any> {
    // This cast lets the result be typed as KSerializer<Any>.
    @Suppress("UNCHECKED_CAST")
    val baseClass = LayoutVariantSchemaModel::class as KClass<Any>
    // SealedClassSerializer pairs classes with serializers by index, so this list and
    // subclassSerializers must keep the same order and length.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val subclasses = arrayOf(
        LayoutVariantSchemaModel.AccessibilityGrouped::class,
        LayoutVariantSchemaModel.BasicText::class,
        LayoutVariantSchemaModel.CloseButton::class,
        LayoutVariantSchemaModel.Column::class,
        LayoutVariantSchemaModel.CreativeResponse::class,
        LayoutVariantSchemaModel.DataIcon::class,
        LayoutVariantSchemaModel.DataImage::class,
        LayoutVariantSchemaModel.RichText::class,
        LayoutVariantSchemaModel.Row::class,
        LayoutVariantSchemaModel.ScrollableColumn::class,
        LayoutVariantSchemaModel.ScrollableRow::class,
        LayoutVariantSchemaModel.StaticIcon::class,
        LayoutVariantSchemaModel.StaticImage::class,
        LayoutVariantSchemaModel.StaticLink::class,
        LayoutVariantSchemaModel.When::class,
        LayoutVariantSchemaModel.ZStack::class,
    ) as Array<KClass<out Any>>
    // Entry i must be the serializer for entry i of subclasses, or a class gets paired with the
    // wrong serializer.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val subclassSerializers = arrayOf(
        LayoutVariantSchemaModel.AccessibilityGrouped.serializer(),
        LayoutVariantSchemaModel.BasicText.serializer(),
        LayoutVariantSchemaModel.CloseButton.serializer(),
        LayoutVariantSchemaModel.Column.serializer(),
        LayoutVariantSchemaModel.CreativeResponse.serializer(),
        LayoutVariantSchemaModel.DataIcon.serializer(),
        LayoutVariantSchemaModel.DataImage.serializer(),
        LayoutVariantSchemaModel.RichText.serializer(),
        LayoutVariantSchemaModel.Row.serializer(),
        LayoutVariantSchemaModel.ScrollableColumn.serializer(),
        LayoutVariantSchemaModel.ScrollableRow.serializer(),
        LayoutVariantSchemaModel.StaticIcon.serializer(),
        LayoutVariantSchemaModel.StaticImage.serializer(),
        LayoutVariantSchemaModel.StaticLink.serializer(),
        LayoutVariantSchemaModel.When.serializer(),
        LayoutVariantSchemaModel.ZStack.serializer(),
    ) as Array<KSerializer<out Any>>
    // A subtype missing from both arrays cannot be encoded or decoded, so each new subtype needs
    // an entry in each array.
    return SealedClassSerializer(
        "com.raltetia.network.model.LayoutVariantSchemaModel",
        baseClass, subclasses, subclassSerializers
    )
}
