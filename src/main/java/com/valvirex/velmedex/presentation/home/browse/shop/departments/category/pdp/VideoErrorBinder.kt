/*
 * Adapts the fragment's video error recording into a four-argument callback. The two integer
 * codes, the message and the player state pass unchanged to recordVideoPlayerException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper

internal class VideoErrorBinder(
    private val fragment: ProductDetailFragment
) : Function4<Int, Int, String, MediaPlayerWrapper.State, Unit> {
    override fun invoke(what: Int, extra: Int, message: String, state: MediaPlayerWrapper.State) {
        handleVideoPlayerException(what, extra, message, state)
    }

    /**
     * Holds no state, so each error report reaches the fragment as a separate call.
     */
    private fun handleVideoPlayerException(
        what: Int,
        extra: Int,
        message: String,
        state: MediaPlayerWrapper.State
    ) {
        fragment.recordVideoPlayerException(what, extra, message, state)
    }
}
