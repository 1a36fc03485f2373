/*
 * Fills tenant name, SDK version string, app name, device id and app GUID into click, error and
 * impression events, then hands every event to the wrapped Tracker. The tenant comes from the
 * client config. Device id and app GUID are read from the config's risk data under the android_id
 * and app_guid keys.
 */
package app.authsdk.tracking

import com.paypal.android.platform.authsdk.authcommon.analytics.ITracker
import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.utils.toJsonDataId
import tracking.Tracker

/**
 * Fills client details into auth SDK tracking events and forwards them to [Tracker].
 */
class AuthSdkTracker (
    private val tracker: Tracker,
    private val config: ClientConfig): ITracker {
    override fun onTrackEvent(event: TrackingEvent) {
        // The three branches set the same five fields; any other event subtype is forwarded
        // without them.
        if (event is TrackingEvent.Click) {
            event.tenant = config.tenant.name
            // These literals are repeated in each branch, so a change must be made in all three.
            event.authSdkVersion = "auth-sdk-thirdParty-1.4.0"
            event.appName = "com.paypal.thirdpartysdk"
            event.deviceId = config.riskData.toJsonDataId("android_id")
            event.appGuid = config.riskData.toJsonDataId("app_guid")
        } else if (event is TrackingEvent.Error) {
            event.tenant = config.tenant.name
            event.authSdkVersion = "auth-sdk-thirdParty-1.4.0"
            event.appName = "com.paypal.thirdpartysdk"
            event.deviceId = config.riskData.toJsonDataId("android_id")
            event.appGuid = config.riskData.toJsonDataId("app_guid")
        }
        else if (event is TrackingEvent.Impression) {
             event.tenant = config.tenant.name
            event.authSdkVersion = "auth-sdk-thirdParty-1.4.0"
            event.appName = "com.paypal.thirdpartysdk"
            event.deviceId = config.riskData.toJsonDataId("android_id")

            event.appGuid = config.riskData.toJsonDataId("app_guid")
        }



        tracker.trackEvent(event)
    }
}
