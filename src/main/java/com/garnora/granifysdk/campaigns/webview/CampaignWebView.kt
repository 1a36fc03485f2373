/*
 * A WebView subclass that hosts a campaign page. loadCampaignUrl is the entry point. It applies
 * the settings, exposes the JavascriptSdk bridge to page scripts and registers the view with FS,
 * and only then starts the load, so JavaScript and the bridge are in place before the page runs.
 * Scrolling is switched off through the scroll hooks, and notifyLayoutChanged asks the loaded page
 * to redraw its widgets.
 */
package com.garnora.granifysdk.campaigns.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.fullstory.FS
import com.garnora.granifysdk.R
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.webview.javascript.JavascriptSdk
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

class CampaignWebView : WebView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0) {}

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0, 0) {}

    constructor(context: Context): this(context, null, 0, 0) {}

    /**
     * These three overrides freeze scrolling: overScrollBy never reports an overscroll,
     * computeScroll never advances a fling and scrollTo ignores every request.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean = false
    override fun computeScroll() {}
    override fun scrollTo(x: Int, y: Int) {}

    private fun configureWebViewSettings() {
        // Allow media playback without a user gesture
        settings.mediaPlaybackRequiresUserGesture = false

        // Disable text zoom and use fixed font sizes
        settings.textZoom = 100

        // Fixed sizes of 16 for both the default and monospace fonts keep text from taking sizes
        // the device would otherwise choose.
        settings.defaultFontSize = 16
        settings.defaultFixedFontSize = 16

        setUserAgent()
        enableJavaScript()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun enableJavaScript() {
        settings.javaScriptEnabled = true
    }

    private fun setUserAgent() {
        // The agent becomes the device's default string, a space, then the app name resource, so
        // the page sees a normal browser agent with the app name appended.
        val defaultUserAgent = WebSettings.getDefaultUserAgent(context);
        val appName = resources.getString(R.string.user_agent_app_name)
        settings.userAgentString = "$defaultUserAgent $appName"
    }

    fun loadCampaignUrl(assetURL: String, campaignWidget: CampaignWidgetViewController, delegate: CampaignWebViewDelegate) {
        Logger.write({"WebView: loading campaign URL: $assetURL"}, Level.DEBUG )

        // Settings must come first, because JavaScript has to be enabled before the page starts
        // loading.
        configureWebViewSettings()
        // Page scripts reach the bridge as the global "BeltatoSDK".
        addJavascriptInterface(JavascriptSdk(campaignWidget, delegate, context), "BeltatoSDK")
        FS.trackWebView(this)
        loadUrl(assetURL)

        Logger.write({"WebView: completed loading campaign"}, Level.DEBUG)
    }

    fun notifyLayoutChanged() {
        Logger.write({"WebView: redrawing widgets"}, Level.DEBUG)

        // The page script must define this function; the null callback means any result is
        // ignored.
        val expression = "Beltato.reDrawWidgets();";
        evaluateJavascript(expression, null );
    }
}
