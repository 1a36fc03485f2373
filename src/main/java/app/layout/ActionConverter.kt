/*
 * Maps a network fade-in-out transition onto a duration-only transition model, keeping only the
 * duration from its settings.
 */
package app.layout

import app.layout.model.TransitionModel
import network.model.Transition2 as Transition

object ActionConverter {

    fun Transition.convertAction(): TransitionModel {
        return when (this) {
            is Transition.FadeInOut -> {
                TransitionModel.DurationTransition(settings.duration)
            }
        }
    }
}
