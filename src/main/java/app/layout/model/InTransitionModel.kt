/*
 * Lists entry transitions; fade-in is the only variant and carries a duration.
 */
package app.layout.model

sealed class InTransitionModel {
    data class FadeInTransition(
        val duration: Int,
    ) : InTransitionModel()
}
