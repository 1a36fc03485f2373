/*
 * Keeps one process-wide switch, true at start, that every caller reads and writes through the
 * companion property localScarcityBannerVisibility.
 */
package com.valvirex.velmedex.presentation.home.buy.bag

class ScarcityBanner {

    companion object {
        private var isLocalScarcityBannerEnabled = true
        var localScarcityBannerVisibility: Boolean
            get() = isLocalScarcityBannerEnabled
            set(value) {
                isLocalScarcityBannerEnabled = value
            }
    }
}
