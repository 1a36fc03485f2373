/*
 * Restricts a WebView so that the URL loads and posts it overrides go through only when the URL
 * parses with an https scheme. Rejected URLs are reported to a registered listener or, without
 * one, a short toast. Each permitted request first registers the view with FullStory tracking.
 * Inline data loading is turned into no-ops. loadScript runs one of a fixed table of javascript:
 * snippets, with username and password placeholders escaped and filled in.
 */
package com.valvirex.velmedex.framework.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.Keep
import com.fullstory.FS
import java.net.MalformedURLException
import java.net.URL

class VelmedexSecureWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Called in place of the toast when a non-https URL or an unknown script id is rejected.
     */
    interface SecurityErrorListener {
        fun onSecurityError()
    }

    private var securityErrorListener: SecurityErrorListener? = null

    /**
     * Keys are JavaScriptIds.id values. setSignInButtonState and postOk are not defined here, so
     * the loaded page must provide them.
     */
    private val javaScripts: Map<String, String> = mapOf(
        JavaScriptIds.FILL_CREDENTIALS.id to " \n            javascript: function fillCredentials() {\n" +
            "                document.getElementById(\"username\").value = 'USERNAME_KEY';\n" +
            "                document.getElementById(\"password\").value = 'PASSWORD_KEY';\n" +
            "            }\n" +
            "            fillCredentials();\n" +
            "            setSignInButtonState();\n            ",
        JavaScriptIds.FILL_GUEST_CREDENTIALS.id to " \n            javascript: function fillGuestCredentials() {\n" +
            "                document.getElementById(\"email\").value = 'USERNAME_KEY';\n" +
            "            }\n" +
            "            fillGuestCredentials();\n            ",

        JavaScriptIds.SUBMIT_SIGN_IN.id to "javascript: function dummyFunc() {}\n" +
            "                postOk();\n                "
    )

    override fun loadUrl(url: String) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.loadUrl(url)
        } else {
            showSecurityBreach()
        }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.loadUrl(url, additionalHttpHeaders)
        } else {
            showSecurityBreach()
        }
    }

    private fun isHttps(urlString: String): Boolean = try {
        val url = URL(urlString)
        url.protocol.equals("https", ignoreCase = true)
    } catch (e: MalformedURLException) {
        false
    }

    /**
     * The toast appears only when the listener is null, since onSecurityError returns Unit, which
     * is non-null.
     */
    private fun showSecurityBreach() {
        securityErrorListener?.onSecurityError() ?: Toast.makeText(
            context, "Security Breach Detected", Toast.LENGTH_SHORT
        ).show()
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal.
    private fun escapeForJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * An unknown id gives a null script and a security error. Placeholders are matched
     * case-insensitively, so a username of O'Neil is inserted as O\'Neil. super.loadUrl is called
     * directly because the https check would reject javascript: URLs. With null parameters, the
     * script runs with its placeholders unchanged.
     */
    fun loadScript(id: String, parameters: Pair<String, String>?) {
        var script = javaScripts[id]
        if (script != null && parameters != null) {
            script = script.replace("USERNAME_KEY", escapeForJs(parameters.first), true)
                .replace("PASSWORD_KEY", escapeForJs(parameters.second), true)
        }
        script?.let {
            FS.trackWebView(this)
            super.loadUrl(it)
        } ?: showSecurityBreach()
    }

    // Loading inline data is blocked.
    override fun loadData(data: String, mimeType: String?, encoding: String?) {}

    /**
     * Also a no-op, so the data is dropped without notifying the listener.
     */
    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
    }

    /**
     * Applies the same https gate as loadUrl before posting the body.
     */
    override fun postUrl(url: String, postData: ByteArray) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.postUrl(url, postData)
        } else {
            showSecurityBreach()
        }
    }

    fun setOnSecurityErrorListener(securityErrorListener: SecurityErrorListener) {
        this.securityErrorListener = securityErrorListener
    }

    @Keep
    enum class JavaScriptIds(val id: String) {
        FILL_CREDENTIALS("fillCredentials"),
        FILL_GUEST_CREDENTIALS("fillGuestCredentials"),
        SUBMIT_SIGN_IN("submitSignIn")
    }

}
