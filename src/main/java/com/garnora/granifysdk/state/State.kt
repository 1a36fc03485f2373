/*
 * Keeps the SDK's runtime state for one site (the current page, the session, the restriction flags
 * and the feature and activity trackers) and turns changes to it into mutations queued on the
 * match request model. Callers mostly reach it through runSynced, which hands a block a
 * StateAccessor whose members forward to this class's private fields and methods while the State
 * monitor is held. newPage records the entry page once, sets up feature tracking, replaces the
 * page, notifies the per-page restricted counter and queues a new-page mutation. Restriction
 * updates go out to active offers, the counter and a RestrictionMutation, and resetSession starts
 * a new session and queues the current page's mutations again.
 */
package com.garnora.granifysdk.state

import android.content.Context
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.featureTracking.ActivityTracker
import com.garnora.granifysdk.featureTracking.FeatureTracker
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.RestrictedStatePerPageCounter
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.requests.matching.match.mutations.RestrictionMutation
import java.util.Date
import kotlin.properties.Delegates

/**
 * siteId is fixed for the object's life, while childSiteId can be replaced later through the
 * accessor's property or updateChildSiteId.
 */
class State(
    private val context: Context,
    private val matchRequestMutator: ModelMutator<MatchRequestModel>,
    private val siteId: SiteIdentifier,
    private var childSiteId: SiteIdentifier? = null
) {

    /**
     * The view of State given to runSynced blocks; each member mirrors a private member of State.
     */
    internal interface Accessor {
        var restriction: RestrictionState
        var pageRestriction: RestrictionState
        val isRestricted: Boolean
        fun updateRestrictionState(restriction: RestrictionState)
        fun updatePageRestrictionState(pageRestriction: RestrictionState)
        var page: PageInfo?
        val session: SessionInfo?
        var childSiteId: SiteIdentifier?
        val siteId: SiteIdentifier
        var overrideInlineViewLabelString: String?
        var originalWindowCallback: Window.Callback?
        val shopper: ShopperInfo
        val featureTracker: FeatureTracker
        val activityTracker: ActivityTracker

        var restrictedStatePerPageCounter: RestrictedStatePerPageCounter

        fun newPage(
            pageIdentifier: PageIdentifier,
            startTime: Date,
            currentActivity: FragmentActivity,
            safeAreaCallback: (() -> SliderMargins)? = null,
            scrollableView: ScrollableView? = null,
            scrapeIntervals: ArrayList<Int>
        )

        fun updateChildSiteId(childSiteId: SiteIdentifier?)

        fun updatePage(
            currentActivity: FragmentActivity,
            safeAreaCallback: (() -> SliderMargins)? = null,
            scrollableView: ScrollableView? = null
        )

        fun resetSession()

        fun refreshSafeArea()
    }

    /**
     * Holds no state of its own, so any instance is equivalent to any other, and
     * runSyncedWithSession relies on this when it creates a second one.
     */
    private inner class StateAccessor : Accessor {
        override var restriction: RestrictionState
            get() = this@State.restriction
            set(value) {
                // Routing the setter through updateRestrictionState means a plain assignment also
                // notifies offers and the counter and queues a restriction mutation.
                this@State.updateRestrictionState(value)
            }
        override var pageRestriction: RestrictionState
            get() = this@State.pageRestriction
            set(value) {
                this@State.updatePageRestrictionState(value)
            }
        override val isRestricted: Boolean
            get() = this@State.isRestricted

        override fun updateRestrictionState(restriction: RestrictionState) =
            this@State.updateRestrictionState(restriction)

        override fun updatePageRestrictionState(pageRestriction: RestrictionState) =
            this@State.updatePageRestrictionState(pageRestriction)

        override var page: PageInfo?
            get() = this@State.page
            set(value) {
                // A direct assignment here bypasses the entry-page mutation, the page-changed
                // counter and the new-page mutation that newPage adds.
                this@State.page = value
            }

        override val session: SessionInfo?
            get() = this@State.session
        override var childSiteId: SiteIdentifier?
            get() = this@State.childSiteId
            set(value) {
                this@State.childSiteId = value
            }
        override val siteId: SiteIdentifier
            get() = this@State.siteId
        override var overrideInlineViewLabelString: String?
            get() = this@State.overrideInlineViewLabelString
            set(value) {
                this@State.overrideInlineViewLabelString = value
            }
        override var originalWindowCallback: Window.Callback?
            get() = this@State.originalWindowCallback
            set(value) {
                this@State.originalWindowCallback = value
            }
        override val shopper: ShopperInfo
            get() = this@State.shopper
        override val featureTracker: FeatureTracker
            get() = this@State.featureTracker
        override val activityTracker: ActivityTracker
            get() = this@State.activityTracker

        override var restrictedStatePerPageCounter: RestrictedStatePerPageCounter
            get() = this@State.restrictedStatePerPageCounter
            set(value) {
                this@State.restrictedStatePerPageCounter = value
            }

        override fun newPage(
            pageIdentifier: PageIdentifier,
            startTime: Date,
            currentActivity: FragmentActivity,
            safeAreaCallback: (() -> SliderMargins)?,
            scrollableView: ScrollableView?,
            scrapeIntervals: ArrayList<Int>
        ) {
            // The entry page is queued only on the first newPage call for this State, because
            // addEntryPageMutation sets entryPageSent and nothing in this class clears it.
            if (!entryPageSent) {
                addEntryPageMutation(pageIdentifier)
            }
            // A new StateActivityHandler is built for each call from this state and the two shared
            // trackers, before the page is replaced.
            StateActivityHandler(this@State, featureTracker, activityTracker).setUpFeatureTracking(
                currentActivity,
                safeAreaCallback,
                scrollableView
            )

            this@State.page = PageInfo(
                pageIdentifier = pageIdentifier,
                startTime = startTime,
                currentActivity = currentActivity,
                safeAreaCallback = safeAreaCallback,
                scrollableView = scrollableView,
                scrapeIntervals = scrapeIntervals
            )

            // Delegates.observable runs its callback on every assignment, so the counter's
            // handlePageChanged is called even when the same identifier is set twice.
            pageChangedObservable = pageIdentifier
            // The feature tracker is reset after the new page is stored and before that page's
            // mutation is queued.
            this@State.featureTracker.reset()

            // The new-page mutation sets both startTime and currentTime to startTime and clears
            // visitDuration.
            this@State.addNewPageMutation(pageIdentifier, startTime)
        }

        override fun updateChildSiteId(childSiteId: SiteIdentifier?) {
            this@State.childSiteId = childSiteId
        }

        /**
         * Keeps pageIdentifier, startTime and scrapeIntervals and queues no mutation. When page is
         * null, tracking is still set up but nothing is stored.
         */
        override fun updatePage(
            currentActivity: FragmentActivity,
            safeAreaCallback: (() -> SliderMargins)?,
            scrollableView: ScrollableView?
        ) {
            StateActivityHandler(
                this@State,
                featureTracker,
                activityTracker
            ).setUpFeatureTracking(currentActivity, safeAreaCallback, scrollableView)

            this@State.page?.apply {
                this.currentActivity = currentActivity
                this.safeAreaCallback = safeAreaCallback
                this.scrollableView = scrollableView
            }
        }

        override fun resetSession() = this@State.resetSession()
        override fun refreshSafeArea() = this@State.refreshSafeArea()
    }

    // whether the entry page mutation has already been added
    private var entryPageSent: Boolean = false
    private fun addEntryPageMutation(pageIdentifier: PageIdentifier) {
        // The mutation copies the page's identifying URL and page type description into the
        // model's entry fields.
        matchRequestMutator.addMutation {
            it.entryPage = pageIdentifier.identifyingURL
            it.entryPageType = pageIdentifier.pageType.description
        }
        entryPageSent = true
    }

    private fun addNewPageMutation(
        pageIdentifier: PageIdentifier,
        startTime: Date
    ) {
        // Inside the lambda, this is the State, so session is read when the lambda runs, not when
        // it is queued.
        matchRequestMutator.addMutation {
            it.path = pageIdentifier.identifyingURL
            it.pageType = pageIdentifier.pageType.description
            it.startTime = startTime
            it.currentTime = startTime
            it.visitDuration = null
            it.addMatchingGroup(this.session?.matchingGroup)
        }
    }

    private fun addRestrictionStateMutation() {
        // The mutation receives the whole State rather than a snapshot of the restriction values.
        matchRequestMutator.addMutation(RestrictionMutation(this))
    }

    private var page: PageInfo? = null
    /**
     * Starts as null, and the callback ignores null, so only real page identifiers reach
     * onPageChanged.
     */
    private var pageChangedObservable: PageIdentifier? by Delegates.observable(
        null
    ) { _, _, newValue: PageIdentifier? ->
        if (newValue != null) {
            onPageChanged(newValue)
        }
    }

    /**
     * Stays null until resetSession runs. runSyncedWithSession skips its block and logs an error
     * while it is null.
     */
    internal var session: SessionInfo? = null

    private var overrideInlineViewLabelString: String? = null
    private var originalWindowCallback: Window.Callback? = null
    private var restriction = RestrictionState.UNRESTRICTED
    private var pageRestriction = RestrictionState.UNRESTRICTED

    /**
     * Receives the combined state on every updateRestrictions call, so the counter is notified
     * even when the value has not changed.
     */
    private var restrictionStateChangedObservable: RestrictionState? by Delegates.observable(
        null
    ) { _, _, newState: RestrictionState? ->
        newState?.let {
            onRestrictionStateChanged(it)
        }
    }

    private val shopper: ShopperInfo = ShopperInfo(context)

    private val featureTracker = FeatureTracker(matchRequestMutator)
    private val activityTracker = ActivityTracker(5, context)
    private var restrictedStatePerPageCounter = RestrictedStatePerPageCounter()

    /**
     * Internal, so it can also be called directly without going through the observable.
     */
    internal fun onPageChanged(pageIdentifier: PageIdentifier) {
        restrictedStatePerPageCounter.handlePageChanged(
            pageIdentifier = pageIdentifier
        )
    }

    internal fun onRestrictionStateChanged(newState: RestrictionState) {
        restrictedStatePerPageCounter.handleRestrictionStateChanged(
            restrictionState = newState
        )
    }

    // reapplies the safe area callback of the current page
    private fun refreshSafeArea() {
        // Reads the current page's safeAreaCallback and passes null when there is no page.
        val stateActivityHandler = StateActivityHandler(this, featureTracker, activityTracker)
        stateActivityHandler.reapplySafeArea(this.page?.safeAreaCallback)
    }

    // replaces the current page with a copy and adds its entry page and new page mutations again
    private fun resetPage() {
        // Does nothing when there is no page. Otherwise it stores a PageInfo copy and queues the
        // entry-page and new-page mutations again, ignoring entryPageSent.
        this.page?.let {
            page = PageInfo(it)
            val old = this.page
            if (old != null) {
                addEntryPageMutation(old.pageIdentifier)
                addNewPageMutation(old.pageIdentifier, old.startTime)
            }
        }
    }

    private fun resetSession() {
        // The session is replaced first, so the new-page mutation lambda finds the new session's
        // matching group when it runs.
        session = SessionInfo()
        resetPage()
        // Queued after the page mutations, so the new session reports its current restriction
        // state. The feature tracker is reset last.
        addRestrictionStateMutation()
        featureTracker.reset()
        Logger.write("Resetting SessionInfo", Level.INFO)
    }

    private fun updatePageRestrictionState(pageRestriction: RestrictionState) {
        updateRestrictions(pageRestriction = pageRestriction)
    }

    private fun updateRestrictionState(restriction: RestrictionState) {
        updateRestrictions(restriction = restriction)
    }

    /**
     * A null argument leaves that field unchanged. Offers receive the argument values, not the
     * stored fields. For example, updateRestrictionState(RESTRICTED) gives offers
     * restricted=RESTRICTED and pageRestricted=null.
     */
    private fun updateRestrictions(
        restriction: RestrictionState? = null,
        pageRestriction: RestrictionState? = null
    ) {
        restriction?.let {
            this.restriction = it
        }
        pageRestriction?.let {
            this.pageRestriction = it
        }
        Logger.write("Restriction State modified to [General Restriction: ${this.restriction}] [Page Restriction: ${this.pageRestriction}]", Level.INFO)
        this.session?.activeOffers?.forEach {
            it.value.restrictionStateChanged(
                pageRestricted = pageRestriction,
                restricted = restriction
            )
        }
        // With restriction RESTRICTED and pageRestriction UNRESTRICTED, isRestricted is true, so
        // the counter receives RESTRICTED.
        restrictionStateChangedObservable = if (this.isRestricted) RestrictionState.RESTRICTED else RestrictionState.UNRESTRICTED
        addRestrictionStateMutation()
    }

    /**
     * True when either flag equals RESTRICTED. It is public and reads the fields without taking
     * the State lock.
     */
    val isRestricted: Boolean
        get() = (pageRestriction == RestrictionState.RESTRICTED) || (restriction == RestrictionState.RESTRICTED)

    /**
     * Locks this State, so only one block runs at a time per instance. JVM monitors are reentrant,
     * so a block may call runSynced again on the same thread.
     */
    @Synchronized
    // Blocks may take the accessor as receiver or as parameter
    internal fun <T> runSynced(block: Accessor.(Accessor) -> T) = StateAccessor().let { accessor -> accessor.block(accessor) }

    /**
     * The block runs only when a session exists and receives a fresh StateAccessor with that
     * session. Otherwise it logs an error naming callerName and returns Unit.
     */
    internal fun runSyncedWithSession(callerName: String, block: (Accessor, SessionInfo) -> Unit) = runSynced { accessor ->
        accessor.session?.let { session -> block(StateAccessor(), session) }
            ?: run { Logger.write("$callerName called without session", Level.ERROR) }
    }
}
