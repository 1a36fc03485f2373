/*
 * Declares the analytics calls the splash screen makes, covering updates, screen view, brand,
 * referrer and shared event properties.
 */
package com.valvirex.velmedex.presentation.splash

import com.valvirex.velmedex.domain.welcome.AppLaunchStatusUseCase

interface SplashEventsAnalytics {
    fun trackApplicationUpdatedEvent(appLaunchStatusUseCase: AppLaunchStatusUseCase)
    fun trackSplashScreenDisplayed()
    fun trackBrandVariable()
    fun trackReferrerUrl(link: Any?)
    fun trackCommonEventProperties()
}
