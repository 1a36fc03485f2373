/*
 * Holds per-child layout data for a row or column: a weight, a fill flag and an optional
 * cross-axis alignment, all mutable. Equality and hashing cover exactly these three fields, so
 * instances holding the same values compare and hash alike.
 */
package rowcolumn

import androidx.compose.foundation.layout.CrossAxisAlignment

internal class RowColumnParentData (
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        // A null alignment contributes 0, so it matches equals, which treats two null alignments
        // as equal.
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment)"
}
