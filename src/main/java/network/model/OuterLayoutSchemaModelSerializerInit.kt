/*
 * Acts as a factory that can be called like a function and builds a serializer for UiNode values.
 * Each call creates a new SealedClassSerializer. When encoding, it picks the subclass serializer
 * that matches the value's runtime class. When decoding, it chooses one based on the serial name
 * carried in the input. The result is cast to KSerializer<Any> so it fits the function type, so
 * the compiler no longer checks that callers pass only UiNode values.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the serializer of the sealed UiNode hierarchy, one serializer per subclass.
object OuterLayoutSchemaModelSerializerInit : () -> KSerializer<Any> {
    /**
     * The opt-in is required because the SealedClassSerializer constructor is marked as internal
     * serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The class array and the serializer array are paired by position, so a new subclass must
        // go into both arrays at the same index; the library rejects arrays of unequal length.
        return SealedClassSerializer(
            "com.example.network.model.OuterLayoutSchemaModel",
            UiNode::class,
            arrayOf(
                UiNode.AccessibilityGrouped::class,
                UiNode.BasicText::class,
                UiNode.BottomSheet::class,
                UiNode.CarouselDistribution::class,
                UiNode.CloseButton::class,
                UiNode.Column::class,
                UiNode.GroupedDistribution::class,
                UiNode.OneByOneDistribution::class,
                UiNode.Overlay::class,
                UiNode.ProgressControl::class,
                UiNode.ProgressIndicator::class,
                UiNode.RichText::class,
                UiNode.Row::class,
                UiNode.ScrollableColumn::class,
                UiNode.ScrollableRow::class,
                UiNode.StaticIcon::class,
                UiNode.StaticImage::class,
                UiNode.StaticLink::class,
                UiNode.When::class,
                UiNode.ZStack::class
            ),
            arrayOf(
                UiNode.AccessibilityGrouped.serializer(),
                UiNode.BasicText.serializer(),
                UiNode.BottomSheet.serializer(),
                UiNode.CarouselDistribution.serializer(),
                UiNode.CloseButton.serializer(),
                UiNode.Column.serializer(),
                UiNode.GroupedDistribution.serializer(),
                UiNode.OneByOneDistribution.serializer(),
                UiNode.Overlay.serializer(),
                UiNode.ProgressControl.serializer(),
                UiNode.ProgressIndicator.serializer(),
                UiNode.RichText.serializer(),
                UiNode.Row.serializer(),
                UiNode.ScrollableColumn.serializer(),
                UiNode.ScrollableRow.serializer(),
                UiNode.StaticIcon.serializer(),
                UiNode.StaticImage.serializer(),
                UiNode.StaticLink.serializer(),
                UiNode.When.serializer(),
                UiNode.ZStack.serializer()
            )
        ) as KSerializer<Any>
    }
}
