/*
 * A WebView that loads a bundled HTML page with JavaScript on and file and content access off, and
 * exposes a bridge object to that page. The page reports widget events as JSON strings through the
 * bridge, which parses them into FenneZoEvent and calls one of four callbacks. Setting a callback
 * on the view also sets it on the bridge.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.fullstory.FS
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoEvent
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload.BootFailed
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload.CollectPointConfirmed
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload.CollectPointSelected
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload.WidgetReady
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringReader

@SuppressLint("SetJavaScriptEnabled")
class FenneZoWebView : WebView {
    /**
     * Each callback setter copies its value into webAppInterface, which is where events are
     * dispatched from.
     */
    var onSelected: ((CollectPointSelected) -> Unit)? = null
        set(value) {
            field = value
            webAppInterface.onSelected = value
        }
    var onConfirmed: ((CollectPointConfirmed) -> Unit)? = null
        set(value) {
            field = value
            webAppInterface.onConfirmed = value
        }
    var onReady: ((WidgetReady) -> Unit)? = null
        set(value) {
            field = value
            webAppInterface.onReady = value
        }
    var onBootFailed: ((BootFailed) -> Unit)? = null
        set(value) {
            field = value
            webAppInterface.onBootFailed = value
        }
    /**
     * Property initializers and init blocks run in declaration order, so this exists before the
     * init block registers it.
     */
    val webAppInterface = WebAppInterface()

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        isFocusable = true
        isFocusableInTouchMode = true

        // The page reaches this object as window.Android and can call only its
        // @JavascriptInterface methods.
        addJavascriptInterface(webAppInterface, "Android")
    }

    /**
     * The shorter constructors chain to the three-argument one with null attrs and a defStyle of
     * 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    fun loadFenneZoPage() {
        // The whole raw resource is read into one string, and use closes the reader afterwards.
        val inputStream = resources.openRawResource(R.raw.hub_box)
        val fenneZoHtml =
            BufferedReader(InputStreamReader(inputStream))
                .use { it.readText() }

        FS.trackWebView(this)
        // A null base URL makes the page load with about:blank as its origin.
        this.loadDataWithBaseURL(null, fenneZoHtml, "text/html", "UTF-8", null)
    }

    inner class WebAppInterface {
        private val jsonConverter = Klaxon()
        var onSelected: ((CollectPointSelected) -> Unit)? = null
        var onConfirmed: ((CollectPointConfirmed) -> Unit)? = null
        var onReady: ((WidgetReady) -> Unit)? = null
        var onBootFailed: ((BootFailed) -> Unit)? = null

        @JavascriptInterface
        fun widgetEvent(jsonString: String) {
            // The cast throws ClassCastException if the string parses to a JSON value that is not
            // an object.
            val eventString = jsonConverter.parser(FenneZoEvent::class)
                .parse(StringReader(jsonString)) as JsonObject
            // A null result leaves both message and topic null, so no callback fires.
            val event = jsonConverter.fromJsonObject(
                eventString,
                FenneZoEvent::class.java,
                FenneZoEvent::class
            ) as FenneZoEvent?

            when (val message = event?.message) {
                is CollectPointConfirmed -> onConfirmed?.invoke(message)
                is CollectPointSelected -> onSelected?.invoke(message)
                else -> when (event?.topic) {
                    "WIDGET_READY" -> onReady?.invoke(WidgetReady)
                    "BOOT_FAILED" -> onBootFailed?.invoke(BootFailed)
                }
            }
        }
    }
}
