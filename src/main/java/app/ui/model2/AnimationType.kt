/*
 * Lists the animation kinds, with FadeInOutWithTween as its single constant.
 */
package app.ui.model2

enum class AnimationType {
    FadeInOutWithTween
}
