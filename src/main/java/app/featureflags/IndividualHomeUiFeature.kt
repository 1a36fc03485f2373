/*
 * Reports the individual home UI flag from a weakly held ExperimentService, returning false if the
 * service was collected or the flag is absent.
 */
package app.featureflags

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class IndividualHomeUiFeature(featureFlagHelper: ExperimentService) : IndividualHomeUiToggle {

    private val featureFlagHelper = WeakReference(featureFlagHelper)

    override fun isIndividualHomeUiEnabled(): Boolean =
        featureFlagHelper.get()?.hasFeature("isEnableIndividualHomeUi") == true
}
