/*
 * Sealed, so an exhaustive when covers its single fade-out subtype without else.
 */
package app.layout.model

sealed class OutTransitionModel {
    data class FadeOutTransition(val duration: Int) : OutTransitionModel()
}
