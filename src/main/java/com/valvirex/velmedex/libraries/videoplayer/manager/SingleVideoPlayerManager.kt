/*
 * playNewVideo either resumes the same player on the same url or switches. To switch it releases
 * the previous player through resetMediaPlayer, records the new view, tells the listener, then
 * sets the data source, prepares asynchronously and asks to start. A start requested during
 * preparation is held by the wrapper until onPrepared. stopAnyPlayback stops without releasing, so
 * the same player can be prepared again later.
 */
package com.valvirex.velmedex.libraries.videoplayer.manager

import android.util.Log
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import java.io.IOException

/**
 * Plays one video at a time: a new video stops and releases the player that played before.
 */
class SingleVideoPlayerManager(
    private val playerItemChangeListener: PlayerItemChangeListener
) : VideoPlayerManager<MetaData> {

    private var currentPlayer: VideoPlayerView? = null

    override fun playNewVideo(currentItemMetaData: MetaData?, player: VideoPlayerView, videoUrl: String) {
        // This checks both the same view instance and an equal url. In that case start resumes
        // from PAUSED or PLAYBACK_COMPLETED and does nothing while STARTED.
        if (currentPlayer === player && player.videoUrlDataSource == videoUrl) {
            player.start()
            return
        }
        resetMediaPlayer()
        currentPlayer = player
        // The listener hears of the new item before setDataSource, so it is told even when
        // setDataSource then throws.
        playerItemChangeListener.onPlayerItemChanged(currentItemMetaData)
        try {
            player.setDataSource(videoUrl)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            // On IOException currentPlayer stays set to the new view, so the next switch still
            // releases it.
            Log.e(TAG, "playNewVideo", e)
        }
    }

    override fun stopAnyPlayback() {
        // The player keeps its data source and stays current.
        currentPlayer?.stop()
    }

    override fun resetMediaPlayer() {
        currentPlayer?.let {
            it.reset()
            it.release()
            // Releasing ends the wrapper in END, and clearing the reference means the next
            // setDataSource builds a new one.
            it.clearPlayerInstance()
        }
        currentPlayer = null
    }

    private companion object {
        const val TAG = "SingleVideoPlayerManager"
    }
}
