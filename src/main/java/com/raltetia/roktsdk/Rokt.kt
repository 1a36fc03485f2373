package com.raltetia.roktsdk

import android.app.Application
import java.lang.ref.WeakReference

/**
 * Entry point of the SDK for the partner app: init once, then execute a placement by its view
 * name. Every call goes to the one RoktInternalImplementation.
 */
object Rokt {

    internal val roktImplementation: RoktInternalImplementation = RoktInternalImplementation()

    /**
     * Set before init; the base URL of the backend follows from it.
     */
    fun setEnvironment(environment: Environment) {
        roktImplementation.setEnvironment(environment)
    }

    fun init(roktTagId: String, appVersion: String, application: Application) {
        roktImplementation.init(roktTagId, appVersion, application)
    }

    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
    ) {
        roktImplementation.execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            timeStampedViewName = roktImplementation.getTimeStampedViewName(viewName),
        )
    }

    /**
     * Closes the overlays and bottom sheets that are open.
     */
    fun close() {
        roktImplementation.close()
    }

    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    /**
     * Why a placement was unloaded or never shown.
     */
    enum class UnloadReasons {
        NO_WIDGET,
        NO_LAYOUTS_AVAILABLE,
        INIT_FAILED,
        UNKNOWN_PLACEHOLDER,
        FINISHED,
        UNKNOWN,
    }

    enum class RoktEventType {
        FirstPositiveEngagement,
    }

    /**
     * Takes the attributes the partner app sends back after an engagement.
     */
    fun interface RoktEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    interface RoktEventCallback {
        fun onEvent(eventType: RoktEventType, roktEventHandler: RoktEventHandler)
    }

    sealed class Environment {
        object Prod : Environment()
        object ProdDemo : Environment()
        object Stage : Environment()
        object Test : Environment()
        object TestDcui : Environment()
        data class Custom(val url: String) : Environment()
    }

    enum class SdkFrameworkType {
        Android,
        Cordova,
        Flutter,
        ReactNative,
    }
}
