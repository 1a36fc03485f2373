/*
 * Applies a page view within a synced state access. A new page resets the page state, may clear
 * the restriction state, records the page's restriction state, and sends a receipt event for
 * receipt pages. A repeat view only refreshes the activity, safe-area callback and scrollable
 * view.
 */
package com.garnora.granifysdk

import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.requests.matching.events.EventTypes
import com.garnora.granifysdk.state.State
import java.util.Date

internal class SDKTrackPageViewRunSynced(
    private val pageIdentifier: PageIdentifier,
    private val context: ActivatedSDKContext,
    private val startTime: Date,
    private val activity: FragmentActivity,
    private val safeAreaCallback: (() -> SliderMargins)?,
    private val scrollableView: ScrollableView?,
    private val pageRestrictionState: RestrictionState,
    private val sdk: SDK
) : Function1<State.Accessor, Unit> {
    override fun invoke(runSynced: State.Accessor) {
        // The view counts as new when its path differs from the current page's path, when there is
        // no current page, or whenever the configuration allows duplicate page-view calls.
        val isNewPage = pageIdentifier.path != runSynced.page?.path || context.sdkConfiguration.siteConfiguration.allowDuplicatePageViewCalls
        // With resetProductOnDupTPV false, only new pages clear the product. With it true, only
        // repeat views do, for example a same-path view gives true xor false, which is true.
        val clearProduct = context.sdkConfiguration.siteConfiguration.resetProductOnDupTPV xor isNewPage

        if (isNewPage) {
            runSynced.newPage(
                pageIdentifier,
                startTime,
                activity,
                safeAreaCallback,
                scrollableView,
                context.sdkConfiguration.siteConfiguration.pageScrapeOnResponseIntervals
            )
            // The reset to UNRESTRICTED runs before the page's own restriction state is recorded.
            if(context.sdkConfiguration.siteConfiguration.clearRestrictedOnTPV) {
                runSynced.updateRestrictionState(RestrictionState.UNRESTRICTED)
            }
            runSynced.updatePageRestrictionState(pageRestrictionState)
            if (pageIdentifier.pageType == PageType.RECEIPT) {
                sdk.sendEvent(Event.createEventWithMatchingGroup(EventTypes.RECEIPT_PAGE, context.state), context)
            }
        } else {
            runSynced.updatePage(activity, safeAreaCallback, scrollableView)
        }

        if (clearProduct) {
            context.matchRequestMutator.addMutation(SDKTrackPageViewRequestMutation)
        }
    }

}
