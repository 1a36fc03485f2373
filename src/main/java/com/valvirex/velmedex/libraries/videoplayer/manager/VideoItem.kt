package com.valvirex.velmedex.libraries.videoplayer.manager

import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView

/**
 * A list item whose video a VideoPlayerManager plays and stops.
 */
interface VideoItem {
    fun playNewVideo(
        currentItemMetaData: MetaData?,
        player: VideoPlayerView,
        videoPlayerManager: VideoPlayerManager<MetaData>
    )

    fun stopPlayback(videoPlayerManager: VideoPlayerManager<*>)
}
