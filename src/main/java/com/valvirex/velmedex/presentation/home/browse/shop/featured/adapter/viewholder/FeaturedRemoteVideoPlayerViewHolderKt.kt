/*
 * Holds private constants for remote video playback: an item size, autoplay, autoloop and automute
 * parameter names, and their on/off values.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPlayerViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl

private const val ITEM_SIZE = 4
private const val PARAM_AUTO_LOOP = "autoLoop"
private const val PARAM_AUTO_MUTE = "autoMute"
private const val PARAM_AUTO_PLAY = "autoPlay"
private const val AUTO_MUTE_ON = 0.0f
private const val AUTO_MUTE_OFF = 1.0f
private const val AUTO_PLAY_ON = true
private const val AUTO_PLAY_OFF = false

/**
 * Plays a remote video with ExoPlayer inside a feed or carousel row. The video URL's autoPlay,
 * autoLoop and autoMute query parameters set how it starts; without them it plays muted and loops.
 * A playback error hands its error code to onVideoClicked, the row's error callback.
 */
class FeaturedRemoteVideoPlayerViewHolder(
    private val binding: ItemFeaturedVideoPlayerViewBinding,
    private val onVideoClicked: (Int) -> Unit,
    private val onPlayerLinkClicked: (String) -> Unit,
    private val onDetailsClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var exoPlayer: ExoPlayer? = null

    fun bind(
        feature: FeaturedItem.RemoteVideoItem,
        index: Int,
        recyclerView: RecyclerView,
        itemCount: Int = 1
    ) {
        val context = binding.root.context
        releasePlayer()
        binding.legalContainer.gone()
        binding.thumbnailView.visible()
        feature.image?.let { binding.thumbnailView.loadImageFromUrl(it) }

        val videoUrl = feature.videoUrl ?: return
        val uri = Uri.parse(videoUrl)
        val autoPlay = uri.getQueryParameter(PARAM_AUTO_PLAY)?.toBooleanStrictOrNull() ?: AUTO_PLAY_ON
        val autoLoop = uri.getQueryParameter(PARAM_AUTO_LOOP)?.toBooleanStrictOrNull() ?: true
        val autoMute = uri.getQueryParameter(PARAM_AUTO_MUTE)?.toBooleanStrictOrNull() ?: true

        val player = ExoPlayer.Builder(context).build()
        exoPlayer = player
        player.volume = if (autoMute) AUTO_MUTE_ON else AUTO_MUTE_OFF
        player.repeatMode = if (autoLoop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        binding.playerView.player = player
        binding.customControlsContainer.visible()
        binding.videoLoader.visible()

        val mutedIcon = ContextCompat.getDrawable(context, R.drawable.at_mute_active_btn)
        val unmutedIcon = ContextCompat.getDrawable(context, R.drawable.at_unmute_active_btn)
        binding.audioView.background = if (player.volume == AUTO_MUTE_ON) mutedIcon else unmutedIcon
        binding.audioView.setOnClickListener {
            if (player.volume == AUTO_MUTE_ON) {
                player.volume = AUTO_MUTE_OFF
                binding.audioView.background = unmutedIcon
            } else {
                player.volume = AUTO_MUTE_ON
                binding.audioView.background = mutedIcon
            }
        }
        binding.playPauseButton.setImageResource(if (autoPlay) R.drawable.at_pause_btn else R.drawable.at_play_btn)
        binding.playPauseButton.setOnClickListener {
            if (player.isPlaying) pausePlayer() else startPlayer()
        }

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    binding.videoLoader.gone()
                    binding.thumbnailView.gone()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                binding.videoLoader.gone()
                onVideoClicked.invoke(error.errorCode)
            }
        })
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        player.prepare()
        player.playWhenReady = if (autoPlay) AUTO_PLAY_ON else AUTO_PLAY_OFF
    }

    fun startPlayer() {
        exoPlayer?.play()
        binding.playPauseButton.setImageResource(R.drawable.at_pause_btn)
    }

    fun pausePlayer() {
        exoPlayer?.pause()
        binding.playPauseButton.setImageResource(R.drawable.at_play_btn)
    }

    fun releasePlayer() {
        binding.playerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    companion object {
        fun from(
            binding: ItemFeaturedVideoPlayerViewBinding,
            onVideoClicked: (Int) -> Unit,
            onPlayerLinkClicked: (String) -> Unit,
            onDetailsClicked: (String) -> Unit
        ) = FeaturedRemoteVideoPlayerViewHolder(binding, onVideoClicked, onPlayerLinkClicked, onDetailsClicked)
    }
}
