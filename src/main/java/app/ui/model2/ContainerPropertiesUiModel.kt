/*
 * Holds one container's layout and styling values (size limits, fixed and percent sizes, offset,
 * padding, margin, shadow, border, background, blur, rotation, gap and two bias values) as an
 * immutable value. Its equals, hashCode and toString are written out by hand over all twenty-three
 * constructor values in the same order, so instances with equal values compare equal and hash
 * alike. A value added to the constructor has to be added to all three methods, or comparisons
 * will ignore it.
 */
package app.ui.model2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * weight and matchParentSize are private, so callers can't read them, yet both still take part in
 * equality, hashing and the text form.
 */
class ContainerPropertiesUiModel(
    private val weight: Float?,
    val offset: DpOffset?,
    val minHeight: Dp?,
    val minWidth: Dp?,
    val maxHeight: Dp?,
    val maxWidth: Dp?,
    val fixedHeight: Dp?,
    val fixedWidth: Dp?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: PaddingValues?,
    val margin: PaddingValues?,
    private val matchParentSize: Boolean,
    val rotateZ: Float?,
    val arrangementUiModel: AlignmentBias2,
    val alignmentUiModel: AlignmentBias,
    val gap: Float?
) {
    /**
     * Checks identity first as a shortcut, then the type, then each value in constructor order,
     * returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerPropertiesUiModel) return false

        if (weight != other.weight) return false
        if (offset != other.offset) return false
        if (minHeight != other.minHeight) return false
        if (minWidth != other.minWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (fixedHeight != other.fixedHeight) return false
        if (fixedWidth != other.fixedWidth) return false
        if (percentHeight != other.percentHeight) return false
        if (percentWidth != other.percentWidth) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (shadow != other.shadow) return false
        if (border != other.border) return false
        if (blurRadius != other.blurRadius) return false
        if (backgroundColor != other.backgroundColor) return false
        if (padding != other.padding) return false
        if (margin != other.margin) return false
        if (matchParentSize != other.matchParentSize) return false
        if (rotateZ != other.rotateZ) return false
        if (arrangementUiModel != other.arrangementUiModel) return false
        if (alignmentUiModel != other.alignmentUiModel) return false
        if (gap != other.gap) return false

        return true
    }

    /**
     * Folds each value into result by multiplying by 31 and adding its hash, in the same order as
     * equals, with a null adding 0; for example, with weight and offset both null, result stays 0
     * after both steps, so the first non-null value sets the starting point.
     */
    override fun hashCode(): Int {
        var result = weight?.hashCode() ?: 0
        result = 31 * result + (offset?.hashCode() ?: 0)
        result = 31 * result + (minHeight?.hashCode() ?: 0)
        result = 31 * result + (minWidth?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (fixedHeight?.hashCode() ?: 0)
        result = 31 * result + (fixedWidth?.hashCode() ?: 0)
        result = 31 * result + (percentHeight?.hashCode() ?: 0)
        result = 31 * result + (percentWidth?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (blurRadius?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + (margin?.hashCode() ?: 0)
        // The Boolean is mapped to 1 or 0 by hand, so true adds 1 after the multiply and false
        // adds nothing.
        result = 31 * result + (if (matchParentSize) 1 else 0)
        result = 31 * result + (rotateZ?.hashCode() ?: 0)
        // Both bias values are non-null constructor values, so their hash codes are used with no
        // null fallback.
        result = 31 * result + arrangementUiModel.hashCode()
        result = 31 * result + alignmentUiModel.hashCode()
        result = 31 * result + (gap?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every value, the private ones too, in constructor order.
     */
    override fun toString(): String =
        "ContainerPropertiesUiModel(weight=$weight, offset=$offset, minHeight=$minHeight, minWidth=$minWidth, " +
            "maxHeight=$maxHeight, maxWidth=$maxWidth, fixedHeight=$fixedHeight, fixedWidth=$fixedWidth, " +
            "percentHeight=$percentHeight, percentWidth=$percentWidth, width=$width, height=$height, " +
            "shadow=$shadow, border=$border, blurRadius=$blurRadius, backgroundColor=$backgroundColor, " +
            "padding=$padding, margin=$margin, matchParentSize=$matchParentSize, rotateZ=$rotateZ, " +
            "arrangementUiModel=$arrangementUiModel, alignmentUiModel=$alignmentUiModel, gap=$gap)"
}
