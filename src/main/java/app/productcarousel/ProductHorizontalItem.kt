/*
 * Describes one media page of a horizontal product carousel and builds its view holder. create
 * inflates the layout and stores the holder's VideoPlayerView in the root view's tag. It also
 * links player events to the progress bar and an error callback. As a VisibilityItem, it reports
 * how much of a view is on screen. When a view becomes active and the item is a video, it reads
 * the tag back and asks the PlayerCommands manager to load url into that player.
 */
package app.productcarousel

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ext.setMarginsDp
import app.player.PlayerCommands
import app.visibility.VisibilityItem
import com.valvirex.velmedex.databinding.RecyclerHorizontalVideoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import playerevents.ItemAttachmentEvent
import playerevents.ProductDetailEvent

data class ProductHorizontalItem(
    val url: String,
    private val videoPlayerManager: PlayerCommands<ProductDetailEvent>? = null,
    val isVideo: Boolean = false
) : VisibilityItem {

    /**
     * A single Rect is reused across visibility checks, and getLocalVisibleRect fills it on each
     * call.
     */
    private val visibleRect by lazy { Rect() }

    private val isLeftVisible: Boolean
        get() = visibleRect.left > 0

    /**
     * True when the visible right edge is from 1 up to one less than the given size, which means
     * the view's right side is cut off.
     */
    private fun isRightPartiallyVisible(height: Int) = visibleRect.right in 1..<height

    /**
     * Integer percentage. With width 400, left 100 gives (400 - 100) * 100 / 400 = 75, and right
     * 100 gives 25. Anything else counts as fully visible.
     */
    override fun computeVisiblePercent(currentView: View): Int {
        currentView.getLocalVisibleRect(visibleRect)
        val width = currentView.width
        // The left check comes first, so a view clipped on both sides is measured from its left
        // edge only.
        return when {
            isLeftVisible -> (width - visibleRect.left) * 100 / width
            isRightPartiallyVisible(width) -> visibleRect.right * 100 / width
            else -> 100
        }
    }

    override fun onActiveViewChanged(newActiveView: View?, newActiveViewPosition: Int) {
        if (isVideo) {
            // A null active view or a missing manager ends the call without playing. The cast
            // relies on create having put the VideoPlayerView into the root's tag.
            newActiveView?.let {
                playVideo(
                    player = it.tag as VideoPlayerView,
                    videoPlayerManager = videoPlayerManager ?: return,
                    currentItemMetaData = ItemAttachmentEvent(newActiveViewPosition, it)
                )
            }
        }
    }

    fun playVideo(
        currentItemMetaData: ProductDetailEvent?,
        player: VideoPlayerView,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>,
    ) {
        videoPlayerManager.loadDataSource(currentItemMetaData, player, url)
    }


    companion object {
        fun create(
            parent: ViewGroup,
            lp: LinearLayout.LayoutParams,
            urlZoomList: List<ProductViewPagerItem>,
            onItemClick: (adapterPosition: Int, urlZoomList: List<ProductViewPagerItem>) -> Unit,
            onVideoError: (what: Int, extra: Int, url: String, playerState: MediaPlayerWrapper.State) -> Unit
        ): ProductViewHolder {
            val binding = RecyclerHorizontalVideoBinding.inflate(LayoutInflater.from(parent.context))
            binding.root.apply {
                layoutParams = lp
                // Margins are zeroed after lp is applied.
                setMarginsDp(0, 0, 0, 0)
            }
            val holder = ProductViewHolder(binding.root, urlZoomList, onItemClick)
            // onActiveViewChanged reads this tag back as the player, so it must be the holder's
            // VideoPlayerView.
            binding.root.tag = holder.videoPlayer

            holder.videoPlayer.addMediaPlayerListener(object : MediaPlayerWrapper.MainThreadMediaPlayerListener {
                // The progress bar hides once a video is prepared and shows again when playback
                // stops.
                override fun onVideoPreparedMainThread() {
                    holder.progressBar.visibility = View.INVISIBLE
                }

                override fun onVideoStoppedMainThread() {
                    holder.progressBar.visibility = View.VISIBLE
                }

                override fun onVideoCompletionMainThread() {}

                override fun onErrorMainThread(
                    what: Int,
                    extra: Int,
                    url: String,
                    state: MediaPlayerWrapper.State
                ) {
                    // Player errors go to the caller's onVideoError along with the failing url and
                    // the player state.
                    onVideoError.invoke(what, extra, url, state)
                }

                override fun onVideoSizeChangedMainThread(width: Int, height: Int) {}

                override fun onBufferingUpdateMainThread(percent: Int) {}

            })
            return holder
        }
    }
}
