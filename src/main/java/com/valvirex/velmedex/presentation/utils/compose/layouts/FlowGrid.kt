/*
 * Places children in a fixed-column grid through a custom measure policy. Each child is measured
 * once, the results are batched into rows, and every cell takes the height of the tallest child
 * and the width of the widest. xOffset derives a horizontal step from the arrangement, and
 * xPosition turns that step into each item's x coordinate. The policy is remembered per columns
 * and arrangement, so it is rebuilt when either changes.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.valvirex.velmedex.common.extensions.batch
import com.valvirex.velmedex.presentation.utils.extensions.inHalf
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

// Lays out the children in rows of `columns` items, each row as tall as the tallest child
@Composable
fun FlowGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    arrangement: FlowGridArrangement = FlowGridArrangement.SPACE_EVENLY,
    content: @Composable () -> Unit,
) {
    // SPACE_EVENLY: xPosition = offset * (index + 1) - placeable.width / 2
    fun xPosition(
        index: Int,
        offset: Int,
        placeable: Placeable,
        maxWidth: Int,
        arrangement: FlowGridArrangement = FlowGridArrangement.SPACE_EVENLY,
    ) = when (arrangement) {
        FlowGridArrangement.SPACE_EVENLY -> (offset * (index + 1)) - placeable.width.inHalf()
        // Example with 1000 width, 200 widest item and 3 columns: the step is 400, so column 0
        // lands at x 0 and column 2 lands at x 800, ending at 1000.
        FlowGridArrangement.SPACE_BETWEEN -> ((offset * index) + maxWidth.inHalf()) - placeable.width.inHalf()
    }

    fun xOffset(
        arrangement: FlowGridArrangement,
        columns: Int,
        constraints: Constraints,
        itemWidth: Int,
    ) = when (arrangement) {
        // Dividing by columns + 1 leaves a gap at both edges. For example, 1000 width with 3
        // columns gives a step of 250, and slot positions fall at 250, 500 and 750.
        FlowGridArrangement.SPACE_EVENLY -> constraints.maxWidth / (columns + 1)
        // columns - 1 is the divisor here, so SPACE_BETWEEN needs at least 2 columns.
        FlowGridArrangement.SPACE_BETWEEN -> (constraints.maxWidth - itemWidth) / (columns - 1)
    }

    val measurePolicy = remember(columns, arrangement) {
        MeasurePolicy { measurables, constraints ->
            val newConstraints = constraints.copy(minWidth = 0)
            println(newConstraints)
            val placeables = measurables.map { measurable ->
                measurable.measure(newConstraints)
            }
            val rows = placeables.batch(columns)
            val heightBiggestItem = placeables.maxOfOrNull { placeable ->
                placeable.height
            }.orZero()
            val widthBiggestItem = placeables.maxOfOrNull { placeable -> placeable.width }.orZero()
            // The widest child's width also becomes xPosition's maxWidth, so every column is laid
            // out as if its item were that wide.
            val xOffset = xOffset(arrangement, columns, newConstraints, widthBiggestItem)

            // Rows are spaced by the tallest child, so shorter children sit at the top of their
            // row.
            layout(constraints.maxWidth, heightBiggestItem * rows.size) {
                rows.forEachIndexed { index, row ->
                    row.forEachIndexed { index2, placeable ->
                        placeable.place(
                            xPosition(index2, xOffset, placeable, widthBiggestItem, arrangement),
                            index * heightBiggestItem,
                        )
                    }
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
