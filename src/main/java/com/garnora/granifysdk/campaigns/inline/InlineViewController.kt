/*
 * Hosts a campaign web view inside an inline placeholder view on the current page. It expands the
 * placeholder to a computed height on show and collapses it on hide. Construction creates the web
 * view, loads the asset URL, and runs the config script when the page finishes loading. show
 * locates the target view through the identifier inside state.runSynced and records its label;
 * then, on the main thread, it inserts the web view and animates the expansion only if that label
 * is still selected. When a view reports it was recycled, the controller forgets it, flags
 * viewWasRecycled and retries instantly. A later view with the same label can also pull the
 * campaign back. destroy collapses the view, then detaches and destroys the web view on the main
 * thread.
 */
package com.garnora.granifysdk.campaigns.inline

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fullstory.FS
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.LayoutType
import com.garnora.granifysdk.campaigns.inlineView.BeltatoInlineView
import com.garnora.granifysdk.campaigns.inlineView.BeltatoInlineViewIdentifier
import com.garnora.granifysdk.campaigns.inlineView.BeltatoInlineViewLabel
import com.garnora.granifysdk.campaigns.webview.CampaignWebView
import com.garnora.granifysdk.campaigns.webview.CampaignWebViewProvider
import com.garnora.granifysdk.campaigns.webview.InlineWebViewDelegate
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher

/**
 * Parameters after sdkConfiguration have defaults, so callers can pass just the first six.
 */
class InlineViewController(
    val state: State,
    private val context: Context,
    private val assetURL: String?,
    val offerId: String,
    private val configScript: String,
    private val sdkConfiguration: SDKConfiguration,
    private val inlineViewIdentifier: BeltatoInlineViewIdentifier = BeltatoInlineViewIdentifier(),
    private val campaignWebViewProvider: CampaignWebViewProvider = CampaignWebViewProvider(),
    private val threadDispatcher: ThreadDispatcher = ThreadDispatcher(),
    private val animator: InlineViewAnimator = InlineViewAnimator()
) : CampaignWidgetViewController {

    /**
     * Set from the identified view's label; displayInline uses it to skip stale requests, recycled
     * views are matched against it, and expand receives it.
     */
    var selectedViewLabel: BeltatoInlineViewLabel? = null

    private var webView: CampaignWebView? = null
    /**
     * Read at display time by getHeight and identifyInlineView, so replacing it affects the next
     * show.
     */
    var inlineConfiguration: InlineConfiguration = InlineConfiguration()
    var inlineView: BeltatoInlineView? = null
    private var captureKeyboard = false
    /**
     * Set by wasRecycledCallback and cleared only after a successful main-thread insert; while
     * true, checkIfCanBeRedisplayed may adopt a view.
     */
    var viewWasRecycled: Boolean = false

    init {
        prepareAndLoadWebView()

        // Inline views with a special-case ancestor may be recycled, so give each of them a callback
        // that tries to redisplay the campaign in the recycled view.
        state.runSynced {
            // Views without a special-case ancestor get their callback later, from
            // identifyInlineView, once chosen.
            page?.inlineViews?.forEach {
                if (it.specialCaseAncestor != null) {
                    it.apply {
                        tryRedisplayRecycledViewCallback = { checkIfCanBeRedisplayed(it) }
                    }
                }
            }
        }
    }

    private fun checkIfCanBeRedisplayed(potentialInlineView: BeltatoInlineView) {
        // Without a pending recycle, a view appearing with a matching label is ignored, so the
        // campaign is not shown twice.
        if (!viewWasRecycled) return

        selectedViewLabel?.let { selectedInlineViewLabel ->
            potentialInlineView.label?.let {
                if (selectedInlineViewLabel == it) {
                    inlineView = potentialInlineView
                    postViewIdentificationLogic(potentialInlineView)
                    // Passing true gives zero animation duration, so the recycled view snaps
                    // straight to full height.
                    displayInline(true)
                }
            }
        }
    }

    private fun collapseInlineView(inlineView: BeltatoInlineView?) {
        inlineView?.let {
            // Collapse the inline view, if it is present
            try {
                Logger.write("BeltatoInlineView Invoking Collapse Handler", Level.DEBUG)
                // The final argument receives each animator callback value and forwards it to
                // collapse; exceptions are logged, not rethrown.
                animator.animateInlineViewToHeight(
                    inlineView,
                    0,
                    sdkConfiguration.siteConfiguration.inlineAnimationDuration
                ) { inlineView.collapse(it) }
            } catch (ex: Exception) {
                Logger.write("Unable to collapse BeltatoInlineView: ${ex.message}", Level.ERROR)
            }
        }
    }

    private fun displayInline(instant: Boolean = false): Boolean {
        // Returns true as soon as a height is known, even though the insert runs later on the main
        // thread and may still be skipped by the label check.
        inlineView?.let { theView ->
            getHeight(theView)?.let { height ->
                threadDispatcher.runOnMain {
                    // Only insert WebView and expand, if the inline view has not changed since display request
                    if (theView.label == selectedViewLabel) {
                        insertWebView(height)
                        expandInlineView(theView, height, instant)
                        viewWasRecycled = false
                    }
                }
                return true
            } ?: Logger.write("getHeight returned null, inline will not expand", Level.DEBUG)
        }
            ?: Logger.write("Unable to show Inline Campaign, no valid BeltatoInlineView present", Level.DEBUG)
        return false
    }

    private fun expandInlineView(inlineView: BeltatoInlineView?, height: Int, instant: Boolean = false) {
        inlineView?.let { theView ->
            // Expand the inline view, if it is present
            try {
                Logger.write("BeltatoInlineView Invoking Expand Handler", Level.DEBUG)
                val animationDuration =
                    if (instant) 0L else sdkConfiguration.siteConfiguration.inlineAnimationDuration
                animator.animateInlineViewToHeight(
                    theView,
                    height,
                    animationDuration
                ) { animatedHeight -> selectedViewLabel?.let { theView.expand(animatedHeight, it) } }
            } catch (ex: Exception) {
                Logger.write("Unable to expand BeltatoInlineView: ${ex.message}", Level.ERROR)
            }
        }
    }

    /**
     * Aspect ratio wins over static height. For example, width 1080 with aspectRatio 2.0 gives
     * 540; a view not yet laid out has width 0 and yields 0. A ratio of zero or less yields null,
     * which stops display.
     */
    private fun getHeight(inlineView: BeltatoInlineView): Int? {
        val aspectRatio = inlineConfiguration.aspectRatio
        val staticHeight = inlineConfiguration.staticHeight

        return if (aspectRatio != null) {
            if (aspectRatio > 0) {
                val width = inlineView.width.toFloat()
                (width / aspectRatio).toInt()
            } else {
                Logger.write("Provided aspect ratio is not valid. BeltatoInlineView will not expand", Level.WARN)
                null
            }
        } else if (staticHeight != null) {
            // The static height is scaled by the device densityDpi relative to the configuration's
            // scaling constant.
            val factor =
                context.resources.configuration.densityDpi / inlineConfiguration.DENSITY_DPI_SCALING_FACTOR
            (staticHeight * factor).toInt()
        } else {
            Logger.write("No aspect ratio or static height provided. BeltatoInlineView will not expand", Level.WARN)
            null
        }
    }

    private fun identifyAndDisplay(instant: Boolean): Boolean {
        // An existing view is reused; identification runs again only after hide or a recycle has
        // cleared it.
        if (this.inlineView == null) {
            identifyInlineView()
        }

        if (displayInline(instant)) {
            return true
        }
        return false
    }

    private fun identifyInlineView() {
        state.runSynced {
            // Attempt to find and store View
            this@InlineViewController.inlineView =
                inlineViewIdentifier.identifyInlineView(state, overrideInlineViewLabelString ?: inlineConfiguration.inlineViewLabelString) {
                    it.tryRedisplayRecycledViewCallback = { checkIfCanBeRedisplayed(it) }
                }
        }
        inlineView?.let {
            postViewIdentificationLogic(it)
        }
    }

    private fun insertWebView(height: Int) {
        val theView = inlineView ?: return

        // Earlier children are dropped so that only the campaign web view occupies the
        // placeholder, sized to its current width.
        theView.removeAllViewsInLayout()
        webView?.let { theView.addView(it, theView.width, height) }
    }

    private fun populateInlineView(inlineView: BeltatoInlineView) {
        inlineView.offerId = this.offerId
        // Clearing inlineView before retrying forces identifyAndDisplay to search again instead of
        // reusing the recycled view.
        inlineView.wasRecycledCallback = {
            this.inlineView = null
            this.viewWasRecycled = true
            this.identifyAndDisplay(true)
        }
    }

    private fun postViewIdentificationLogic(theView: BeltatoInlineView) {
        // Must run before displayInline, whose label guard compares against this value.
        selectedViewLabel = theView.label
        populateInlineView(theView)
        setKeyboardCaptureInWindow()
    }

    private fun prepareAndLoadWebView() {
        webView = campaignWebViewProvider.getCampaignWebView(context)
        assetURL?.let { url ->
            webView?.loadCampaignUrl(url, this, InlineWebViewDelegate(this, offerId))
        }

        webView?.let {
            // FullStory's wrapper installs the client so that onPageFinished can trigger the
            // config script after load.
            FS.setWebViewClient(it, object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // run the config script once the webView has loaded its content
                    executeConfigScript()
                }
            })
        }
    }

    private fun setKeyboardCaptureInWindow() {
        // captureKeyboard is read only here, at identification, so it must be set before show to
        // take effect.
        if (!captureKeyboard) return

        state.runSynced {
            page?.currentActivity?.window?.also {
                // Allowing touches outside the window and clearing NOT_FOCUSABLE let the window
                // take focus, so the web view can receive keyboard input.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }

            webView?.apply {
                isFocusableInTouchMode = true
                isFocusable = true
                isClickable = true
            }
        }
    }

    override val pageType: PageType?
        get() = state.runSynced {
            page?.pageIdentifier?.pageType
        }

    private fun executeConfigScript() {
        // Runs on each page-finished event, so a reload runs the script again.
        evaluateJavaScript(configScript)
    }

    /**
     * CampaignWidgetViewController Implementation
     *
     */

    override fun show(): Boolean {
        // Animated, unlike the instant redisplay after a recycle.
        return identifyAndDisplay(false)
    }

    override fun hide() {
        collapseInlineView(inlineView)
        // Dropping the reference makes the next show identify a view afresh.
        inlineView = null
    }

    override fun destroy() {
        hide()
        val oldWebView = webView
        // Nulled immediately, so evaluateJavaScript calls queued after this become no-ops.
        webView = null
        threadDispatcher.runOnMain {
            oldWebView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            }
        }
    }

    override fun evaluateJavaScript(scriptSource: String) {
        threadDispatcher.runOnMain {
            // The result is discarded by the empty callback.
            webView?.evaluateJavascript(scriptSource) {}
        }
    }

    override fun onLayoutChange(safeArea: SliderMargins?) {
        // Not Implemented
    }

    override val safeArea: SliderMargins?
        get() {
            // The page callback is invoked only for its effect; this getter returns null in every
            // case.
            state.runSynced { page?.safeAreaCallback?.invoke() }
            return null
        }

    override fun setCaptureKeyboardFlag(captureKeyboard: Boolean) {
        this.captureKeyboard = captureKeyboard
    }

    override val layoutType: LayoutType
        get() = LayoutType.INLINE
}
