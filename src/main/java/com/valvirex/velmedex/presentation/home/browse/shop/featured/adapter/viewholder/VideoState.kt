package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

/**
 * Three video states: START, PAUSE and RELEASE.
 */
enum class VideoState {
    START, PAUSE, RELEASE
}
