/*
 * Sealed set of transitions, with one nested variant based on duration.
 */
package app.layout.model

sealed class TransitionModel {

    class DurationTransition (
        val duration: Int
    ): TransitionModel()

}
