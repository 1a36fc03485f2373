/*
 * Supplies pages for a ViewPager carousel of featured items, where each page shows either a remote
 * image with hotspot overlays or a looping video. Assigning items calls notifyDataSetChanged, and
 * ViewPager then calls instantiateItem and destroyItem, which add and remove the page View and use
 * it as the page key. Each video page builds its own ExoPlayer. It starts muted, with mute and
 * play/pause toggles and a thumbnail that hides once playback is ready. The player is released
 * when the page root detaches from the window.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPlayerViewBinding
import com.valvirex.velmedex.databinding.ItemFullWidthCarouselImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.addHotspotRemoteImage
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import kotlin.properties.Delegates

class FullWidthCarouselAdapter : PagerAdapter() {

    /**
     * Every assignment notifies, even with an equal list, so change pages by assigning a new list,
     * not by mutating the old one.
     */
    var items: List<FeaturedItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page root itself as the key, so a plain identity match is
        // enough.
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = when (item) {
            is FeaturedItem.RemoteImageItem -> {
                // Inflated without a parent; the page is attached to the container below.
                val binding = ItemFullWidthCarouselImageBinding.inflate(container.inflater)

                binding.imageFullWidth.loadImageNoCropFromUrlWithShimmering(item.imageUrl, binding.shimmerImg)
                item.hotspots.forEach {
                    binding.imageLayout.addHotspotRemoteImage(it, item)
                }
                binding.root
            }
            is FeaturedItem.RemoteVideoItem -> {
                val binding = ItemFeaturedVideoPlayerViewBinding.inflate(container.inflater)

                setupVideoPlayer(binding, item)
                binding.root
            }
            else -> {
                // Only the image and video subtypes have layouts; any other FeaturedItem makes
                // page creation throw.
                throw IllegalArgumentException("Unsupported item type: ${item::class.simpleName}")
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, element: Any) {
        // element is the root View returned by instantiateItem, so the cast holds. Removing it
        // detaches the page, which releases any video player.
        container.removeView(element as View)
    }

    private fun setupVideoPlayer(binding: ItemFeaturedVideoPlayerViewBinding, videoItem: FeaturedItem.RemoteVideoItem) {
        val context = binding.root.context
        // Each video page gets its own player, which is never shared or reused across pages.
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.volume = 0f
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL

        binding.playerView.player = exoPlayer
        binding.customControlsContainer.visibility = View.VISIBLE

        val mutedIcon = ContextCompat.getDrawable(context, R.drawable.at_mute_active_btn)
        val unmutedIcon = ContextCompat.getDrawable(context, R.drawable.at_unmute_active_btn)

        binding.audioView.background = mutedIcon
        binding.audioView.setOnClickListener {
            // The current volume is the mute state, switching between exactly 0 and 1, so the icon
            // always matches what is heard.
            if (exoPlayer.volume == 0f) {
                exoPlayer.volume = 1f
                binding.audioView.background = unmutedIcon
            } else {
                exoPlayer.volume = 0f
                binding.audioView.background = mutedIcon
            }
        }

        // With a null videoUrl no media is set, the player never reaches READY, and the thumbnail
        // stays visible.
        videoItem.videoUrl?.let { videoUrl ->
            val mediaItem = MediaItem.fromUri(videoUrl)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }

        videoItem.image?.let { thumbnailUrl ->
            binding.thumbnailView.loadImageFromUrl(thumbnailUrl)
        }

        videoItem.svgOverlay?.url?.let {
            binding.svgOverlay.visible()
            binding.svgOverlay.loadImageFromUrl(it)
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Hides the thumbnail the first time the player becomes ready; nothing shows it
                // again.
                if (playbackState == Player.STATE_READY) {
                    binding.thumbnailView.gone()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Errors are only printed, so if playback fails before READY the thumbnail
                // remains.
                error.printStackTrace()
            }
        })

        binding.playPauseButton.setOnClickListener {
            // isPlaying is false while buffering, so a tap during buffering calls play() and shows
            // the pause icon.
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
                binding.playPauseButton.setImageResource(R.drawable.at_play_btn)
            } else {
                exoPlayer.play()
                binding.playPauseButton.setImageResource(R.drawable.at_pause_btn)
            }
        }

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (binding.playerView.player == null) {
                    v.removeOnAttachStateChangeListener(this)
                    setupVideoPlayer(binding, videoItem)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // A released player cannot be reused, so a reattached page root builds a new one.
                exoPlayer.release()
                binding.playerView.player = null
            }
        })
    }

}
