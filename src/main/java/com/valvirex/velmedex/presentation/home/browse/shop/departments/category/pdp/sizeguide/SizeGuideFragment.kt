package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.fullstory.FS
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentSizeGuideBinding
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val BASE_SIZE_CHART_URL: String = "/Asset_Archive/AllBrands/sizeChart/v3/chart.html?cid="


private const val LOCALE_PARAM: String = "&locale="


private const val MDTS_PARAM_SIZE_GUIDE_URL: String = "&mdts=true"

/**
 * The size chart's page (main_nav_graph's size_guide_dest): the chart id the product page hands
 * over goes to SizeGuideViewModel, and the chart's page on the brand's site opens in the web view;
 * a product without a chart gets SizeGuideDialogFragment.
 */
class SizeGuideFragment : Fragment(R.layout.fragment_size_guide) {

    private val viewModel: SizeGuideViewModel by viewModels()

    /**
     * Arguments are read when args is first accessed; a fragment without arguments throws at that
     * point.
     */
    private val args by NavArgsLazy(SizeGuideFragmentArgs::class, SizeGuideArgumentsProvider(this))

    private val binding: FragmentSizeGuideBinding by viewBinding(FragmentSizeGuideBinding::bind)

    /** The chart's page on the site of the brand the product page names, else the current one. */
    private val webViewUrl: String
        get() = BrandManager.INSTANCE.getCurrentBrand().let { it.getBrandFromCode(args.brand) ?: it }.brandUrl +
            BASE_SIZE_CHART_URL + args.sizeGuideId + LOCALE_PARAM + getAppLocale() + MDTS_PARAM_SIZE_GUIDE_URL

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        viewModel.setSizeChart(args.sizeGuideId)
    }

    private fun initViews() {
        binding.actionBar.screenTitle.text = getString(R.string.size_guide_toolbar_title)

        binding.parentToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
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
        viewModel.sizeGuideId.observe(viewLifecycleOwner, LoadSizeGuideUrl(this, webViewUrl))
        viewModel.showNoSizeGuideDialog.observe(viewLifecycleOwner) {
            SizeGuideDialogFragment.newInstance().show(childFragmentManager, null)
        }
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
            // A new load, including a retry, shows the WebView again.
            binding.webView.isVisible = true
            super.onPageStarted(view, url, favicon)

            binding.progressBar.isVisible = true
        }

        /**
         * On newer API levels this callback fires for any failed resource, not only the main page,
         * so only a failed main page swaps in the error view.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            if (request?.isForMainFrame == false) return
            loadingFail(error?.description?.toString().orEmpty())
        }

        /**
         * Older overload for API levels without the request-based callback, routed to the same
         * failure handling.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            loadingFail(description.orEmpty())
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only the spinner is hidden here, so an error view shown by a failed load stays
            // visible.
            binding.progressBar.isVisible = false
        }

        private fun loadingFail(errorData: String) {
            binding.webView.isVisible = false
            binding.progressBar.isVisible = false

            // The view model reports the failure through its error trigger; retry reloads the URL
            // from the navigation arguments, not the URL that failed.
            viewModel.retrieveError(errorData, LoadSizeGuideUrlCopy(this@SizeGuideFragment, webViewUrl))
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
