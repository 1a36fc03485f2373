/*
 * Home screen view model: reports sign-in cancellation as an error, runs start-up work on a
 * background dispatcher and sends experiment ids to analytics. One analytics service serves both
 * its own tracking and the delegated ErrorHandlerImpl.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.buy.shared.HomeEvent
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.presentation.error.ErrorHandlerImpl
import com.valvirex.velmedex.presentation.home.shared.ExperimentAndVariationIdsUseCase
import com.valvirex.common.utils.domain.Error
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valvirex.velmedex.framework.utils.brandShortName

internal class HomeActivityViewModel(
    private val analyticsService: AnalyticsService,
    sessionServiceManager: SessionServiceManager,
    private val experimentAndVariationIdsUseCase: ExperimentAndVariationIdsUseCase,
    private val currentBrand: Brand
) : ViewModel(), ErrorHandler by ErrorHandlerImpl(analyticsService, sessionServiceManager) {

    fun signInCancelled() {
        onErrorEvent(Error.AuthenticationCancelled())
    }

    /**
     * Runs the callback on Dispatchers.IO inside viewModelScope, so clearing the view model
     * cancels it; the returned Job lets the caller join or cancel it.
     */
    fun initThirdPartyLibraries(callback: () -> Unit): Job {
        return viewModelScope.launch(context = Dispatchers.IO) { callback() }
    }

    /**
     * The event pairs the ids with the current brand's short name.
     */
    fun trackExperimentsToAnalytics() {
        val experimentAndVariationIds = experimentAndVariationIdsUseCase.getExperimentAndVariationIds()
        analyticsService.trackEvent(
            HomeEvent.ExperimentsEventTracked(experimentAndVariationIds, currentBrand.brandShortName)
        )
    }
}
