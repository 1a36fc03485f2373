/*
 * Sets up the apply-card web view and hands the Barclays callback page (the REF_ID address) to the
 * view model instead of loading it.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard.delegate

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewViewModel

internal class ApplyCardWebViewControllerImpl : ApplyCardWebViewController {

    /**
     * Stays null until attachViewModel is called. A callback arriving before then is still
     * intercepted but reaches nothing.
     */
    private var viewModel: ApplyCardWebViewViewModel? = null

    override fun attachViewModel(viewModel: ApplyCardWebViewViewModel) {
        this.viewModel = viewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun attachAndInitWebView(webView: WebView) {
        // JavaScript and DOM storage are both switched on for the application page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // This is a prefix match, so any address that begins with REF_ID counts, query
                // included. Returning true stops the web view from loading it. Every other address
                // returns false and loads normally.
                if (request.url.toString().startsWith(REF_ID)) {
                    viewModel?.onCallbackReceived(request.url)
                    return true
                }
                return false
            }
        }
    }
}
