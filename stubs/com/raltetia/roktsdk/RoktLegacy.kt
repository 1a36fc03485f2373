// Stand-in for Rokt's legacy SDK entry point, which can't be had (Rokt's own SDK internals and server are not here).
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import app.init.model.InitFontMaps
import app.layout.model.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.di.application.ApplicationComponent
import java.lang.ref.WeakReference
import result.Result

object RoktLegacy {

    var environment: Environment = Environment.Prod

    internal var appComponent: ApplicationComponent? = null

    internal var sdkFrameworkType: SdkFrameworkType = SdkFrameworkType.Android
        private set

    private var initialised = false

    fun setFrameworkType(frameworkType: SdkFrameworkType) {
        sdkFrameworkType = frameworkType
    }

    /**
     * Only marks the SDK as initialised; the tag id, app version, activity and font maps are
     * ignored, whereas Rokt's SDK uses them to start up against its server.
     */
    fun init(roktTagId: String, appVersion: String, activity: Activity, fontMaps: InitFontMaps? = null) {
        initialised = true
    }

    fun init(roktTagId: String, appVersion: String, application: Application, fontMaps: InitFontMaps? = null) {
        initialised = true
    }

    /**
     * No server is asked: every execute answers "no offer".
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        roktCallback: RoktLegacyCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        experienceViewModel: Result<WrappedPlacementExperienceModel?>? = null
    ) {
        // The reason depends only on whether either init overload has run. Attributes and
        // placeholders are ignored and onLoad is never called, unlike Rokt's SDK, which fills
        // placeholders with placements.
        roktCallback?.onUnload(if (initialised) UnloadReasons.NO_LAYOUTS_AVAILABLE else UnloadReasons.INIT_FAILED)
    }

    internal fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        roktCallback: RoktLegacyCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        roktEventHandler: ((LegacyEvent, executeId: String?) -> Unit)? = null,
        experienceViewModel2Step: Result<WrappedPlacementExperienceModel?>? = null
    ) {
        execute(viewName, attributes, roktCallback, placeholders)
    }

    /**
     * Always false, whatever the executeId.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean = false

    interface RoktLegacyCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
        fun onOfferEngagement(id: String) {}
        fun onPositiveEngagement(id: String) {}
        fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacyEventHandler) {}
        fun onPlacementInteractive(id: String) {}
        fun onPlacementReady(id: String) {}
        fun onPlacementFailure(id: String?) {}
        fun onPlacementCompleted(id: String) {}
        fun onPlacementClosed(id: String) {}
    }

    fun interface RoktLegacyEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    enum class UnloadReasons {
        NO_WIDGET,
        NO_LAYOUTS_AVAILABLE,
        INIT_FAILED,
        UNKNOWN_PLACEHOLDER,
        FINISHED,
        UNKNOWN,
    }

    sealed class Environment {
        object Prod : Environment()
        object ProdDemo : Environment()
        object Stage : Environment()
        object Test : Environment()
        data class Custom(val url: String) : Environment()
    }

    sealed class SdkFrameworkType {
        object Android : SdkFrameworkType()
        object Cordova : SdkFrameworkType()
        object Flutter : SdkFrameworkType()
        object ReactNative : SdkFrameworkType()
    }
}
