/*
 * Builds a serializer for LayoutNode values by implementing a no-argument function type, so it can
 * be passed wherever a serializer factory is expected. Each call to invoke constructs a new
 * SealedClassSerializer from the serial name, the base class, and two parallel arrays listing 24
 * subclasses and their generated serializers. The result is cast to a serializer of Any, so
 * callers can use it without naming LayoutNode.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer for the sealed [LayoutNode] hierarchy.
 */
object LayoutSchemaSerializerInit: () -> KSerializer<Any> {
    /**
     * The opt-in is needed because the SealedClassSerializer constructor is internal library API.
     * The unchecked cast is accepted because generics are erased at runtime, so the serializer
     * built for LayoutNode is the same object when viewed as a serializer of Any.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The two arrays are matched by index: the class at position i is serialized by the
        // serializer at position i, and SealedClassSerializer requires both arrays to have equal
        // length. Any new subclass must be added to both arrays at the same position, or it cannot
        // be encoded or decoded through this serializer.
        return SealedClassSerializer(
            "com.raltetia.network.model.LayoutSchemaModel",
            LayoutNode::class,
            arrayOf(
                LayoutNode.AccessibilityGroupedNode::class,
                LayoutNode.BasicTextNode::class,
                LayoutNode.BottomSheetNode::class,
                LayoutNode.CarouselDistributionNode::class,
                LayoutNode.CloseButtonNode::class,
                LayoutNode.ColumnNode::class,
                LayoutNode.CreativeResponseNode::class,
                LayoutNode.DataIconNode::class,
                LayoutNode.DataImageNode::class,
                LayoutNode.GroupedDistributionNode::class,
                LayoutNode.OneByOneDistributionNode::class,
                LayoutNode.OverlayNode::class,
                LayoutNode.ProgressControlNode::class,
                LayoutNode.ProgressIndicatorNode::class,
                LayoutNode.RichTextNode::class,
                LayoutNode.RowNode::class,
                LayoutNode.ScrollableColumnNode::class,
                LayoutNode.ScrollableRowNode::class,
                LayoutNode.SlideStateTriggerNode::class,
                LayoutNode.StaticIconNode::class,
                LayoutNode.StaticImageNode::class,
                LayoutNode.StaticLinkNode::class,
                LayoutNode.WhenNode::class,
                LayoutNode.ZStackNode::class
            ),
            arrayOf(
                LayoutNode.AccessibilityGroupedNode.serializer(),
                LayoutNode.BasicTextNode.serializer(),
                LayoutNode.BottomSheetNode.serializer(),
                LayoutNode.CarouselDistributionNode.serializer(),
                LayoutNode.CloseButtonNode.serializer(),
                LayoutNode.ColumnNode.serializer(),
                LayoutNode.CreativeResponseNode.serializer(),
                LayoutNode.DataIconNode.serializer(),
                LayoutNode.DataImageNode.serializer(),
                LayoutNode.GroupedDistributionNode.serializer(),
                LayoutNode.OneByOneDistributionNode.serializer(),
                LayoutNode.OverlayNode.serializer(),
                LayoutNode.ProgressControlNode.serializer(),
                LayoutNode.ProgressIndicatorNode.serializer(),
                LayoutNode.RichTextNode.serializer(),
                LayoutNode.RowNode.serializer(),
                LayoutNode.ScrollableColumnNode.serializer(),
                LayoutNode.ScrollableRowNode.serializer(),
                LayoutNode.SlideStateTriggerNode.serializer(),
                LayoutNode.StaticIconNode.serializer(),
                LayoutNode.StaticImageNode.serializer(),
                LayoutNode.StaticLinkNode.serializer(),
                LayoutNode.WhenNode.serializer(),
                LayoutNode.ZStackNode.serializer(),
            )
        ) as KSerializer<Any>
    }
}
