/*
 * SingleVideoPlayerManager implements this: it stops the current player in stopAnyPlayback and
 * releases it in resetMediaPlayer.
 */
package com.valvirex.velmedex.libraries.videoplayer.manager

import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView

interface VideoPlayerManager<T : MetaData> {
    fun playNewVideo(currentItemMetaData: T?, player: VideoPlayerView, videoUrl: String)

    fun stopAnyPlayback()

    fun resetMediaPlayer()
}
