/*
 * Declares the Beltato flag lookups: one Boolean switch and two experiment lookups that return a
 * nullable variation key, so callers must handle null as well as each key string.
 */
package com.valvirex.velmedex.framework.beltato

interface BeltatoFeatureFlagsHelper {

    /**
     * Returns a boolean value to check whether the Beltato is enabled for the current user.
     */
    fun isBeltatoEnabled(): Boolean

    /**
     * Returns a String variation key to check whether the Beltato Experiment 1 is available for the current user.
     */
    fun getBeltatoExperiment1(): String?

    /**
     * Returns a String variation key to check whether the Beltato Experiment 2 with comparison is available for the current user.
     */
    fun getBeltatoExperiment2(): String?

}
