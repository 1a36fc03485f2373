/*
 * Holds one experiment variation for the display layer. Equality and hashing cover all six fields,
 * so two instances built from the same data compare and hash alike. isChecked exposes whether the
 * variation starts out selected.
 */
package experiment

import com.optimizely.ab.optimizelyconfig.OptimizelyVariable as UiModel

/**
 * Conveniece class used in display layer for the variations of an experiment
 */
class ExperimentVariation(
    private val keyName: String,
    private val id: String,
    val key: String,
    private val featureEnabled: Boolean,
    private val variables: Map<String?, UiModel?>?,
    private val checked: Boolean,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ExperimentVariation) return false

        if (keyName != o.keyName) return false
        if (id != o.id) return false
        if (key != o.key) return false
        if (featureEnabled != o.featureEnabled) return false
        // Null-aware comparison: two null variable maps count as equal, but a null map and a
        // non-null map do not.
        if (if (variables != null) variables != o.variables else o.variables != null) return false
        return checked == o.checked
    }

    val isChecked: Boolean
        get() = checked

    override fun hashCode(): Int {
        var result = keyName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + featureEnabled.hashCode()
        // A null variables map contributes 0, which agrees with equals treating two null maps as
        // equal.
        result = 31 * result + (variables?.hashCode() ?: 0)
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String =
        "{" + "'id': " + id +
            "," + "'key': " + key +
            "," + "'featureEnabled': " + featureEnabled +
            "}" + "," + "'isChecked': " + checked +
            "}"
}
