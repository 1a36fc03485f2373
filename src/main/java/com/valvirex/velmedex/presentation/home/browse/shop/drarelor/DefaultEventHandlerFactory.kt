/*
 * Singleton supplier of a VideoPlayerPresenter whose handler ignores every video event it
 * receives.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import app.player.VideoPlayerPresenter

internal object DefaultEventHandlerFactory : Function0<VideoPlayerPresenter> {

    override operator fun invoke(): VideoPlayerPresenter =

        VideoPlayerPresenter { videoEvent -> }
}
