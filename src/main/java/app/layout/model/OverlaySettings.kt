/*
 * Carries one flag saying whether the backdrop is allowed to close.
 */
package app.layout.model

data class OverlaySettings(
    val allowBackdropToClose: Boolean
)
