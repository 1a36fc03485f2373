/*
 * Holds enter and exit durations, delays and animation types for one transition.
 */
package app.ui.model2

data class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
    val exitDelay: Int,
    val enterAnimationType: AnimationType,
    val exitAnimationType: AnimationType
)
