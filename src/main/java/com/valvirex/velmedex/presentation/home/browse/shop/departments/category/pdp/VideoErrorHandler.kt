/*
 * Video player error callback that passes the error codes, message and player state unchanged to
 * the activity, which records them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper.State

class VideoErrorHandler(private val activity: CarouselImageActivity) :
    (Int, Int, String, State) -> Unit {

    override fun invoke(what: Int, extra: Int, message: String, state: State) {
        recordException(what, extra, message, state)
    }

    /**
     * This method is public, so the same recording can be triggered directly without going through
     * invoke.
     */
    fun recordException(what: Int, extra: Int, message: String, state: State) {
        activity.recordVideoPlayerException(what, extra, message, state)
    }
}
