// Stand-in for the Rokt legacy SDK's widget view models (Rokt's own SDK internals and server, which can't be had):
// a widget holds no offers.
package com.raltetia.roktsdk.internal.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltetia.roktsdk.internal.util.ErrorHandler
import com.raltetia.roktsdk.internal.util.LinkClickHandler
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.EndMessageViewData
import com.raltetia.roktsdk.internal.viewdata.UpperViewWithoutFooterViewData

class OfferViewModel

class FooterViewModel

class RoktWidgetViewModel(private val activity: Activity) {
    var executeId: String = ""
    var stateBagId: String = ""

    val errorHandler: ErrorHandler = ErrorHandler { }
    val linkClickHandler: LinkClickHandler = LinkClickHandler { }

    val upperViewWithoutFooterViewData = UpperViewWithoutFooterViewData(null, 0f, 0f, null, BoundingBox())
    val endMessageViewData: EndMessageViewData? = null
    val footerViewModel = FooterViewModel()

    val placementBackgroundColor: Map<Int, String>? = null
    val embeddedBorderRadius: Float? = null
    val placementPadding: BoundingBox? = null
    val embeddedMargin: BoundingBox? = null

    val closedByNegativeResponse: Boolean = false
    val offerChangedStatus: LiveData<Unit> = MutableLiveData()
    val collapseEmbeddedStatus: LiveData<Unit> = MutableLiveData()
    val configurationChangedStatus: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Always empty, and shouldShowEndMessage is always false, so a widget built on this view model
     * shows nothing.
     */
    fun getOfferViewModels(): List<OfferViewModel> = emptyList()

    fun shouldShowEndMessage(): Boolean = false

    /**
     * These hooks have empty bodies, so no placement or unload event is reported and no partner
     * callback fires.
     */
    fun onPlacementReady() {}

    fun onWidgetLoaded() {}

    fun onFirstUserInteraction() {}

    fun sendWidgetNotShowedEvent() {}

    fun sendUnloadCallback() {}

    fun onConfigurationChanged() {
        configurationChangedStatus.value = Unit
    }
}
