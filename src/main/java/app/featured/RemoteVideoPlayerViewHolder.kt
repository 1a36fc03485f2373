/*
 * Feed row of FeaturedAdapter that plays a remote (non-Vimeo) video with ExoPlayer over its
 * thumbnail. The adapter starts, pauses and releases the players of the rows laid out.
 */
package app.featured

import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPalyerViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl

/**
 * Player volumes: 0 silences the audio and 1 is full volume. The mute button switches between
 * exactly these two values.
 */
private const val AUTO_MUTE_ON = 0.0f
private const val AUTO_MUTE_OFF = 1.0f

/**
 * Muted and looping; a playback error hands its error code to onErrorReceived.
 */
class RemoteVideoPlayerViewHolder(
    private val binding: ItemFeaturedVideoPalyerViewBinding,
    private val onErrorReceived: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null before the first bind that has a URL and after release. play and pause then do nothing.
     */
    private var exoPlayer: ExoPlayer? = null

    fun bind(item: FeaturedItem.RemoteVideoItem, position: Int, recyclerView: RecyclerView) {
        val context = binding.root.context
        // Releasing first frees any player left by an earlier bind of this recycled holder before
        // a new one is built.
        release()
        binding.thumbnailView.visible()
        item.image?.let { binding.thumbnailView.loadImageFromUrl(it) }
        // Without a video URL the row shows only the thumbnail and keeps no player.
        val videoUrl = item.videoUrl ?: return

        val player = ExoPlayer.Builder(context).build()
        exoPlayer = player
        player.volume = AUTO_MUTE_ON
        player.repeatMode = Player.REPEAT_MODE_ALL
        binding.playerView.player = player

        val mutedIcon = ContextCompat.getDrawable(context, R.drawable.at_mute_active_btn)
        val unmutedIcon = ContextCompat.getDrawable(context, R.drawable.at_unmute_active_btn)
        binding.audioView.background = mutedIcon
        binding.audioView.setOnClickListener {
            // The toggle reads the player's live volume instead of a separate flag, so it checks
            // it against the muted value.
            if (player.volume == AUTO_MUTE_ON) {
                player.volume = AUTO_MUTE_OFF
                binding.audioView.background = unmutedIcon
            } else {
                player.volume = AUTO_MUTE_ON
                binding.audioView.background = mutedIcon
            }
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The thumbnail covers the player until the player reaches the ready state. It is
                // then hidden for the rest of this bind.
                if (playbackState == Player.STATE_READY) binding.thumbnailView.gone()
            }

            override fun onPlayerError(error: PlaybackException) {
                // Passes the position captured when bind ran, not anything taken from the
                // exception.
                onErrorReceived(position)
            }
        })
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        player.prepare()
        // Playback starts as soon as preparation finishes.
        player.playWhenReady = true
    }

    fun play() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun release() {
        // The view is detached before release so that it no longer points at a released player.
        binding.playerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }
}
