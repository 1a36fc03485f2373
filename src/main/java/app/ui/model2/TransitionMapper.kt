/*
 * Converts a layout transition model into UI transition timings, and the when covers only the
 * duration-based case.
 */
package app.ui.model2

import app.layout.model.TransitionModel

fun TransitionModel.toTransitionUiModel(): TransitionUiModel {
        return when (this) {
            is TransitionModel.DurationTransition -> {
                // A duration of 400 gives 200 enter, 200 exit, 200 enter delay and 0 exit delay;
                // integer division drops the remainder, so 401 also gives 200.
                TransitionUiModel(
                    duration / 2,
                    duration / 2,
                    duration / 2,
                    0,
                    AnimationType.FadeInOutWithTween,
                    AnimationType.FadeInOutWithTween
                )
            }
        }
    }
