package com.raltetia.roktsdk

/**
 * Settings the partner app passes with an execute; colorMode picks the light or dark theme of the
 * placement, or follows the system when SYSTEM.
 */
data class RoktConfig(val colorMode: ColorMode? = null) {
    enum class ColorMode {
        LIGHT,
        DARK,
        SYSTEM,
    }
}
