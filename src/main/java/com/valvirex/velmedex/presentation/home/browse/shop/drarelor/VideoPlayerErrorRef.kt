/*
 * Four-argument callback that forwards two Ints, a String and a MediaPlayerWrapper.State, in that
 * order, to the fragment's recordVideoPlayerException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper

internal class VideoPlayerErrorRef(private val receiver: InStoreProductDetailFragment) :
    (Int, Int, String, MediaPlayerWrapper.State) -> Unit {

    override operator fun invoke(
        p1: Int,
        p2: Int,
        p3: String,
        p4: MediaPlayerWrapper.State
    ) = receiver.recordVideoPlayerException(p1, p2, p3, p4)
}
