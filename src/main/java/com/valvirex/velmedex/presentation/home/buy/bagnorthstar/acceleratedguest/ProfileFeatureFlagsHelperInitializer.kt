/*
 * Builds a ProfileFeatureFlagsHelperImpl on demand from the experiment service that
 * FormAddressForGuestFromBagFragment.getExperimentService returns for the given Lazy. Nothing is
 * built until invoke runs.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import app.experiment.ExperimentService
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl

internal class ProfileFeatureFlagsHelperInitializer(
    private val experimentService: Lazy<ExperimentService>
) : () -> ProfileFeatureFlagsHelperImpl {
    override fun invoke(): ProfileFeatureFlagsHelperImpl = ProfileFeatureFlagsHelperImpl(FormAddressForGuestFromBagFragment.getExperimentService(experimentService))
}
