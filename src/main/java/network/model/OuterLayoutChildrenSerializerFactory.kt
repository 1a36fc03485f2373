/*
 * Produces the kotlinx.serialization sealed-class serializer for ViewNode3 by registering eighteen
 * subclasses, each paired with its generated serializer. The class is itself a function that
 * returns that serializer. Its private constructor leaves the companion instance as the only way
 * to reach it. Each invoke call builds a fresh serializer rather than reusing a cached one.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the sealed-class serializer for [ViewNode3] and its subtypes.
 */
@OptIn(InternalSerializationApi::class)
class OuterLayoutChildrenSerializerFactory private constructor() :
    () -> KSerializer<ViewNode3> {
    /**
     * The two arrays are matched by index, so a subclass that is added or removed must change both
     * arrays at the same position. SealedClassSerializer rejects arrays of unequal length. When
     * decoding, the class discriminator is matched against each subclass serializer's serial name
     * to pick the concrete type.
     */
    override fun invoke(): KSerializer<ViewNode3> = SealedClassSerializer(
        serialName = "com.raltetia.network.model.OuterLayoutChildren",
        baseClass = ViewNode3::class,
        subclasses = arrayOf(
            ViewNode3.AccessibilityGrouped::class,
            ViewNode3.BasicText::class,
            ViewNode3.CarouselDistribution::class,
            ViewNode3.CloseButton::class,
            ViewNode3.Column::class,
            ViewNode3.GroupedDistribution::class,
            ViewNode3.OneByOneDistribution::class,
            ViewNode3.ProgressControl::class,
            ViewNode3.ProgressIndicator::class,
            ViewNode3.RichText::class,
            ViewNode3.Row::class,
            ViewNode3.ScrollableColumn::class,
            ViewNode3.ScrollableRow::class,
            ViewNode3.StaticIcon::class,
            ViewNode3.StaticImage::class,
            ViewNode3.StaticLink::class,
            ViewNode3.When::class,
            ViewNode3.ZStack::class
        ),
        subclassSerializers = arrayOf(
            ViewNode3.AccessibilityGrouped.serializer(),
            ViewNode3.BasicText.serializer(),
            ViewNode3.CarouselDistribution.serializer(),
            ViewNode3.CloseButton.serializer(),
            ViewNode3.Column.serializer(),
            ViewNode3.GroupedDistribution.serializer(),
            ViewNode3.OneByOneDistribution.serializer(),
            ViewNode3.ProgressControl.serializer(),
            ViewNode3.ProgressIndicator.serializer(),
            ViewNode3.RichText.serializer(),
            ViewNode3.Row.serializer(),
            ViewNode3.ScrollableColumn.serializer(),
            ViewNode3.ScrollableRow.serializer(),
            ViewNode3.StaticIcon.serializer(),
            ViewNode3.StaticImage.serializer(),
            ViewNode3.StaticLink.serializer(),
            ViewNode3.When.serializer(),
            ViewNode3.ZStack.serializer()
        )
    )

    companion object {
        // Shared factory object, so calling instance() yields a newly built ViewNode3 serializer
        // on every call.
        val instance = OuterLayoutChildrenSerializerFactory()
    }
}
