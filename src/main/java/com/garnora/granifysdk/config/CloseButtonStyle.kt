/*
 * Enumerates close-button styles, each carrying the lowercase string identifier it maps to.
 */
package com.garnora.granifysdk.config

enum class CloseButtonStyle (val identifier: String) {
    DEFAULT("default"),
    PLAIN("plain"),
    OUTLINE("outline")
}
