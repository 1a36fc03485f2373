package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.fullstory.FS
import javax.inject.Inject

class SizeGuideFragment : Fragment() {

    @Inject
    lateinit var viewModel: SizeGuideViewModel

    @Inject
    lateinit var router: Router

    /**
     * Arguments are read when args is first accessed; a fragment without arguments throws at that
     * point.
     */
    private val args by navArgs<SizeGuideArgs>(SizeGuideArgumentsProvider(this))

    private val binding: LayoutSizeGuideFragmentBinding by viewBinding(LayoutSizeGuideFragmentBinding::bind)

    private fun initViews() {
        binding.sizeGuideToolbar.setTitle(getString(R.string.size_guide_toolbar_title))

        binding.sizeGuideToolbar.setOptionalNavigationOnClickListener {
            router.navigateBack()
        }

        binding.sizeGuideToolbar.setNavigationOnClickListener {
            router.navigateBack()
        }

        binding.webView.let {
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.webViewClient = MyWebClient()
            it.settings.javaScriptEnabled = true
        }
    }

    private fun initObservers() {
        // The emitted string is ignored; every emission reloads the URL from the navigation
        // arguments.
        viewModel.loadSizeGuideUrl.observeBy(viewLifecycleOwner, LoadSizeGuideUrl(this, args.webViewUrl))
    }

    class LoadSizeGuideUrl(private val fragment: SizeGuideFragment, private val url: String) : (String) -> Unit {
        override fun invoke(it: String) {
            with(fragment) {
                binding.webView.let { webView ->
                    FS.trackWebView(webView)
                    webView.loadUrl(url)
                }
            }
        }
    }

    class SizeGuideArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            val fragmentArguments = fragment.arguments
            // Throws IllegalStateException when no arguments bundle was set.
            check(fragmentArguments != null) { "Fragment $fragment has null arguments" }
            return fragmentArguments
        }
    }

    private inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            // A new load, including a retry, clears a previous error and shows the WebView again.
            binding.sizeGuideFragmentError.isVisible = false
            binding.webView.isVisible = true
            super.onPageStarted(view, url, favicon)

            binding.sizeGuideFragmentLoading.isVisible = true
        }

        /**
         * On newer API levels this callback fires for any failed resource, not only the main page,
         * so one failed image also swaps in the error view.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            loadingFail()
        }

        /**
         * Older overload for API levels without the request-based callback, routed to the same
         * failure handling.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            loadingFail()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only the spinner is hidden here, so an error view shown by a failed load stays
            // visible.
            binding.sizeGuideFragmentLoading.isVisible = false
        }

        private fun loadingFail() {
            binding.webView.isVisible = false
            binding.sizeGuideFragmentLoading.isVisible = false

            binding.sizeGuideFragmentError.isVisible = true

            with(binding.sizeGuideFragmentError) {
                errorTextview.text = getString(R.string.size_guide_toolbar_title)
                setCopy(getString(R.string.generic_error_title), getString(R.string.generic_error_body))
                // Retry reloads the URL from the navigation arguments, not the URL that failed.
                GapButton.attachToFragment(
                    fragment = this@SizeGuideFragment,
                    gapButton = errorRetryButton,
                    btnText = getString(R.string.retry),
                    onBtnClick = LoadSizeGuideUrlCopy(this@SizeGuideFragment, args.webViewUrl)
                )
            }
        }
    }

    /**
     * Used by the retry button; the string argument is ignored.
     */
    class LoadSizeGuideUrlCopy(private val fragment: SizeGuideFragment, private val url: String) : (String) -> Unit {
        override fun invoke(it: String) {
            with(fragment) {
                binding.webView.let { webView ->
                    FS.trackWebView(webView)
                    webView.loadUrl(url)
                }
            }
        }
    }
}
