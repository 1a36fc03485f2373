package com.garnora.granifysdk.campaigns.inline

/**
 * Size and label that an inline campaign reports when its web view finishes loading.
 */
class InlineConfiguration(
    var aspectRatio: Float? = null,
    var staticHeight: Int? = null,
    var inlineViewLabelString: String? = null
) {
    // densityDpi of a baseline (mdpi) screen, where one dp is one pixel
    val DENSITY_DPI_SCALING_FACTOR = 160f
}
