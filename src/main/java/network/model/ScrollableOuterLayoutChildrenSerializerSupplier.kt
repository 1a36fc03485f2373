package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/**
 * A supplier for the [KSerializer] of the [LayoutNode2] sealed type.
 */
object ScrollableOuterLayoutChildrenSerializerSupplier : () -> KSerializer<Any> {
    /**
     * Builds a sealed-class serializer that maps each [LayoutNode2] subtype to its own serializer.
     *
     * @return A [KSerializer] for the [LayoutNode2] sealed type.
     */
    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): KSerializer<Any> =
        SealedClassSerializer<Any>(
            serialName = "network.model.ScrollableOuterLayoutChildren",
            baseClass = LayoutNode2::class as KClass<Any>,
            subclasses = arrayOf(
                LayoutNode2.AccessibilityGrouped::class,
                LayoutNode2.BasicText::class,
                LayoutNode2.CarouselDistribution::class,
                LayoutNode2.CloseButton::class,
                LayoutNode2.Column::class,
                LayoutNode2.GroupedDistribution::class,
                LayoutNode2.OneByOneDistribution::class,
                LayoutNode2.ProgressControl::class,
                LayoutNode2.ProgressIndicator::class,
                LayoutNode2.RichText::class,
                LayoutNode2.Row::class,
                LayoutNode2.StaticIcon::class,
                LayoutNode2.StaticImage::class,
                LayoutNode2.StaticLink::class,
                LayoutNode2.When::class,
                LayoutNode2.ZStack::class
            ),
            subclassSerializers = arrayOf(
                LayoutNode2.AccessibilityGrouped.serializer(),
                LayoutNode2.BasicText.serializer(),
                LayoutNode2.CarouselDistribution.serializer(),
                LayoutNode2.CloseButton.serializer(),
                LayoutNode2.Column.serializer(),
                LayoutNode2.GroupedDistribution.serializer(),
                LayoutNode2.OneByOneDistribution.serializer(),
                LayoutNode2.ProgressControl.serializer(),
                LayoutNode2.ProgressIndicator.serializer(),
                LayoutNode2.RichText.serializer(),
                LayoutNode2.Row.serializer(),
                LayoutNode2.StaticIcon.serializer(),
                LayoutNode2.StaticImage.serializer(),
                LayoutNode2.StaticLink.serializer(),
                LayoutNode2.When.serializer(),
                LayoutNode2.ZStack.serializer()
            )
        )
}
