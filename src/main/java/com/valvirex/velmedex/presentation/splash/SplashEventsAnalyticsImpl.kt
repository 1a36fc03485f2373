/*
 * Sends splash-screen analytics through an AnalyticsService. It records a view for the splash
 * screen, persistent key-values for the brand and the common properties, and a volatile referrer
 * value. It also tracks an update event based on the build and version held by the
 * AppLaunchStatusUseCase, and this class overwrites those values once it has compared them.
 */
package com.valvirex.velmedex.presentation.splash

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.welcome.AppLaunchStatusUseCase
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousScreen
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.general.volatileData.VolatileData
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.framework.utils.brandShortName

class SplashEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    private val personalizationPreferences: PersonalizationPreferencesImpl
) : SplashEventsAnalytics {
    /**
     * Resolved from BrandManager on first use, so only trackBrandVariable triggers the lookup.
     */
    private val currentBrand: Brand by lazy { BrandManager.INSTANCE.getCurrentBrand() }

    // Stores the current build and version on first launch; tracks an update only when both have changed.
    override fun trackApplicationUpdatedEvent(appLaunchStatusUseCase: AppLaunchStatusUseCase) = with(appLaunchStatusUseCase) {
        // When both stored values are null, nothing has been saved yet, so the current strings are
        // stored and no update is tracked.
        if (getAppBuild() == null && getAppVersion() == null) {
            setBuildAndVersion("586", "15.8.2", appLaunchStatusUseCase)
        } else if (getAppBuild() != "586" && getAppVersion() != "15.8.2") {
            // The event carries the previously stored values, so it must be built before the
            // overwrite below. For example, stored "585" and "15.8.1" give
            // ApplicationUpdated("585", "15.8.1"). A null build with a differing version reaches
            // this branch and is sent as "" through orEmpty.
            trackMiscellaneousEvent(
                event = MiscellaneousEvent.ApplicationUpdated(getAppBuild().orEmpty(), getAppVersion().orEmpty())
            )

            setBuildAndVersion("586", "15.8.2", appLaunchStatusUseCase)
        }
    }

    override fun trackSplashScreenDisplayed() {
        analyticsService.trackView(MiscellaneousScreen.SplashScreenDisplayed)
    }

    override fun trackBrandVariable() {
        trackSplashPersistentData(PersistentData.BrandVariable(currentBrand.brandShortName))
    }

    override fun trackReferrerUrl(link: Any?) {
        // A null link is recorded as NO_REFERRER_URL, and any other value is recorded through its
        // toString().
        trackVolatileData(VolatileData.ReferrerUrl(link?.toString() ?: NO_REFERRER_URL))
    }

    override fun trackCommonEventProperties() {
        trackSplashPersistentData(PersistentData.CommonEventProperties(MAIN, personalizationPreferences))
    }

    /**
     * Writes through the use case's mutable properties, so later calls to
     * trackApplicationUpdatedEvent compare against these values.
     */
    private fun setBuildAndVersion(build: String, version: String, appLaunchStatusUseCase: AppLaunchStatusUseCase) {
        appLaunchStatusUseCase.setAppBuild(build)
        appLaunchStatusUseCase.setAppVersion(version)
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) = analyticsService.trackEvent(event)

    private fun trackSplashPersistentData(data: PersistentData) = analyticsService.recordPersistentKeyValueToAppLifecycle(data)

    private fun trackVolatileData(data: VolatileData) = analyticsService.recordVolatileKeyValueToAppLifecycle(data)
}
