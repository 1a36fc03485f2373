package app.ams2

class AmsAudience(
    val label: String,
    var selected: Boolean
) {
    /**
     * Equality and the hash both use label and the mutable selected, so toggling selected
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
        return selected == other.selected
    }

    override fun hashCode(): Int {
        return 31 * label.hashCode() + selected.hashCode()
    }

    override fun toString(): String {
        return "AmsAudience(label=$label, selected=$selected)"
    }
}
