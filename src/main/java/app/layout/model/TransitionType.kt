/*
 * Three singleton transition kinds: fade, slide, or no transition at all.
 */
package app.layout.model

sealed interface TransitionType {
    object FadeTransition : TransitionType
    object SlideTransition : TransitionType
    object NoTransition : TransitionType
}
