/*
 * The companion's create adds a new controller to a fragment manager, with the Bundle from
 * prepareArgs as its arguments. onCreate and onCreateView pass their work to separate action
 * objects, run inside safeExecute. positioning turns the context, safe area, minimum sizes and
 * slider configuration into a size, gravity and offsets, which setupLayout applies to the dialog
 * window and the slider views. show, hide, destroy, evaluateJavaScript and onLayoutChange do their
 * work on the main thread through one ThreadDispatcher. The showRequested flag and the
 * _sliderViews reference are shared across these calls, and every view step is skipped while
 * _sliderViews is null.
 */
package com.garnora.granifysdk.campaigns.slider

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fullstory.FS
import com.garnora.granifysdk.R
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.LayoutType
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSizes
import com.garnora.granifysdk.campaigns.webview.SliderWebViewDelegate
import com.garnora.granifysdk.config.CloseButtonStyle
import com.garnora.granifysdk.helpers.SliderWasRotatedNotifier
import com.garnora.granifysdk.helpers.ViewClosedNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.util.ThreadDispatcher

/**
 * Slider campaign: a frameless dialog laid over the current activity. It is added hidden when
 * created, so its web view loads at once; show and hide then toggle the dialog window.
 */
class SliderViewController : DialogFragment(), CampaignWidgetViewController {

    /**
     * The URL that prepareAndLoadWebView loads into the web view; when it is null, no page is
     * loaded.
     */
    var assetURL: String? = null
    var closeButtonStyle: CloseButtonStyle = CloseButtonStyle.DEFAULT
    override var safeArea: SliderMargins? = null
    var minWidgetDimensions: MinimumSizes = MinimumSizes()
    var offerId: String? = null
    override var pageType: PageType? = null
    /**
     * The script that is evaluated each time the web view reports a finished page; when it is
     * null, nothing runs.
     */
    var configScript: String? = null

    /**
     * One of the inputs to positioning, together with safeArea and minWidgetDimensions.
     */
    var sliderConfiguration: SliderConfiguration = SliderConfiguration()

    /**
     * This is null before the views are set and again after onDestroyView; each step that uses it
     * is skipped while it is null.
     */
    internal var _sliderViews: SliderViews? = null
    private val threadDispatcher = ThreadDispatcher()
    /**
     * show sets it and hide clears it, both on the main thread; onStart reads it to decide whether
     * the dialog must be hidden again.
     */
    private var showRequested = false
    /**
     * setupLayout and prepareAndLoadWebView copy this from the positioning they are given; until
     * then it stays WIDE.
     */
    private var currentLayoutType: LayoutType = LayoutType.WIDE

    override val layoutType: LayoutType
        get() = currentLayoutType

    /**
     * Exposes the parent onCreate, because onCreate here does not call super itself.
     */
    internal fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An exception from the create action is logged and is not thrown.
        safeExecute(SliderOnCreateAction(this, savedInstanceState))
    }

    /**
     * If the action throws, the fragment gets a null view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        safeExecute(null, SliderOnCreateViewAction(inflater, container, this))

    override fun onStart() {
        Logger.write(SliderOnStartStartingMessage, Level.DEBUG)
        super.onStart()
        // The dialog shows itself on start; it stays hidden until show() was asked for.
        if (!showRequested) dialog?.hide()
        Logger.write(SliderOnStartCompletedMessage, Level.DEBUG)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.write(SliderConfigurationChangeStartingMessage, Level.DEBUG)
        super.onConfigurationChanged(newConfig)
        // A rotated slider is replaced by a fresh controller once its campaign loads again.
        offerId?.let { SliderWasRotatedNotifier.publish(it) }
        destroy()
        Logger.write(SliderConfigurationChangeCompletedMessage, Level.DEBUG)
    }

    override fun onDestroyView() {
        Logger.write(SliderOnDestroyViewStartingMessage, Level.DEBUG)
        super.onDestroyView()
        // Dropping the views makes later calls skip their view steps instead of touching views
        // that have been torn down.
        _sliderViews = null
        Logger.write(SliderOnDestroyViewCompletedMessage, Level.DEBUG)
    }

    /**
     * The result is null when the fragment has no context, that is, when it is not attached; show
     * and onLayoutChange then lay nothing out.
     */
    internal fun positioning(): SliderPositioning? =
        context?.let { SliderPositioning.create(it, safeArea, minWidgetDimensions, sliderConfiguration) }

    internal fun setupLayout(positioning: SliderPositioning) {
        // When there is no dialog or no window yet, nothing changes, and currentLayoutType keeps
        // its earlier value.
        val window = dialog?.window
        if (window == null) {
            Logger.write(SliderSetupLayoutNoWindowMessage, Level.ERROR)
            return
        }
        currentLayoutType = positioning.layoutType

        // Touches outside the slider reach the activity behind it, which is not dimmed.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setWindowAnimations(positioning.animationStyle)
        // Assigning the attributes back is what makes the window apply the new size, gravity and
        // offsets; x and y count from the gravity edge.
        window.attributes = window.attributes.also {
            it.width = positioning.width
            it.height = positioning.height
            it.gravity = positioning.gravity
            it.x = positioning.leftMargin
            it.y = positioning.topMargin
        }

        // The shadow padding stays free around the content.
        _sliderViews?.let { views ->
            val padding = positioning.shadowPadding
            // For example, a 400 by 200 window with 8 pixels of shadow padding on every side
            // leaves 384 by 184 for the content.
            val contentWidth = positioning.width - padding.left - padding.right
            val contentHeight = positioning.height - padding.top - padding.bottom
            // The constraint layout and the web view get the same box, so they overlap exactly.
            listOf<View>(views.getConstraintLayout(), views.getWebView()).forEach { view ->
                view.layoutParams = FrameLayout.LayoutParams(contentWidth, contentHeight).also {
                    it.setMargins(padding.left, padding.top, padding.right, padding.bottom)
                }
            }
            // The close button sits in the top-right corner of the content, inset by the same top
            // and right padding.
            views.getCloseButton().layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.TOP
            ).also { it.setMargins(0, padding.top, padding.right, 0) }
        }
    }

    internal fun prepareAndLoadWebView(positioning: SliderPositioning) {
        // Without views, no page is loaded and no client is set.
        val webView = _sliderViews?.getWebView() ?: return
        currentLayoutType = positioning.layoutType
        // A null assetURL skips only the load; the client below is still set.
        assetURL?.let { url ->
            webView.loadCampaignUrl(url, this, SliderWebViewDelegate(this, offerId))
        }

        FS.setWebViewClient(webView, object : WebViewClient() {
            // run the config script once the webView has loaded its content
            override fun onPageFinished(view: WebView, url: String) {
                // This goes through evaluateJavaScript, so it runs on the main thread and is
                // dropped once the views are gone.
                configScript?.let { evaluateJavaScript(it) }
            }
        })
    }

    internal fun setupClickListeners() {
        // The close button closes the slider as the campaign's own close does.
        _sliderViews?.getCloseButton()?.setOnClickListener {
            // The offer id is published only when it is present, but the slider is dismissed in
            // either case.
            offerId?.let { ViewClosedNotifier.publish(it) }
            destroy()
        }
    }

    internal fun setButtonStyle() {
        // The app has no art of its own for the close button styles; its close icons stand in.
        _sliderViews?.getCloseButton()?.apply {
            // Clearing the background leaves only the icon drawn.
            background = null
            setImageResource(
                when (closeButtonStyle) {
                    CloseButtonStyle.DEFAULT -> R.drawable.ic_close
                    CloseButtonStyle.PLAIN -> R.drawable.ic_close_grey
                    CloseButtonStyle.OUTLINE -> R.drawable.ic_close_dark
                }
            )
        }
    }

    /**
     * Logs and swallows any Exception; an Error still propagates.
     */
    internal fun safeExecute(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.write(SliderSafeExecuteFailureMessage(e), Level.ERROR)
        }
    }

    /**
     * Works like the block form but returns fallback when the block throws; onCreateView passes
     * null as the fallback.
     */
    internal fun <T> safeExecute(fallback: T, block: () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            Logger.write(SliderSafeExecuteFallbackFailureMessage(e), Level.ERROR)
            fallback
        }

    /**
     * CampaignWidgetViewController Implementation
     *
     */

    override fun show(): Boolean {
        // This is computed on the caller's thread before dispatch, so a detached fragment returns
        // false at once.
        val positioning = positioning()
        if (positioning == null) {
            Logger.write(SliderShowIgnoredMessage, Level.DEBUG)
            return false
        }
        // The layout and the show may run after true has already been returned, so a failure there
        // is only logged.
        threadDispatcher.runOnMain {
            safeExecute {
                Logger.write(SliderShowingMessage, Level.DEBUG)
                // Setting this before dialog.show stops a later onStart from hiding the slider
                // again.
                showRequested = true
                setupLayout(positioning)
                dialog?.show()
            }
        }
        return true
    }

    override fun hide() {
        Logger.write(SliderHidingMessage, Level.DEBUG)
        threadDispatcher.runOnMain {
            safeExecute {
                Logger.write(SliderHidingOnMainMessage, Level.DEBUG)
                // Clearing it makes a later onStart keep the dialog hidden.
                showRequested = false
                dialog?.hide()
            }
        }
    }

    override fun destroy() {
        Logger.write(SliderDestroyingMessage, Level.DEBUG)
        threadDispatcher.runOnMain {
            try {
                // The state-loss variant lets the dismissal go through even after the host has
                // saved its state; an IllegalStateException is logged at debug level and ignored.
                dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                Logger.write(SliderDestroyFailureMessage(e), Level.DEBUG)
            }
        }
    }

    override fun evaluateJavaScript(scriptSource: String) {
        // Without views, the script is dropped; otherwise it runs on the main thread, where
        // WebView calls must be made.
        _sliderViews?.let { threadDispatcher.runOnMain(SliderScriptEvaluation(it, scriptSource)) }
    }

    override fun onLayoutChange(safeArea: SliderMargins?) {
        // The new safe area is stored at once, so any later positioning uses it even if this
        // relayout finds no positioning.
        this.safeArea = safeArea
        threadDispatcher.runOnMain {
            safeExecute {
                val positioning = positioning()
                if (positioning == null) {
                    Logger.write(SliderLayoutChangeNoPositioningMessage, Level.DEBUG)
                } else {
                    Logger.write(SliderLayoutChangeMessage, Level.DEBUG)
                    setupLayout(positioning)
                    // The web view is told about the change only after the window has its new
                    // size.
                    _sliderViews?.getWebView()?.notifyLayoutChanged()
                }
            }
        }
    }

    companion object {
        /**
         * The fragment tag under which create adds each controller.
         */
        private const val TAG = "BeltatoSlider"

        fun create(fragmentManager: FragmentManager, args: Bundle): SliderViewController? {
            // A destroyed manager cannot take the transaction, so no controller is made.
            if (fragmentManager.isDestroyed) {
                Logger.write(SliderCreateSkippedMessage, Level.DEBUG)
                return null
            }
            // Added at once so the campaign loads; the dialog stays hidden until show().
            val controller = SliderViewController()
            controller.arguments = args
            // The commit is queued and is allowed after state saving, so the fragment has not yet
            // been created when create returns it.
            fragmentManager.beginTransaction().add(controller, TAG).commitAllowingStateLoss()
            return controller
        }

        /**
         * Each argument goes under a fixed key, and a null value is put as null; pageType goes
         * under initialPageType.
         */
        fun prepareArgs(
            assetUrl: String?,
            closeButtonStyle: CloseButtonStyle,
            safeArea: SliderMargins?,
            sliderMinSize: MinimumSizes?,
            oid: String?,
            pageType: PageType?,
            injectConfigScript: String?
        ): Bundle = Bundle().apply {
            putString("assetURL", assetUrl)
            // The enums go in as Serializable values, and the margin and size models as Parcelable
            // ones.
            putSerializable("closeButtonStyle", closeButtonStyle)
            putParcelable("safeArea", safeArea)
            putParcelable("minWidgetDimensions", sliderMinSize)
            putString("offerId", oid)
            putSerializable("initialPageType", pageType)
            putString("configScript", injectConfigScript)
        }
    }
}
