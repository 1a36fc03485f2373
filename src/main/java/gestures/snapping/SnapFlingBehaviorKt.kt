package gestures.snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Dp.value is the plain number 400f, not converted to pixels, so this threshold is the same on
 * every screen density.
 */
private val minVelocity = 400.dp.value

/**
 * Animate a single snapping step.
 */
fun performStep(
    scope: AnimationScope<Float, AnimationVector1D>,
    scrollScope: ScrollScope,
    onAnimationStep: (Float) -> Unit,
    step: Float
) {
    val consumed = scrollScope.scrollBy(step)
    onAnimationStep(consumed)
    // Anything the scroll could not take is left over; for example, a step of 10 with 9.4 consumed
    // leaves 0.6.
    val remaining = step - consumed
    // Stop the animation when the scroll could not consume the step
    val abort = if (abs(remaining) > 0.5f) true else false
    if (abort) {
        scope.cancelAnimation()
    }
}

/**
 * Runs a decay animation on [animationState] and scrolls by its progress until [targetOffset] is reached.
 * Returns the offset still left to [targetOffset] together with the animation state.
 */
suspend fun flingDecay(
    scrollScope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decay: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
) = animateDecay(scrollScope, targetOffset, animationState, decay, onAnimationStep)

/**
 * Animate a snap to a specific [targetOffset] with a predefined animation spec [animationSpec]
 */
suspend fun flingWithTarget(
    scrollScope: ScrollScope,
    targetOffset: Float,
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
) = animateWithTarget(
    scrollScope,
    targetOffset,
    initialVelocity,
    animationState,
    animationSpec,
    onAnimationStep
)

/**
 * Runs [animation] from [initialTargetOffset] with [initialVelocity].
 */
suspend fun flingAnimation(
    scrollScope: ScrollScope,
    initialTargetOffset: Float,
    initialVelocity: Float,
    animation: SnapAnimation<Float, AnimationVector1D>,
    onAnimationStep: (Float) -> Unit
) = runAnimation(scrollScope, initialTargetOffset, initialVelocity, animation, onAnimationStep)

/**
 * Coerces the value so that it does not go past [target]. A zero target gives zero.
 */
fun calculateVelocity(velocity: Float, target: Float) = if (target == 0.0f) {
    // The value is clamped only on the side of target's sign. With target 100, 120 becomes 100
    // while -20 stays -20. With target -100, -130 becomes -100.
    0.0f
} else if (target > 0f) {
    velocity.coerceAtMost(target)
} else {
    velocity.coerceAtLeast(target)
}

fun getMinVelocity(): Float {
    return minVelocity
}

private suspend fun animateDecay(
    scrollScope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decay: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): SnapAnimationResult<Float, AnimationVector1D> {
    // The decay value is cumulative, so this holds the distance already scrolled and each frame
    // scrolls only the difference.
    var latestValue = 0.0f
    // This is true only while the state still has velocity, so motion that is already running is
    // continued instead of restarted.
    val sequentialAnimation = (animationState.velocity != 0f)
    animationState.animateDecay(decay, sequentialAnimation) {
        val value = this.value
        // Once the decay reaches the target by magnitude, it scrolls only up to the target and
        // then stops. For example, with target 300, value 320 and latestValue 250, the last step
        // is 50.
        if (abs(value) >= abs(targetOffset)) {
            val velocity = calculateVelocity(value, targetOffset)
            val delta = velocity - latestValue
            performStep(this, scrollScope, onAnimationStep, delta)
            cancelAnimation()
            latestValue = velocity
        } else {
            val delta = value - latestValue
            performStep(this, scrollScope, onAnimationStep, delta)
            latestValue = value
        }
    }
    // This is 0 when the target was reached. Otherwise it is the distance the decay fell short.
    return SnapAnimationResult(targetOffset - latestValue, animationState)
}

private suspend fun animateWithTarget(
    scrollScope: ScrollScope,
    targetOffset: Float,
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): SnapAnimationResult<Float, AnimationVector1D> {
    var latestValue = 0.0f
    // This is read before animateTo, which changes the state's velocity.
    val previousVelocity = animationState.velocity
    // Continue as a sequential animation while the state still has velocity
    val sequentialAnimation = (animationState.velocity != 0f)
    animationState.animateTo(
        targetValue = targetOffset,
        animationSpec = animationSpec,
        sequentialAnimation = sequentialAnimation
    ) {
        val value = this.value
        // The frame value is bounded by initialVelocity, not by targetOffset. Any change made by
        // this clamp stops the animation below.
        val velocity = calculateVelocity(value, initialVelocity)
        val delta = velocity - latestValue
        val consumed = scrollScope.scrollBy(delta)
        onAnimationStep(consumed)
        val remaining = delta - consumed
        // Stop when the scroll could not consume the delta or the value had to be coerced
        val abort = if (abs(remaining) > 0.5f || (velocity != this.value)) true else false
        if (abort) {
            cancelAnimation()
        }
        // Only the consumed distance is added, so the returned remainder still includes anything
        // the scroll refused.
        latestValue += consumed
    }
    // Coerce the remaining velocity towards the velocity the animation started with
    val calculatedVelocity: Float = calculateVelocity(animationState.velocity, previousVelocity)

    // copy leaves the animated state untouched and hands back one carrying the clamped velocity.
    return SnapAnimationResult(
        targetOffset - latestValue,
        animationState.copy(velocity = calculatedVelocity)
    )
}

private suspend fun runAnimation(
    scrollScope: ScrollScope,
    initialTargetOffset: Float,
    initialVelocity: Float,
    animation: SnapAnimation<Float, AnimationVector1D>,
    onAnimationStep: (Float) -> Unit
): SnapAnimationResult<Float, AnimationVector1D> {
    return animation.animate(
        scrollScope,
        initialTargetOffset,
        initialVelocity,
        onAnimationStep
    )
}
