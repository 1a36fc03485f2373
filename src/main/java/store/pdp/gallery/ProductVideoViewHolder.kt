/*
 * Holds one gallery video row. It forwards long-presses with the row position and zoom list,
 * exposes its player through the root view's tag and shows or hides a progress indicator from
 * player callbacks. All wiring happens once in init, so bind-time code does not repeat it. Player
 * errors go to onVideoError unchanged.
 */
package store.pdp.gallery

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalVideoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

import app.ext.invisibleView
import app.ext.setDebouncedLongClickListener
import app.ext.showView

internal class ProductVideoViewHolder(
    private val binding: ItemInStoreProductHorizontalVideoBinding,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setDebouncedLongClickListener {
            onItemClick(bindingAdapterPosition, urlZoomList)
        }
        // Code that holds only the item view can reach its player through this tag.
        binding.root.tag = binding.videoPlayer

        binding.videoPlayer.addMediaPlayerListener(object : MediaPlayerWrapper.MainThreadMediaPlayerListener {
            // Size changes, completion and buffering updates are not acted on.
            override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
            }

            override fun onVideoCompletionMainThread() {
            }

            override fun onVideoPreparedMainThread() {
                // The progress indicator is hidden once the video is prepared and shown again when
                // playback stops.
                binding.progressVideo.invisibleView()
            }

            override fun onVideoStoppedMainThread() {
                binding.progressVideo.showView()
            }

            override fun onErrorMainThread(
                what: Int,
                extra: Int,
                videoUrl: String,
                state: MediaPlayerWrapper.State
            ) {
                onVideoError.invoke(what, extra, videoUrl, state)
            }

            override fun onBufferingUpdateMainThread(percent: Int) {
            }
        })
    }
}
