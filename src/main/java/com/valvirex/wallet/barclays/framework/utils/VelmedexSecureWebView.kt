/*
 * WebView that only loads or posts to URLs whose scheme parses as https; any other URL shows a
 * short toast instead of loading, and raw-data loading does nothing. Each accepted request first
 * passes the view to FS.trackWebView, then hands the URL to WebView.
 */
package com.valvirex.wallet.barclays.framework.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.Toast
import com.fullstory.FS
import java.net.MalformedURLException
import java.net.URL

class VelmedexSecureWebView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs) {
    // Empty override: content passed here is dropped, so pages reach this view only through the
    // URL methods below.
    override fun loadData(
        data: String,
        mimeType: String?,
        encoding: String?
    ) {
        // loadData is disabled
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        // loadDataWithBaseURL is disabled
    }

    // A URL with scheme "HTTPS" passes because case is ignored; "http" or an unparseable string
    // fails and only the toast appears.
    override fun loadUrl(url: String) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.loadUrl(url)
        } else {
            showSecurityBreachToast()
        }
    }

    override fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String?, String?>
    ) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.loadUrl(url, additionalHttpHeaders)
        } else {
            showSecurityBreachToast()
        }
    }

    override fun postUrl(
        url: String,
        postData: ByteArray
    ) {
        if (isHttps(url)) {
            FS.trackWebView(this)
            super.postUrl(url, postData)
        } else {
            showSecurityBreachToast()
        }
    }

    /**
     * Checks if the URL uses the "https" scheme; malformed URLs are rejected.
     */
    private fun isHttps(url: String): Boolean {
        return try {
            // java.net.URL throws MalformedURLException for a string with no scheme or an unknown
            // protocol, which maps to false.
            URL(url).protocol.equals("https", ignoreCase = true)
        } catch (e: MalformedURLException) {
            false
        }
    }

    private fun showSecurityBreachToast() {
        Toast
            .makeText(
                context,
                "Security Breach Detected",
                Toast.LENGTH_SHORT
            ).show()
    }
}
