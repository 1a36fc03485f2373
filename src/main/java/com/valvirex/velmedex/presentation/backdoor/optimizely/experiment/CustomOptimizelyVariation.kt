/*
 * Mutable holder for one Optimizely variation in a checkable list, with its variables; toString
 * prints id, key and the two flags, not keyName or variables.
 */
package com.valvirex.velmedex.presentation.backdoor.optimizely.experiment

import com.optimizely.ab.optimizelyconfig.OptimizelyVariable

data class CustomOptimizelyVariation(
    var keyName: String,
    var id: String,
    var key: String,
    var featureEnabled: Boolean,
    var variablesMap: Map<String, OptimizelyVariable>?,
    var isChecked: Boolean,
) {
    override fun toString(): String {
        return "{'id': $id,'key': $key,'featureEnabled': $featureEnabled,'isChecked': $isChecked}"
    }
}
