/*
 * Wraps the AppsFlyer singleton for install attribution and deep links. initialize() sets debug
 * logging, the customer user id and a conversion listener, then calls the SDK's init.
 * subscribeDeepLink() starts the SDK on that same singleton and hands each resolved deep link
 * value to a callback. The listener results are only logged through DebugLogger, which stays
 * silent unless showLogs is true.
 */
package analytics2

import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import java.net.URI

class AttributionTracker(private val showLogs: Boolean) {

    private val logger = DebugLogger(showLogs)

    /**
     * Adds fixed source parameters, with tid under "c", to deep-linking URLs containing
     * "contains". The customer user id itself is set only in initialize().
     */
    fun setCustomerUserId(tid: String) {
        val sourceParams = mapOf(
            "pid" to "organic_search",
            "is_retargeting" to "true",
            "c" to tid
        )
        AppsFlyerLib.getInstance().appendParametersToDeepLinkingURL("contains", sourceParams)
    }

    fun getAppsFlyerUid(context: Context): String {
        // A null UID from the SDK becomes an empty string, so callers never receive null.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
    }

    fun initialize(appsFlyerKey: String, context: Context, visitorId: String) {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: Map<String, Any>?) {
                data?.forEach { (key, value) ->
                    logger.logInfo("conversion_attribute:  $key = $value")
                }
            }

            override fun onConversionDataFail(error: String?) {
                logger.logError("error onAttributionFailure :  $error")
            }

            override fun onAppOpenAttribution(data: Map<String, String>?) {
                data?.forEach { (key, value) ->
                    logger.logDebug("onAppOpen_attribute: $key = $value")
                }
            }

            override fun onAttributionFailure(error: String?) {
                logger.logError("error onAttributionFailure :  $error")
            }
        }

        // Inside apply the SDK instance is the receiver, so setCustomerUserId below calls the SDK
        // method, not this class's setCustomerUserId(tid).
        AppsFlyerLib.getInstance().apply {
            setDebugLog(showLogs)
            setCustomerUserId(visitorId)
            init(appsFlyerKey, conversionListener, context)
        }
    }

    fun subscribeDeepLink(context: Context, callbackAction: (String) -> Unit) {
        AppsFlyerLib.getInstance().start(context)
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            onDeepLinkResult(callbackAction, result)
        }
    }

    fun performAttribution(context: Context, uri: Uri) {
        // URI.create throws IllegalArgumentException if the Uri's string form is not a valid
        // java.net.URI.
        AppsFlyerLib.getInstance().performOnAppAttribution(context, URI.create(uri.toString()))
    }

    companion object {
        /**
         * The callback runs only when both the deep link and its value are non-null. Any other
         * result, including failures, is dropped without logging.
         */
        private fun onDeepLinkResult(callbackAction: (String) -> Unit, deepLinkResult: DeepLinkResult) {
            deepLinkResult.deepLink?.deepLinkValue?.let {
                callbackAction(it)
            }
        }
    }
}
