/*
 * Bundles cross and main sizes, a start and end index, an alignment-line value and main-axis
 * positions.
 */
package rowcolumn

class RowColumnMeasureResult(
    val crossAxisSize: Int,
    val mainAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val beforeCrossAxisAlignmentLine: Int,
    val mainAxisPositions: IntArray
)
