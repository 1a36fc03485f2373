/*
 * Builds the trackPageView safe-area log message and calls the margin callback while doing so. If
 * there is no callback, all four margins print as null.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.SliderMargins

internal class SDKTrackPageViewSafeAreaLog(private val safeAreaCallback: (() -> SliderMargins)?, private val sdk: SDK): Function0<String> {
    override fun invoke(): String {
        val safeArea = safeAreaCallback?.invoke()
        return "trackPageView: Got safeArea: top: ${safeArea?.top} bottom: ${safeArea?.bottom} left: ${safeArea?.left} right: ${safeArea?.right}"
    }
}
