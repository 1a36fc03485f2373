package com.raltetia.roktsdk

import android.app.Activity
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import java.lang.ref.WeakReference

/**
 * State and one-off effects of a placement's view model.
 */
internal interface RoktSdkContract {

    /**
     * The layout to draw, its component state and the id of the plugin it belongs to.
     */
    data class SdkViewState(
        val uiModel: LayoutChild,
        val componentState: LayoutState,
        val pluginId: String,
    )

    sealed class Effect {
        object ClosePlacement : Effect()
        object HideProgressIndicator : Effect()
        data class Unload(val reason: Rokt.UnloadReasons) : Effect()

        /**
         * moveToNextOffer says whether the placement moves on once the url has been opened.
         */
        data class OpenUrlExternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()
        data class OpenUrlInternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()

        /**
         * The overlay and the bottom sheet open as activities of their own, started from activity.
         */
        data class OpenOverlayLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String,
        ) : Effect()

        data class OpenBottomSheetLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String,
        ) : Effect()
    }
}
