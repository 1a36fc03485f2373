/*
 * Holds a video player in a horizontal gallery row and links its playback events to the row's
 * progress view. Everything is set up once in the constructor. Taps send the adapter position and
 * the zoom list to the click callback, and the player is stored on the item view's tag. One
 * listener, kept for the holder's lifetime, hides the progress view when a video is prepared,
 * shows it again when playback stops, and passes player errors up.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalVideoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.visible

class InStoreProductDetailHorizontalVideoViewHolder(
    private val binding: ItemInStoreProductHorizontalVideoBinding,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (
        what: Int,
        extra: Int,
        videoUrl: String,
        state: MediaPlayerWrapper.State
    ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.debounceClick {
            onItemClick(bindingAdapterPosition, urlZoomList)
        }
        // The player is exposed through the item view's tag
        itemView.tag = binding.videoPlayer
        binding.videoPlayer.addMediaPlayerListener(object : MediaPlayerWrapper.MainThreadMediaPlayerListener {
            override fun onVideoPreparedMainThread() {
                binding.progressVideo.invisible()
            }

            override fun onVideoStoppedMainThread() {
                // After a stop the spinner stays visible until the next prepare event hides it
                // again.
                binding.progressVideo.visible()
            }

            override fun onVideoCompletionMainThread() {

            }

            override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
            }

            override fun onErrorMainThread(
                what: Int,
                extra: Int,
                videoUrl: String,
                state: MediaPlayerWrapper.State
            ) {
                // The error details, URL and player state are passed on unchanged, and the
                // progress view keeps whatever visibility it had.
                onVideoError(what, extra, videoUrl, state)
            }

            override fun onBufferingUpdateMainThread(percent: Int) {
            }
        })
    }
}
