/*
 * Wraps the AppsFlyer SDK singleton: it initializes and starts tracking, routes conversion and
 * deep-link results to a logger or a caller's callback, triggers attribution for a URI, reads the
 * AppsFlyer id and adds deep-link URL parameters. Every method goes through
 * AppsFlyerLib.getInstance(), so all of them share the SDK's global state, which
 * initializeAndStart configures. The showLogs flag controls both the AppsFlyerLogger output and
 * the SDK's own debug log.
 */
package com.valvirex.velmedex.appsflyer

import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import java.net.URI

class AppsFlyerClient(private val showLogs: Boolean = false) {

    private val logger: AppsFlyerLogger = AppsFlyerLogger(showLogs)

    fun initializeAndStart(appsFlyerKey: String, context: Context, visitorId: String) {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                // A null map logs nothing; map is used here only to log each entry.
                data?.map {
                    logger.info("conversion_attribute:  ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(error: String?) {
                logger.error("error onAttributionFailure :  $error")
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                data?.map {
                    logger.debug("onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(error: String?) {
                logger.error("error onAttributionFailure :  $error")
            }
        }

        // The debug flag and the customer user id are set before init is called.
        AppsFlyerLib.getInstance().apply {
            setDebugLog(showLogs)
            setCustomerUserId(visitorId)
            init(appsFlyerKey, conversionListener, context)
        }

        // Tracking is started only after init has registered the key and the listener.
        AppsFlyerLib.getInstance().start(context)
    }

    fun subscribeAppFlyerForDeepLink(callbackAction: (String) -> Unit) {
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            result.deepLink?.deepLinkValue?.let {
                callbackAction(it)
            }
        }
    }

    fun triggerAttributionManually(context: Context, uri: Uri) {
        try {
            // Characters other than URI delimiters and existing escapes are percent-encoded first.
            // Any exception from encoding, URI.create or the SDK is printed and logged, not thrown.
            val encodedUrl: String = Uri.encode(uri.toString(), ":/?#[]@!$&'()*+,;=%")
            AppsFlyerLib.getInstance().performOnAppAttribution(context, URI.create(encodedUrl))
        } catch (e: Exception) {
            e.printStackTrace()
            logger.error("Error triggering attribution manually: ${e.message}")
        }
    }

    fun getAppsFlyerId(context: Context): String {
        // Returns an empty string when the SDK gives no id.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
    }


    /**
     * tid becomes the c parameter next to fixed pid and is_retargeting values, registered under
     * the contains key.
     */
    fun appendParametersToDeeplinkURL(tid: String) {
        AppsFlyerLib.getInstance().appendParametersToDeepLinkingURL(
            "contains",
            mapOf(
                "pid" to "organic_search",
                "is_retargeting" to "true",
                "c" to tid
            )
        )
    }
}
