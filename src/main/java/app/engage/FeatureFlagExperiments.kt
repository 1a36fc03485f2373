package app.engage

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class FeatureFlagExperiments(featureFlagHelper: ExperimentService) : ExperimentSource {
    /**
     * Held weakly, so once the service is garbage collected every experiment lookup returns null
     * and every flag reads false.
     */
    private val flagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Looks up the experiment value for a given experiment key
     *
     * @param experimentKey the key of the experiment to look up
     * @return String? returns experiment value for given experiment key, null if no value is found
     */
    private fun lookupExperiment(experimentKey: String): String? {
        return flagHelperRef.get()?.getExperimentVariant(experimentKey)
    }

    /**
     * Checks if the feature is enabled for the given key
     *
     * @param key the key of the feature flag to check
     * @return true if the feature is enabled, false otherwise or if no feature flag is found
     */
    private fun isFlagEnabled(key: String): Boolean {
        // A collected helper and a flag the helper does not have both read as disabled.
        return flagHelperRef.get()?.hasFeature(key) ?: false
    }

    /**
     * Read again on every access, so a changed variant shows up at once and nothing is cached
     * here.
     */
    override val experiment2: String?
        get() = lookupExperiment(EXPERIMENT_2)
    override val experiment1: String?
        get() = lookupExperiment(EXPERIMENT_1)

    /**
     * Checks if Beltato is enabled
     */
    val isBeltatoEnabled: Boolean
        get() = isFlagEnabled(BELTATO_ENABLED)

    companion object {
        /**
         * Represents the name of the Beltato Enabled Feature Flag
         */
        const val BELTATO_ENABLED = "beltato_enabled"

        /**
         * Represents the name of the Beltato Experiment 2 Feature Flag
         */
        const val EXPERIMENT_2 = "beltato_experiment_2"

        /**
         * Represents the name of the Beltato Experiment 1 Feature Flag
         */
        const val EXPERIMENT_1 = "beltato_experiment_1"
    }
}
