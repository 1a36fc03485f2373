/*
 * Computes intrinsic sizes for a row or column layout from its children's parent data. The
 * extension helpers read weight, fill and cross-axis alignment from each child and fall back to
 * defaults when a child has none. The select functions choose the horizontal or vertical block
 * from IntrinsicMeasureBlocks by orientation. intrinsicSizeForOrientation routes either to
 * intrinsicMainSize, which sums the children along the main axis, or to intrinsicCrossSize, which
 * takes the largest child across it.
 */
package rowcolumn

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Null when a child has no parent data or its parent data is of another type.
 */
internal val IntrinsicMeasurable.rowColumnParentData: RowColumnParentData?
    get() = parentData as? RowColumnParentData

private fun selectMinIntrinsicWidth(orientation: Orientation): (List<IntrinsicMeasurable>, Int, Int) -> Int =
    if (orientation == Orientation.Horizontal) IntrinsicMeasureBlocks.horizontalMinWidth else IntrinsicMeasureBlocks.verticalMinWidth

private fun selectMaxIntrinsicWidth(orientation: Orientation): (List<IntrinsicMeasurable>, Int, Int) -> Int =
    if (orientation == Orientation.Horizontal) IntrinsicMeasureBlocks.horizontalMaxWidth else IntrinsicMeasureBlocks.verticalMaxWidth

private fun selectMinIntrinsicHeight(orientation: Orientation): (List<IntrinsicMeasurable>, Int, Int) -> Int =
    if (orientation == Orientation.Horizontal) IntrinsicMeasureBlocks.horizontalMinHeight else IntrinsicMeasureBlocks.verticalMinHeight

private fun selectMaxIntrinsicHeight(orientation: Orientation): (List<IntrinsicMeasurable>, Int, Int) -> Int =
    if (orientation == Orientation.Horizontal) IntrinsicMeasureBlocks.horizontalMaxHeight else IntrinsicMeasureBlocks.verticalMaxHeight

/**
 * A child without parent data counts as unweighted.
 */
internal fun RowColumnParentData?.weight(): Float = this?.weight ?: 0.0F

/**
 * False when there is no parent data or no cross-axis alignment.
 */
internal fun RowColumnParentData?.isRelative(): Boolean = this?.crossAxisAlignment?.isRelative ?: false

/**
 * Missing parent data defaults to filling, unlike weight, which defaults to zero.
 */
internal fun RowColumnParentData?.isFill(): Boolean = this?.fill ?: true

internal fun RowColumnParentData?.crossAxisAlignment(): CrossAxisAlignment? = this?.crossAxisAlignment

// Measures along the main axis when the layout and intrinsic orientations match, otherwise across it.
private fun intrinsicSizeForOrientation(
    children: List<IntrinsicMeasurable>,
    mainAxisSize: (IntrinsicMeasurable, Int) -> Int,
    crossAxisSize: (IntrinsicMeasurable, Int) -> Int,
    crossAxisAvailable: Int,
    mainAxisSpacing: Int,
    layoutOrientation: Orientation,
    intrinsicOrientation: Orientation
): Int {
    return if (layoutOrientation == intrinsicOrientation) {
        intrinsicMainSize(children, mainAxisSize, crossAxisAvailable, mainAxisSpacing)
    } else {
        // Here the given size lies along the layout's main axis, so it is passed on as the
        // main-axis space that the children share.
        intrinsicCrossSize(children, crossAxisSize, mainAxisSize, crossAxisAvailable, mainAxisSpacing)
    }
}

// Fixed-size children are measured first; the remaining space is then shared among weighted children.
private fun intrinsicCrossSize(
    children: List<IntrinsicMeasurable>,
    mainAxisSize: (IntrinsicMeasurable, Int) -> Int,
    crossAxisSize: (IntrinsicMeasurable, Int) -> Int,
    mainAxisAvailable: Int,
    mainAxisSpacing: Int
): Int {
    if (children.isEmpty()) { return 0 }
    // The gaps between n children take (n-1) times the spacing, capped at the available space; for
    // example, 3 children with spacing 8 and 10 available give 10.
    var fixedSpace = min((children.size - 1) * mainAxisSpacing, mainAxisAvailable)
    var crossAxisMax = 0
    var totalWeight = 0f

    children.forEach {
        val weight = it.rowColumnParentData.weight()
        if (weight == 0.0f) {
            // Each fixed child gets at most what is left, so fixedSpace never exceeds
            // mainAxisAvailable, and its cross size is measured at that clamped main size.
            val childMainAxisSize = min(mainAxisSize(it, Constraints.Infinity), mainAxisAvailable - fixedSpace)
            fixedSpace += childMainAxisSize
            crossAxisMax = max(crossAxisMax, crossAxisSize(it, childMainAxisSize))
        } else if (weight > 0) {
            totalWeight += weight
        }
    }
    // targetSpace is the space per unit of weight; for example, 100 available, 40 fixed and a
    // total weight of 3 give 20 per unit, and clamping at 0 keeps it from going negative.
    val targetSpace = when {
        totalWeight == 0.0f -> 0
        mainAxisAvailable == Constraints.Infinity -> Constraints.Infinity
        else -> ((max(mainAxisAvailable - fixedSpace, 0) / totalWeight)).roundToInt()
    }

    children.forEach {
        val weight = it.rowColumnParentData.weight()
        if (weight > 0.0F) {
            // An unbounded unit size stays unbounded instead of being multiplied, so a weight-2
            // child gets 40 when the unit is 20.
            val flexSize = if (targetSpace != Constraints.Infinity) (targetSpace * weight).roundToInt() else Constraints.Infinity
            crossAxisMax = max(crossAxisMax, crossAxisSize(it, flexSize))
        }
    }
    return crossAxisMax
}

private fun intrinsicMainSize(
    children: List<IntrinsicMeasurable>,
    mainAxisSize: (IntrinsicMeasurable, Int) -> Int,
    crossAxisAvailable: Int,
    mainAxisSpacing: Int
): Int {
    if (children.isEmpty()) { return 0 }
    var weightUnitSpace = 0
    var fixedSpace = 0
    var totalWeight = 0f

    children.forEach {
        val weight = it.rowColumnParentData.weight()
        // Every child's main size is queried at the given cross space, whatever its weight.
        val mainAxisChunkSize = mainAxisSize(it, crossAxisAvailable)
        if (weight == 0.0f) {
            fixedSpace += mainAxisChunkSize
        } else if (weight > 0.0F) {
            totalWeight += weight
            // This is the size needed per unit of weight, and the largest one wins so that every
            // weighted child fits; for example, weight 1 needing 30 and weight 2 needing 40 give
            // 30 and 20, so the result is 30.
            val chunkUnitSpace = (mainAxisChunkSize / weight).roundToInt()
            weightUnitSpace = max(weightUnitSpace, chunkUnitSpace)
        }
    }
    // Continuing that example with one fixed child of 50 and spacing 8: 50 + 30 * 3 + 2 * 8 = 156.
    return fixedSpace + (weightUnitSpace * totalWeight).roundToInt() + ((children.size - 1) * mainAxisSpacing)
}
