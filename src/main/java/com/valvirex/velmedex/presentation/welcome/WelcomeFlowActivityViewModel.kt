/*
 * Gives the welcome flow screen a ViewModel whose ErrorHandler members are all delegated to one
 * ErrorHandlerImpl, built at construction from the injected analytics service and session manager.
 */
package com.valvirex.velmedex.presentation.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.presentation.error.ErrorHandlerImpl
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

class WelcomeFlowActivityViewModel(
    analyticsService: AnalyticsService,
    sessionServiceManager: SessionServiceManager
) : ViewModel(),
    ErrorHandler by ErrorHandlerImpl(analyticsService, sessionServiceManager)
