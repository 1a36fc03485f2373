/*
 * Singleton factory that returns a VideoPlayerPresenter wired to a handler that discards every
 * product detail event.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import playerevents.ProductDetailEvent
import app.player.VideoPlayerPresenter

object DefaultEventsProvider : () -> VideoPlayerPresenter {
    override fun invoke(): VideoPlayerPresenter {
        // Each invoke creates a new presenter, so callers do not share one instance.
        return VideoPlayerPresenter(::handleEvent)
    }

    private fun handleEvent(productDetailEvent: ProductDetailEvent) {
        // Events are ignored here.
    }
}
