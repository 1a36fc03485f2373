/*
 * Reloads the site configuration at most once per 60000 ms, measured from the stored
 * configuration's loadedAt. It replaces the stored configuration only when the load returns a
 * non-null result.
 */
package com.garnora.granifysdk.listeners.handlers

import com.garnora.granifysdk.ActivatedSDKContext
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import java.util.Date

internal class SiteConfigurationLoadForegroundedHandler(
    private val activatedSDKContext: ActivatedSDKContext
) :
    ThrottledForegroundedHandler(60000) {
    override fun processThrottled() {
        Logger.write({ "Processing lifecycle event: SiteConfigurationLoadForegroundedHandler" }, Level.DEBUG)

        val siteConfiguration = activatedSDKContext.siteConfigRequester.tryLoadSynchronous()

        // A null result keeps the old configuration and its old loadedAt, so the next foreground
        // call is still past the delay and tries the load again.
        if (siteConfiguration != null) {
            Logger.write({ "Updating site configuration" }, Level.DEBUG)
            activatedSDKContext.sdkConfiguration.siteConfiguration = siteConfiguration
        }
    }

    override fun lastUpdated(): Date {
        return activatedSDKContext.sdkConfiguration.siteConfiguration.loadedAt
    }
}
