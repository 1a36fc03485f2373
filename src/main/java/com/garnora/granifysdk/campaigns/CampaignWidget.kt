package com.garnora.granifysdk.campaigns

import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.campaigns.webview.WidgetData
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.state.State

/**
 * The CampaignWidget interface is used to manage and control the behavior of a campaign widget within an activity.
 */
interface CampaignWidget {
    var offerId: String?
    var viewController: CampaignWidgetViewController?
    var widgetData: WidgetData?
    var activity: FragmentActivity
    /**
     * CampaignStatus.fromInt returns null for unknown codes, so a raw int needs a fallback before
     * it is assigned here.
     */
    var status: CampaignStatus
    var requiresNewViewController: Boolean
    var state: State

    fun show()
    fun hide()
    fun destroy()
    fun updateWidgetData(widgetData: WidgetData?)
    /**
     * The callback may be null, so implementations must cope with having no safe-area source.
     */
    fun onLayoutChange(safeAreaCallback: (() -> SliderMargins)?)
    /**
     * Either restriction state may be null.
     */
    fun restrictionStateChanged(
        pageRestricted: RestrictionState?,
        restricted: RestrictionState?
    )

    fun pendingDestroy()

    /**
     * Update the view controller for the campaign widget.
     *
     * @param newViewController The new view controller to be associated with the campaign widget.
     */
    fun updateViewController(activity: FragmentActivity, newViewController: CampaignWidgetViewController?)
}
