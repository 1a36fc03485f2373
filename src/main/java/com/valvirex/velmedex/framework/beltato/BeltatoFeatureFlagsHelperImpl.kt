/*
 * Reads the Beltato switch and the two experiment variation keys from a FeatureFlagHelper that is
 * held only weakly. Each public method passes its flag key to one private lookup, and that lookup
 * turns a collected helper into false for the switch and null for the keys. The public constants
 * give the variation-key strings for the two experiments.
 */
@file:JvmName("BeltatoFeatureFlagsHelperKt")

package com.valvirex.velmedex.framework.beltato

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import java.lang.ref.WeakReference

private const val BELTATO_ENABLED = "beltato_enabled"

private const val AB_TESTING_BELTATO_EXP_1 = "beltato_experiment_1"

const val AB_TESTING_BELTATO_EXP_2 = "beltato_experiment_2"

const val BELTATO_EXP_1_BASELINE = "baseline"

const val BELTATO_EXP_1_BELTATO = "beltato"

const val BELTATO_EXP_2_BASELINE_CONTROL = "baseline_control"

const val BELTATO_EXP_2_BELTATO_CONTROL = "beltato_control"

const val BELTATO_EXP_2_BASELINE_TEST = "baseline_test"

const val BELTATO_EXP_2_BELTATO_TEST = "beltato_test"

/**
 * Implementation of [BeltatoFeatureFlagsHelper] interface.
 */
class BeltatoFeatureFlagsHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : BeltatoFeatureFlagsHelper {

    /**
     * A WeakReference does not keep the helper alive, so every lookup must handle get() returning
     * null.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    override fun isBeltatoEnabled(): Boolean {
        return isFeatureEnabledForCurrentAttributes(BELTATO_ENABLED)
    }

    override fun getBeltatoExperiment1(): String? {
        return getExperimentVariationKey(AB_TESTING_BELTATO_EXP_1)
    }

    override fun getBeltatoExperiment2(): String? {
        return getExperimentVariationKey(AB_TESTING_BELTATO_EXP_2)
    }

    private fun isFeatureEnabledForCurrentAttributes(key: String): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(key) ?: false
    }

    private fun getExperimentVariationKey(experimentKey: String): String? {
        return featureFlagHelperRef.get()?.getVariationKey(experimentKey)
    }
}
