/*
 * Connects one product media entry to a shared video player manager so that only the active video
 * item plays. createView builds a ComposeView, and its composed content hands back its
 * VideoPlayerView through the view's tag. setActive later reads that tag and asks the manager to
 * play this item's url, while deactivate asks the manager to stop playback. getVisibilityPercents
 * measures how much of the view is on screen. The tag has to be set by composition before
 * setActive can start anything.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.updateLayoutParams
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoItem
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.CurrentItemMetaData
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.libraries.visibility.items.ListItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video.VideoItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

private const val RIGHT_MARGIN = 10
private const val NO_MARGIN = 0
private const val NO_LEFT_POSITION = 0
private const val MIN_RIGHT_POSITION = 1
private const val HUNDRED_PERCENT = 100

/**
 * Equality depends only on url, videoPlayerManager and isVideo, because the lazily created
 * rectangle is a body property and is left out of equals and hashCode. If there is no manager, or
 * isVideo is false, the playback methods do nothing.
 */
data class ProductHorizontalItem(
    val url: String,
    private val videoPlayerManager: VideoPlayerManager<MetaData>? = null,
    val isVideo: Boolean = false
) : VideoItem, ListItem {


    /**
     * Media helper implementation
     */

    override fun deactivate(currentView: View?, position: Int) {
        // Stops all playback on the manager, not just this item's, so the view and position
        // arguments play no part in the result.
        if (isVideo && videoPlayerManager != null) {
            currentView.run {
                stopPlayback(videoPlayerManager)
            }
        }
    }

    companion object {
        /**
         * Create a view for a Video from the provided parameters
         *
         * @param parent the parent ViewGroup for the view
         * @param lp LayoutParams for the view
         * @param urlZoomList the items shown by the view
         * @param onItemClick what happens on click
         * @param onVideoError what happens on error
         *
         * @return a new VideoViewHolder
         */
        fun createView(
            parent: ViewGroup,
            lp: LinearLayout.LayoutParams,
            urlZoomList: List<ProductViewPagerItem>,
            onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
            onVideoError: (Int, Int, String?, MediaPlayerWrapper.State) -> Unit
        ): VideoViewHolder {
            val context = parent.context
            // Declared before assignment so the content lambda below can capture the view it
            // belongs to; that lambda runs only when composition happens, after the assignment.
            var view: ComposeView? = null
            view = ComposeView(context).apply {
                layoutParams = lp
                // Casts the params just assigned from lp to MarginLayoutParams, which
                // LinearLayout.LayoutParams is, and sets all four margins to zero in place.
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        NO_MARGIN,
                        NO_MARGIN,
                        NO_MARGIN,
                        NO_MARGIN
                    )
                }
                setContent {
                    // Keeps the player on the view's tag so setActive can find it
                    val onVideoPlayer: (VideoPlayerView) -> Unit = remember(view) {
                        {
                            // The tag is the only link from the composed content to setActive;
                            // until this runs, the tag stays null and setActive skips playback.
                            view?.tag = it
                        }
                    }
                    // Always composed with position 0, whatever the item's real place in the list.
                    VideoItem(
                        index = 0,
                        urlZoomList = urlZoomList,
                        onItemClick = onItemClick,
                        onVideoError = onVideoError,
                        onViewCreated = onVideoPlayer
                    )
                }
            }
            // The holder gets the same list and click callback that were passed to the composable,
            // so taps on the outer view report that same list.
            return VideoViewHolder(view, urlZoomList, onItemClick)
        }
    }


    override fun setActive(newActiveView: View?, newActiveViewPosition: Int) {
        // A null tag means the composable has not yet supplied its player, so activation does
        // nothing; a non-null tag is cast to VideoPlayerView, and the cast throws if it holds
        // anything else.
        if (isVideo && newActiveView?.tag != null) {
            (newActiveView.tag as VideoPlayerView).run {
                if (videoPlayerManager != null) {
                    playNewVideo(
                        currentItemMetaData = CurrentItemMetaData(newActiveViewPosition, newActiveView),
                        player = this,
                        videoPlayerManager = videoPlayerManager
                    )
                }
            }
        }
    }

    override fun playNewVideo(
        currentItemMetaData: MetaData?,
        player: VideoPlayerView,
        videoPlayerManager: VideoPlayerManager<MetaData>
    ) {
        // Passes this item's url, along with the position and view wrapped in the metadata, so the
        // manager plays the media for the entry that became active.
        videoPlayerManager.playNewVideo(currentItemMetaData, player, url)
    }

    override fun stopPlayback(videoPlayerManager: VideoPlayerManager<*>) {
        videoPlayerManager.stopAnyPlayback()
    }

    override fun getVisibilityPercents(currentView: View): Int {
        var percents: Int = HUNDRED_PERCENT
        // Fills the shared rectangle with the visible part of the view in its own coordinates; the
        // two helper checks below read that rectangle, so they must run after this call.
        currentView.getLocalVisibleRect(mCurrentViewRect)
        val width = currentView.width

        // For example, with width 200, a visible left of 50 gives (200 - 50) * 100 / 200 = 75;
        // failing that, a right of 150 lies in 1 until 200 and gives 150 * 100 / 200 = 75. The
        // left check wins when both hold, and a right of 0 or of at least 200 leaves 100.
        if (viewIsPartiallyHiddenLeft()) {
            // view is partially hidden behind the left edge
            percents = (width - mCurrentViewRect.left) * HUNDRED_PERCENT / width
        } else if (viewIsPartiallyHiddenRight(width)) {
            // view is partially hidden behind the right edge
            percents = mCurrentViewRect.right * HUNDRED_PERCENT / width
        }
        // Integer division truncates, so 199 of 200 gives 99.
        return percents
    }

    /**
     * Created on first use and reused by every measurement on this item; its contents are
     * meaningful only right after getLocalVisibleRect fills them.
     */
    private val mCurrentViewRect: Rect by lazy { Rect() }

    /**
     * True only for right edges from 1 through height minus one, since until excludes height.
     */
    private fun viewIsPartiallyHiddenRight(height: Int) : Boolean =
        mCurrentViewRect.right in MIN_RIGHT_POSITION until height

    /**
     * Any positive left offset counts as partially hidden on the left.
     */
    private fun viewIsPartiallyHiddenLeft(): Boolean = mCurrentViewRect.left > NO_LEFT_POSITION
}
