/*
 * Builds a site settings object from a configuration response, filling each missing custom value
 * with a fixed default. Data flows one way: fromResponseModel reads the hosts and event switches
 * straight from the response model, reads every tunable through the optional custom values, then
 * calls the constructor. The constructor's own default gives loadedAt, so each build stamps its
 * creation time. No state is kept between calls.
 */
package com.garnora.granifysdk.config

import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSizes
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.requests.beltato.config.DisabledFeature
import com.garnora.granifysdk.requests.beltato.config.SiteConfigurationResponseModel
import com.garnora.granifysdk.requests.beltato.config.SiteCustomValues
import java.util.Date

/**
 * loadedAt defaults to a new Date, so two configurations built from equal responses still differ
 * in equals and hashCode.
 */
data class SiteConfiguration(
    val matchingServerAddress: String,
    val assetServerAddress: String,
    val sendToEventsSwitches: SendToEventsSwitches,
    val closeButtonStyle: CloseButtonStyle,
    val httpLogLevel: Level,
    val consoleLogLevel: Level,
    val disabledFeatures: ArrayList<DisabledFeature>,
    val minSliderSize: MinimumSizes,
    val simpleMatchingGroups: Boolean,
    val clearRestrictedOnTPV: Boolean,
    val sliderShowCooldownIntervals: ArrayList<Int>,
    val inlineAnimationDuration: Long,
    val resetProductOnDupTPV: Boolean,
    val allowDuplicatePageViewCalls: Boolean,
    val pageScrapeOnResponseIntervals: ArrayList<Int>,
    val loadedAt: Date = Date(),
) {
    companion object {
        fun fromResponseModel(responseModel: SiteConfigurationResponseModel): SiteConfiguration {
            val matchingServerAddress = "https:" + responseModel.matchingHost
            val assetServerAddress = "https:" + responseModel.assetHost
            val sendToEventsSwitches = responseModel.sendToEventsSwitches
            // When customValues is null, every value below takes its default; a non-null
            // customValues with a null field also falls back, field by field.
            val customValues: SiteCustomValues? = responseModel.customValues

            val closeButtonStyle = customValues?.closeButtonStyle ?: CloseButtonStyle.DEFAULT
            val httpLogLevel = customValues?.httpLogLevel ?: Level.WARN
            val consoleLogLevel = customValues?.consoleLogLevel ?: Level.DEBUG
            val disabledFeatures = customValues?.disabledFeatures ?: arrayListOf()
            val minSliderSize = customValues?.minSliderSize ?: MinimumSizes()
            val simpleMatchingGroups = customValues?.simpleMatchingGroups ?: true
            val clearRestrictedOnTPV = customValues?.clearRestrictedOnTPV ?: false
            // An absent cooldown list becomes a new empty list, never null.
            val sliderShowCooldownIntervals = customValues?.sliderShowCooldownIntervals ?: arrayListOf()
            val inlineAnimationDuration = customValues?.inlineAnimationDuration ?: 850L
            val resetProductOnDupTPV = customValues?.resetProductOnDupTPV ?: false
            val allowDuplicatePageViewCalls = customValues?.allowDuplicatePageViewCalls ?: false
            val pageScrapeOnResponseIntervals = customValues?.pageScrapeOnResponseIntervals ?: arrayListOf(1, 3, 5)

            // Arguments are positional, so their order must match the constructor; swapping
            // same-typed neighbours such as the Booleans would compile and silently mix up the
            // settings.
            return SiteConfiguration(
                matchingServerAddress,
                assetServerAddress,
                sendToEventsSwitches,
                closeButtonStyle,
                httpLogLevel,
                consoleLogLevel,
                disabledFeatures,
                minSliderSize,
                simpleMatchingGroups,
                clearRestrictedOnTPV,
                sliderShowCooldownIntervals,
                inlineAnimationDuration,
                resetProductOnDupTPV,
                allowDuplicatePageViewCalls,
                pageScrapeOnResponseIntervals,
            )
        }
    }
}
