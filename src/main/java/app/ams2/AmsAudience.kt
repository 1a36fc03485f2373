package app.ams2

class AmsAudience(
    val label: String,
    var isSelected: Boolean
) {
    /**
     * Equality and the hash both use label and the mutable isSelected, so toggling isSelected
     * changes both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AmsAudience) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        return 31 * label.hashCode() + isSelected.hashCode()
    }

    override fun toString(): String {
        return "AmsAudience(label=$label, isSelected=$isSelected)"
    }
}
