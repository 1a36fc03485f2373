/*
 * Shows a remote video by loading its URL in a WebView, with a loader animation while the page
 * loads and a fallback image if loading fails. bind attaches and shows the loader, loads the
 * fallback image, configures the WebView, registers it with FS and loads the URL. The
 * WebViewClient then hides the loader when the page finishes, or swaps in the fallback image on
 * error.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemFeaturedWebViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController

/**
 * attachLoader, showLoader and hideLoader are delegated to a LottieLoaderController created for
 * each holder.
 */
class FeaturedRemoteVideoViewHolder(
    private val binding: ItemFeaturedWebViewBinding
) : RecyclerView.ViewHolder(binding.root), BrandLoaderController by LottieLoaderController() {
    @SuppressLint("SetJavaScriptEnabled")
    fun bind(remoteVideoItem: FeaturedItem.RemoteVideoItem) {
        val url = remoteVideoItem.videoUrl
        val image = remoteVideoItem.image
        attachLoader(binding.loaderLayout.root)
        showLoader()
        binding.webView.visibility = View.VISIBLE
        binding.imageErrorVideo.visibility = View.GONE
        // The fallback image is loaded up front into imageErrorVideo, so it is ready when
        // onReceivedError reveals it.
        Glide.with(
            binding.container.context
        ).load(image).into(binding.imageErrorVideo)
        configureWebView()

        with(binding) {
            FS.trackWebView(webView)
            webView.loadUrl(url.orEmpty())
        }
    }

    private fun configureWebView() {
        with(binding) {
            with(webView) {
                // JavaScript and DOM storage let the video page run its player, and playback may
                // start without a user gesture, while file and content access stay off.
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.mediaPlaybackRequiresUserGesture = false

                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false

                webChromeClient = object : WebChromeClient() {
                    // A new 10x10 bitmap has no drawn pixels, so it stands in for the system's
                    // default poster before the video starts.
                    override fun getDefaultVideoPoster(): Bitmap? {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    }
                }

                FS.setWebViewClient(this, object : WebViewClient() {
                    // Returning true keeps every navigation inside this WebView, which loads the
                    // URL itself and registers the view with FS again.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        FS.trackWebView(view)
                        view.loadUrl(url)
                        return true
                    }

                    @Suppress("DEPRECATION")
                    @SuppressLint("NewApi")
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // The page's content changes the row's height once loaded, so layout is
                        // requested again before the loader is hidden.
                        binding.root.requestLayout()
                        hideLoader()
                    }

                    @Suppress("DEPRECATION")
                    @SuppressLint("NewApi")
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        super.onReceivedError(view, request, error)
                        if (!request.isForMainFrame) return
                        // On a main frame error the WebView collapses to GONE and the preloaded fallback image
                        // takes its place.
                        binding.webView.visibility = View.GONE
                        binding.imageErrorVideo.visibility = View.VISIBLE
                    }
                })
            }
        }
    }
}
