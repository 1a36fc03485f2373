/*
 * File-private constants for a start position, a next position and zero elevation.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.home.CarouselImageFSPage
import com.valvirex.velmedex.libraries.custom.image.TouchImageView
import com.valvirex.velmedex.libraries.videoplayer.manager.SingleVideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.CurrentItemMetaData
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.extensions.recordVideoPlayerException
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel.CarouselDotIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.utils.ScrollIndicatorHelper
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent
import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager
import com.valvirex.velmedex.presentation.utils.extensions.dpToPixels
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.ui.extensions.overrideAccessibilityActionAnnouncement
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.performAccessibilityFocus
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val INITIAL_POSITION = 0
private const val ONE_POSITION = 1
private const val NO_ELEVATION = 0f
/*
 * Shows a full-screen, swipeable carousel of product images and videos taken from the launching
 * intent, and returns the last viewed page to the caller when it closes. onCreate reads the item
 * array and start position and builds a ViewPager whose adapter inflates either a zoomable image
 * view or a video player view for each page. Page changes, item types and measured image and pager
 * sizes are pushed into the view model, which drives a Compose dot indicator and a bottom margin.
 * One shared video player manager handles all playback and is stopped or reset on close, pause and
 * destroy so no video outlives the screen.
 */

/**
 * Page-tracking calls are delegated to a new FSPageManagerImpl, which is started from onCreate
 * with this activity's lifecycle.
 */
class CarouselImageActivity : LocalizedActivity(), FSPageManager by FSPageManagerImpl() {

    /**
     * These lateinit fields are all assigned in onCreate; onDestroy reads viewPager and
     * crossButton, so they must be set before that runs.
     */
    private lateinit var viewPager: ExtendedViewPager
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var productDetailAnalytics: ProductDetailEventsAnalytics
    private lateinit var crossButton: AppCompatImageView
    private lateinit var scrollIndicatorHelper: ScrollIndicatorHelper

    companion object {
        /**
         * PRODUCT_IMAGE_VIEWPAGER_POSITION is written into the result intent on close;
         * PRODUCT_IMAGE_ARRAY, PRODUCT_IMAGE_POSITION and PRODUCT_IMAGE_NAME are read from the
         * launching intent.
         */
        const val PRODUCT_IMAGE_ARRAY = "product_image_array"
        const val PRODUCT_IMAGE_POSITION = "product_image_position"
        const val PRODUCT_IMAGE_VIEWPAGER_POSITION = "product_image_viewpager_position"
        const val PRODUCT_IMAGE_NAME = "product_image_name"
        const val IS_DARK_MODE = "is_dark_mode"
    }

    /**
     * The adapter's page setup and the close, pause and destroy handlers all route playback
     * through this one instance, created with an empty callback.
     */
    private val videoPlayerManager by lazy { SingleVideoPlayerManager { } }

    internal val viewModel by viewModels<CarouselImageViewModel>()
    private val appContainer by lazy { AppContainer.getInstance(this) }

    /**
     * Binds one video page's player and progress bar. The listener hides the spinner once the
     * video is prepared, shows it again when playback stops, and passes errors to the supplied
     * callback.
     */
    private class ViewPagerVideoHolder(
        val view: View,
        private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit
    ) {
        /**
         * Both lookups are lazy, but init registers a listener on mPlayer right away, so the
         * player view is resolved as soon as the holder is built.
         */
        val mPlayer: VideoPlayerView by lazy { view.findViewById(R.id.vid_player) }
        val mVideoProgress: ProgressBar by lazy { view.findViewById(R.id.video_progress) }

        init {
            mPlayer.addMediaPlayerListener(object : MediaPlayerWrapper.MainThreadMediaPlayerListener {
                override fun onVideoPreparedMainThread() {
                    mVideoProgress.visibility = View.INVISIBLE
                }

                override fun onVideoCompletionMainThread() {
                    // do nothing
                }

                override fun onBufferingUpdateMainThread(percent: Int) {
                    // do nothing
                }

                override fun onErrorMainThread(
                    what: Int,
                    extra: Int,
                    videoUrl: String,
                    mediaPlayerState: MediaPlayerWrapper.State
                ) {
                    onVideoError.invoke(what, extra, videoUrl, mediaPlayerState)
                }

                override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
                    // do nothing
                }

                override fun onVideoStoppedMainThread() {
                    mVideoProgress.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Each page is a plain View, and instantiateItem returns that same view as the page key, so
     * isViewFromObject compares the two directly.
     */
    private class ViewPagerAdapter(
        private val urlList: List<ProductViewPagerItem>,
        private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit,
        private val getItemResourceSize: (height: Int, width: Int) -> Unit,
        activity: AppCompatActivity,
        videoPlayerManager: VideoPlayerManager<MetaData>
    ) : PagerAdapter() {

        // Held weakly so the adapter does not keep the activity and player manager alive
        private val activityRef = WeakReference(activity)
        private val videoPlayerManagerRef = WeakReference(videoPlayerManager)
        /**
         * Holds -1 until a video page has been started, then the index of the video page that
         * was last started.
         */
        private var videoPlayingPosition = -1
        private val videoHolders = mutableMapOf<Int, ViewPagerVideoHolder>()
        private val pageViews = mutableMapOf<Int, View>()

        fun getPageView(position: Int): View? = pageViews[position]

        fun playVideoAt(position: Int) {
            val viewPagerVideoHolder = videoHolders[position] ?: return
            if (videoPlayingPosition != -1) {
                videoPlayerManagerRef.get()?.stopAnyPlayback()
            }
            videoPlayerManagerRef.get()?.playNewVideo(
                currentItemMetaData = CurrentItemMetaData(position, viewPagerVideoHolder.view),
                player = viewPagerVideoHolder.mPlayer,
                videoUrl = urlList[position].url
            )
            videoPlayingPosition = position
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            if (position != videoPlayingPosition) {
                playVideoAt(position)
            }
        }

        override fun getCount(): Int {
            return urlList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // If the activity has already been collected, an empty view is returned and nothing is
            // added to the container.
            val activity = activityRef.get() ?: return View(container.context)

            val currentView: View
            if (urlList[position].isVideo) {
                val viewPagerVideoHolder: ViewPagerVideoHolder
                currentView = LayoutInflater.from(activity).inflate(R.layout.recycler_horizontal_video, container, false)
                container.addView(currentView)

                viewPagerVideoHolder = ViewPagerVideoHolder(currentView, onVideoError)

                // The holder is kept so the video starts only once its page becomes the primary,
                // visible page.
                videoHolders[position] = viewPagerVideoHolder
                // The announcement uses a 1-based index. For example, position 0 of 4 items gives
                // 1 and 4, followed by the localized media type.
                val accessibilityContent = activity.getString(R.string.text_accessibility_pdp_carousel_element_swipe, position + 1, urlList.size, activity.getString(R.string.text_acessibility_mime_type_video))
                currentView.tweakAccessibility(accessibilityContent)
            } else {
                // An image page is a TouchImageView that fills the page. Glide.with receives the
                // activity, so the bitmap request follows that activity's lifecycle while the gray
                // placeholder shows.
                val touchImageView = TouchImageView(activity)
                touchImageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (activity as FragmentActivity).let {
                    Glide.with(it)
                        .asBitmap()
                        .load(urlList[position].url)
                        .placeholder(R.drawable.round_gray_background)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Every finished bitmap load reports its height and then its
                                // width, so the view model receives one size per loaded image, in
                                // load order.
                                getItemResourceSize.invoke(resource.height, resource.width)
                                touchImageView.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
                container.addView(touchImageView)
                val accessibilityContent = activity.getString(R.string.text_accessibility_pdp_carousel_element_swipe, position + 1, urlList.size, activity.getString(R.string.text_acessibility_mime_type_image))
                touchImageView.tweakAccessibility(accessibilityContent)
                currentView = touchImageView
            }
            pageViews[position] = currentView
            return currentView
        }

        /**
         * The page view stays out of key focus but can take focus in touch mode, which lets
         * accessibility focus land on it with its position description.
         */
        private fun View.tweakAccessibility(description: String) {
            this.apply {
                isFocusable = false
                isFocusableInTouchMode = true
                contentDescription = description
            }
        }

        /**
         * For the video page that is playing, stopAnyPlayback halts its playback.
         * The returned view is then removed, because instantiateItem used the page view itself as
         * the key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (urlList[position].isVideo) {
                if (videoPlayingPosition == position) {
                    videoPlayerManagerRef.get()?.stopAnyPlayback()
                    videoPlayingPosition = -1
                }
                videoHolders.remove(position)
            }
            pageViews.remove(position)
            container.removeView(obj as View)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before setContentView adds content, so the theme and
        // window setup come first.
        setTheme()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)
        supportActionBar?.elevation = 0.0F
        supportActionBar?.hide()

        // A missing or wrongly typed array becomes empty, which leaves the pager with zero pages.
        // getInt gives 0 when the position is absent.
        val productImageList = intent.extras?.getSerializable(PRODUCT_IMAGE_ARRAY) as? Array<ProductViewPagerItem> ?: emptyArray()
        val currentPosition = intent.extras?.getInt(PRODUCT_IMAGE_POSITION) ?: 0

        crossButton = findViewById(R.id.close_fullscreen_img)
        viewPager = findViewById(R.id.image_viewpager)

        // Only the per-item video flags go to the view model, which the dot indicator later reads
        // to size itself.
        viewModel.setCarouselItems(productImageList.map { it.isVideo })
        // Video errors go to recordVideoPlayerException, and image sizes arrive as a (height,
        // width) pair.
        viewPagerAdapter = ViewPagerAdapter(productImageList.asList(), this::recordVideoPlayerException, { h, w -> viewModel.setImageResourceSize(h to w) }, this, videoPlayerManager)
        viewPager.adapter = viewPagerAdapter
        viewPager.contentDescription = getString(R.string.text_pdp_image_carousel)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This moves accessibility focus to the page view at that position and publishes the
                // page, which recomposes the dots.
                viewPagerAdapter.getPageView(position)?.performAccessibilityFocus()
                viewModel.setCarouselPosition(position)
            }
        })

        val analyticsService: AnalyticsService = appContainer.analyticsService
        productDetailAnalytics = ProductDetailEventsAnalyticsImpl(analyticsService)

        // Playback is stopped and reset before finishing, and the current page is returned with
        // RESULT_OK so the caller can restore its own carousel.
        crossButton.debounceClick {
            videoPlayerManager.stopAnyPlayback()
            videoPlayerManager.resetMediaPlayer()
            val returnIntent = Intent()
            returnIntent.putExtra(PRODUCT_IMAGE_VIEWPAGER_POSITION, viewPager.currentItem)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        crossButton.overrideAccessibilityActionAnnouncement(getString(R.string.text_pdp_go_back_product_details))
        val scrollImgsIndicator = findViewById<HorizontalScrollView>(R.id.scroll_imgs_indicator)
        val imgsIndicator = findViewById<LinearLayout>(R.id.linear_scroll_indicator)
        // The helper gets the item count and a callback that records a swipe event for analytics.
        scrollIndicatorHelper = ScrollIndicatorHelper(
            this,
            scrollImgsIndicator,
            viewPager,
            imgsIndicator,
            productImageList.size,
            { productDetailAnalytics.trackProductImageSwiped() }
        )
        // The helper learns whether the start page is past the first one, then jumps to that start
        // page.
        scrollIndicatorHelper.isInitialScroll = currentPosition != 0
        scrollIndicatorHelper.goToImg(currentPosition)

        // This runs after the helper is built and hides the scroll view that was handed to the
        // helper, leaving the Compose dots as the visible indicator.
        setFoundationImageScrollIndicator()

        // The listener is never removed, so every layout pass sends the pager's current height and
        // width to the view model again.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { viewModel.setViewPagerResourceSize(viewPager.height to viewPager.width) })

        // Collection runs only while the activity is at least STARTED and restarts when it
        // returns. collectLatest drops an unfinished update when a newer margin arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.marginOffset.collectLatest { margin ->
                    val container = findViewById<View>(R.id.foundation_carousel_dots_container)
                    val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
                    // The bottom margin is the emitted value minus 38dp in pixels. For example, a
                    // 200 px margin at a density where 38dp is 76 px gives 124 px.
                    layoutParams.setMargins(0, 0, 0, margin - 38.dpToPixels())
                    container.layoutParams = layoutParams
                }
            }
        }

        initFSPageManager(lifecycle, CarouselImageFSPage)
    }

    /**
     * The player state is formatted into a localized message and sent, together with the error
     * codes and URL, through the app container's client.
     */
    private fun recordVideoPlayerException(what: Int, extra: Int, videoUrl: String, mediaPlayerState: MediaPlayerWrapper.State) {
        val additionalInfo = getString(R.string.exception_video_Player, mediaPlayerState)
        appContainer.newRelicClient.recordVideoPlayerException(what, extra, videoUrl, additionalInfo)
    }

    override fun onResume() {
        super.onResume()
        // A video reset in onPause starts again on the visible page.
        viewPagerAdapter.playVideoAt(viewPager.currentItem)
        // Runs on every resume. A missing product id falls back to an empty value, and a missing
        // name falls back to the default product name string, before the screen is tracked and
        // announced.
        val productId: String = intent.extras?.getString(":product:") ?: ""
        productDetailAnalytics.trackProductZoomScreenDisplayed("Product", productId)
        val productName = intent.extras?.getString(PRODUCT_IMAGE_NAME)
            ?: getString(R.string.text_pdp_product_name_default)
        window.decorView.announceForAccessibility(getString(R.string.text_pdp_image_carousel_for_product_name, productName))
    }

    override fun onPause() {
        super.onPause()
        // Resetting on pause means a video never keeps playing while the screen is not in front.
        videoPlayerManager.resetMediaPlayer()
    }

    /**
     * Besides resetting the player, this detaches the page listener and the close click handler
     * from the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayerManager.resetMediaPlayer()
        viewPager.clearOnPageChangeListeners()
        crossButton.setOnClickListener(null)
    }

    /**
     * collectAsState recomposes the dots whenever the view model's position or item list changes.
     */
    private fun setFoundationImageScrollIndicator() {
        findViewById<HorizontalScrollView>(R.id.scroll_imgs_indicator).gone()
        val carouselDots = findViewById<ComposeView>(R.id.foundation_carousel_dots)
        carouselDots.setVelmedexThemedContent {
            val currentPosition by viewModel.carouselPosition.collectAsState()
            val size by viewModel.carouselItems.collectAsState()
            CarouselDotIndicator(currentPosition, size, true)
        }
    }
}
