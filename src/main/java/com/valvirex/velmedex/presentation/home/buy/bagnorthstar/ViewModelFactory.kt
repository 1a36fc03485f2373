/*
 * Builds the view model for the bag screen from two dependencies it reads off the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.rewards.RewardsTracker
import app.bag2.WeakBagFeatureFlagsHelper
import app.bag.viewmodel.AcceleratedCheckoutExperimentViewModel

/**
 * The factory ignores modelClass, so every request yields an
 * AcceleratedCheckoutExperimentViewModel.
 */
class ViewModelFactory(private val fragment: MyBagNorthStarFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The fragment's fields are read when create runs, so they must be set before the first
        // view model request.
        val feature_flag_helper: WeakBagFeatureFlagsHelper = fragment.feature_flag_helper
        val bagAnalytics: RewardsTracker = fragment.bagAnalytics
        // The cast to U is unchecked, so a request for any other class only fails later, where the
        // caller uses the result.
        return AcceleratedCheckoutExperimentViewModel(feature_flag_helper, bagAnalytics) as U
    }
}
