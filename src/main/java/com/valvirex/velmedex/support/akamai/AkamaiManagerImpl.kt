/*
 * Wraps the CYFMonitor SDK: init starts it for the application, and each header getter builds a
 * name-value pair and logs it through the injected AkamaiLogger before returning it.
 */
package com.valvirex.velmedex.support.akamai

import android.app.Application
import android.util.Log
import com.akamai.botman.CYFMonitor
import com.valvirex.velmedex.support.akamai.utils.AkamaiAndroidInfoProvider
import com.valvirex.velmedex.support.akamai.utils.AkamaiLogger

class AkamaiManagerImpl(
    private val akamaiAndroidInfoProvider: AkamaiAndroidInfoProvider,
    private val logger: AkamaiLogger,
) : AkamaiManager {

    /**
     * Turns on background mode, initialises CYFMonitor with the production endpoint, then fixes
     * the SDK log level at INFO.
     */
    override fun init(application: Application) {
        CYFMonitor.enableBackground()
        CYFMonitor.initializeSDK(
            application,
            AUTH_PRODUCTION_URL
        )
        logger.areLogsAllowed()
        CYFMonitor.setLogLevel(Log.INFO)
    }

    /**
     * Reads sensor data from CYFMonitor again on every call, so each request gets the value
     * current at that moment.
     */
    override fun getSensorDataHeader(): Pair<String, String> =
        Pair(SENSOR_DATA_KEY, getSensorData()).apply {
            logger.debug("Getting sensor data header as -> $this")
        }

    private fun getSensorData() = CYFMonitor.getSensorData()

    override fun getUserAgentHeader(appName: String, appVersion: String): Pair<String, String> =
        Pair(USER_AGENT_KEY, getUserAgent(appName, appVersion)).apply {
            logger.debug("Getting User-Agent Header As -> $this")
        }

    /**
     * Example: appName "App", appVersion "1.0", release "14", model "Pixel", build ID "AB1" give
     * "App/1.0 (Android 14; Pixel Build/AB1)".
     */
    private fun getUserAgent(appName: String, appVersion: String) = "$appName/$appVersion (" +
            "Android ${akamaiAndroidInfoProvider.getOSVersion()}; ${akamaiAndroidInfoProvider.getBuildInfo()})"

    override fun getBMPHeader(): Pair<String, String> = Pair("", "").apply {
        logger.debug("Getting BMP Header As -> $this")
    }

    override fun getBMPUserAgent(): Pair<String, String> = Pair(USER_AGENT_KEY, "").apply {
        logger.debug("Getting BMP User-Agent Header As -> $this")
    }
}
