/*
 * Singleton that builds a new VideoPlayerPresenter on each invoke, wiring its event callback to a
 * handler that ignores every ProductDetailEvent.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.player.VideoPlayerPresenter
import playerevents.ProductDetailEvent

object VideoPlayerPresenterFactory : () -> VideoPlayerPresenter {
    override fun invoke(): VideoPlayerPresenter {
        return VideoPlayerPresenter { event -> ignoreEvent(event) }
    }

    private fun ignoreEvent(event: ProductDetailEvent) {}
}
