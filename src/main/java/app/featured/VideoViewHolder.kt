/*
 * Plays a remote video in a WebView row. bindVideo binds the loader to loaderLayout's root and
 * shows it, loads the item's image as a fallback poster, configures the WebView and loads the
 * video URL. Finishing the page triggers a new layout and hides the loader, while a main-frame
 * error hides the WebView and shows the poster. show and hide are delegated to the
 * LottieLoaderController passed to the private constructor.
 */
package app.featured

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import com.bumptech.glide.Glide
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemFeaturedWebViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class VideoViewHolder private constructor(
    private val binding: ItemFeaturedWebViewBinding,
    private val loaderController: LottieLoaderController
) : RecyclerView.ViewHolder(binding.root), LoaderController by loaderController {

    /**
     * The public constructor creates its own LottieLoaderController, so each holder gets a
     * separate loader.
     */
    constructor(binding: ItemFeaturedWebViewBinding) : this(binding, LottieLoaderController())

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false


            webChromeClient = VideoChromeClient()


            FS.setWebViewClient(this, object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The row lays itself out again once the page is done, then the loader shown
                    // in bindVideo is hidden.
                    binding.root.requestLayout()
                    hide()
                }
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Subresource errors are ignored, and a null request also returns here; only a
                    // failed main document switches to the poster.
                    if (request?.isForMainFrame != true) return
                    // A main frame error swaps the WebView for the poster image that bindVideo
                    // loaded into imageErrorVideo.
                    this@with.visibility = View.GONE
                    binding.imageErrorVideo.visibility = View.VISIBLE
                }

                // Every navigation loads in this same WebView after FS.trackWebView is called on
                // it; returning true tells the WebView the navigation was handled here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    FS.trackWebView(view)
                    view.loadUrl(url)
                    return true
                }
            })
        }
    }
    fun attachPlayer(viewGroup: ViewGroup) {
        loaderController.bindContainer(viewGroup)
    }

    fun bindVideo(item: FeaturedItem.RemoteVideoItem) {
        val videoUrl = item.videoUrl
        val image = item.image

        // The loader must be bound to its container before show() is called.
        attachPlayer(binding.loaderLayout.root)
        show()
        // Visibility is reset here because a reused holder may still show the error poster from an
        // earlier failed load.
        binding.webView.visibility = View.VISIBLE
        binding.imageErrorVideo.visibility = View.GONE

        Glide.with(binding.container.context)
            .load(image)
            .into(binding.imageErrorVideo)

        setupWebView()
        FS.trackWebView(binding.webView)
        binding.webView.loadUrl(videoUrl ?: "")
    }


    private class VideoChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap {
            // Replaces the platform's default poster with a blank 10 by 10 bitmap, which is
            // transparent when created.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }
}
