/*
 * The Barclays web view screen and its constants: the public POST_DATA_FORM key, plus private HTML prefix, MIME type,
 * charset, error text, delay and full-progress values.
 */
@file:JvmName("WebViewActivityKt")

package com.valvirex.wallet.barclays.app.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.valvirex.wallet.barclays.app.presentation.main.LocalizedActivity
import com.valvirex.wallet.barclays.databinding.ActivityWebViewBinding

const val POST_DATA_FORM = "POST_DATA_FORM"

private const val PREFIX_HTML = "<html><head></head><body>"
private const val ERROR_MESSAGE_URL_NOT_VALID = "Url not valid"
private const val CONTENT_TYPE = "text/html"
private const val ENCODING = "utf-8"

private const val ACCESSIBILITY_DELAY = 500L
private const val COMPLETED_PROGRESS = 100

private const val URL_EXTRA = "url"
private const val TITLE_EXTRA = "title"

/**
 * Shows one web page (help, terms, card pages) under the Barclays toolbar. The url and the title
 * come as extras (web_view_dest arguments); a form under POST_DATA_FORM is posted to the url. The
 * toolbar and the page are hidden from accessibility while the page opens and given back after
 * ACCESSIBILITY_DELAY by AccessibilityRunnable.
 */
class WebViewActivity : LocalizedActivity() {

    internal lateinit var binding: ActivityWebViewBinding

    private val extras: Bundle by lazy { ExtrasBundleProvider(this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(extras.getString(TITLE_EXTRA).orEmpty())

        binding.toolbar.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityRunnable(this), ACCESSIBILITY_DELAY)

        loadPage(extras.getString(URL_EXTRA).orEmpty(), extras.getByteArray(POST_DATA_FORM))
    }

    private fun setupToolbar(title: String) {
        binding.toolbar.titleView.text = title
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadPage(url: String, postData: ByteArray?) {
        binding.loader.root.isVisible = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.loader.root.isVisible = newProgress < COMPLETED_PROGRESS
            }
        }
        when {
            // An invalid url shows a short error page instead.
            !URLUtil.isValidUrl(url) ->
                binding.webView.loadData(PREFIX_HTML + ERROR_MESSAGE_URL_NOT_VALID, CONTENT_TYPE, ENCODING)
            postData != null -> binding.webView.postUrl(url, postData)
            else -> binding.webView.loadUrl(url)
        }
    }

    /**
     * Called once the toolbar and the page are important for accessibility again.
     */
    internal fun setupAccessibility() {
        binding.toolbar.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page history first.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
