/*
 * Drives the looping pointer animation on a coach mark target view, with one strategy per gesture
 * behind a single animate(view) call. Each strategy builds two AnimatorSets with the same steps.
 * Each set's end listener resets scale and translation and then starts the other set. The strategy
 * starts the default set and hands both sets to frameLayoutWithHole. The click strategy fades in,
 * presses down to 85% scale and releases while fading out, then holds; the horizontal-left
 * strategy fades in, shrinks, then slides left by half the screen width while fading out.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Implementations start the animation themselves inside animate and return nothing to the caller.
 */
internal interface CoachMarkAnimatorStrategy {
    fun animate(view: View)
}

private const val ALPHA_FULL_VISIBLE = 1f
private const val ALPHA_TRANSPARENT = 0f
private const val DEFAULT_NO_DELAY = 0L
/**
 * Integer divisor, so halving an odd screen width rounds down.
 */
private const val DIVIDE_BY_HALF = 2
private const val FADE_IN_DURATION = 800L
private const val FADE_OUT_DURATION = 800L
private const val GO_LEFT_X_DURATION = 2000L
private const val PROPERTY_ALPHA = "alpha"
private const val PROPERTY_SCALE_X = "scaleX"
private const val PROPERTY_SCALE_Y = "scaleY"
private const val PROPERTY_TRANSLATION_X = "translationX"
/**
 * Scale at the bottom of the press: the view shrinks to 85% of its size.
 */
private const val SCALE_85 = 0.85f
private const val SCALE_DOWN_DURATION = 800L
private const val SCALE_FULL = 1f
private const val TRANSLATION_X_DURATION = 1000L
private const val TRANSLATION_ZERO = 0f

/**
 * Loops a press gesture. One cycle is an 800 ms fade-in, an 800 ms shrink, an 800 ms grow with
 * fade-out, then a 1000 ms hold, 3400 ms in all, plus any start delay on the default set. When
 * toolTip is null the default set starts without delay.
 */
internal class CoachMarkAnimatorClickStrategy(
    private val frameLayoutWithHole: FrameLayoutWithHole,
    private val toolTip: ToolTip? = null,
): CoachMarkAnimatorStrategy {

    override fun animate(view: View) {

        val animatorSetDefault = AnimatorSet()
        val animatorSetReverse = AnimatorSet()


        // Each set starts the other one when it ends, so the animation loops
        val reverseAnimationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // Restoring full scale and zero offset before starting the reverse set makes every
                // cycle begin from the unscaled, unshifted view, whatever the last animator left
                // behind.
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                animatorSetReverse.start()
            }
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        }
        // Mirrors the listener above but is attached to the reverse set, so the reverse set's end
        // restarts the default set and closes the loop.
        val defaultAnimationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                animatorSetDefault.start()
            }
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        }

        // With a single value, ObjectAnimator animates from the property's current value, which
        // the listeners have reset to zero, so nothing moves on screen for these 1000 ms.
        val translationXStartAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, TRANSLATION_ZERO)
        translationXStartAnimator.duration = TRANSLATION_X_DURATION // Translation to zero only acts as a pause before the next cycle

        val fadeInAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_TRANSPARENT, ALPHA_FULL_VISIBLE)
        fadeInAnimator.duration = FADE_IN_DURATION

        // The shrink runs X and Y together, from full size down to 0.85.
        val scaleDownXAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_FULL, SCALE_85)
        scaleDownXAnimator.duration = SCALE_DOWN_DURATION
        val scaleDownYAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_FULL, SCALE_85)
        scaleDownYAnimator.duration = SCALE_DOWN_DURATION

        // The grow-back reuses SCALE_DOWN_DURATION, so press and release both take 800 ms.
        val scaleUpXAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_85, SCALE_FULL)
        scaleUpXAnimator.duration = SCALE_DOWN_DURATION
        val scaleUpYAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_85, SCALE_FULL)
        scaleUpYAnimator.duration = SCALE_DOWN_DURATION

        val fadeOutAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_FULL_VISIBLE, ALPHA_TRANSPARENT)
        fadeOutAnimator.duration = FADE_OUT_DURATION

        val translationXEndAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, TRANSLATION_ZERO)
        translationXEndAnimator.duration = TRANSLATION_X_DURATION // Pause before the default set starts again

        // The reverse set gets its own animator instances with the same values and durations, so
        // both sets play an identical cycle.
        val fadeInReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_TRANSPARENT, ALPHA_FULL_VISIBLE)
        fadeInReverseAnimator.duration = FADE_IN_DURATION

        val scaleDownXReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_FULL, SCALE_85)
        scaleDownXReverseAnimator.duration = SCALE_DOWN_DURATION
        val scaleDownYReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_FULL, SCALE_85)
        scaleDownYReverseAnimator.duration = SCALE_DOWN_DURATION

        val scaleUpXReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_85, SCALE_FULL)
        scaleUpXReverseAnimator.duration = SCALE_DOWN_DURATION
        val scaleUpYReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_85, SCALE_FULL)
        scaleUpYReverseAnimator.duration = SCALE_DOWN_DURATION

        val fadeOutReverseAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_FULL_VISIBLE, ALPHA_TRANSPARENT)
        fadeOutReverseAnimator.duration = FADE_OUT_DURATION



        // Keeps the view hidden until the fade-in begins, which matters while the start delay is
        // running.
        view.alpha = ALPHA_TRANSPARENT
        animatorSetDefault.startDelay = DEFAULT_NO_DELAY
        // With a tooltip, the default set waits for the tooltip's enter animation, so a 300 ms
        // enter animation makes the first fade-in begin at 300 ms. The delay stays on the set, so
        // every later restart of the default set waits that long too, while the reverse set never
        // waits.
        toolTip?.let {
            animatorSetDefault.startDelay = it.enterAnimation.duration
        }

        animatorSetDefault.play(fadeInAnimator)
        // after(fadeInAnimator) chains the shrink to the end of the fade-in. Later steps anchor on
        // the Y animators, which end together with their X partners because the durations match.
        animatorSetDefault.play(scaleDownXAnimator).with(scaleDownYAnimator).after(fadeInAnimator)
        // Release: scale back to full while fading out, so the view is transparent again before
        // the hold.
        animatorSetDefault.play(scaleUpXAnimator).with(scaleUpYAnimator).with(fadeOutAnimator).after(scaleDownYAnimator)
        animatorSetDefault.play(translationXStartAnimator).after(scaleUpYAnimator)

        animatorSetReverse.play(fadeInReverseAnimator)
        animatorSetReverse.play(scaleDownXReverseAnimator).with(scaleDownYReverseAnimator).after(fadeInReverseAnimator)
        animatorSetReverse.play(scaleUpXReverseAnimator).with(scaleUpYReverseAnimator).with(fadeOutReverseAnimator).after(scaleDownYReverseAnimator)
        animatorSetReverse.play(translationXEndAnimator).after(scaleUpYReverseAnimator)

        // The default set's end starts the reverse set and the reverse set's end starts the
        // default set, so the two alternate with no end.
        animatorSetDefault.addListener(reverseAnimationListener)
        animatorSetReverse.addListener(defaultAnimationListener)

        animatorSetDefault.start()

        // Both sets are handed over after the default set has started; the reverse set is not yet
        // running at this point.
        frameLayoutWithHole.addAnimatorSet(animatorSetDefault)
        frameLayoutWithHole.addAnimatorSet(animatorSetReverse)
    }
}

/**
 * Loops a swipe-left hint: an 800 ms fade-in, an 800 ms shrink to 0.85, then 2000 ms of sliding
 * left by half of screenWidth while fading out. That is 3600 ms per cycle, with no start delay.
 */
internal class CoachMarkAnimatorHorizontalLeftStrategy(
    private val screenWidth: Int,
    private val frameLayoutWithHole: FrameLayoutWithHole,
): CoachMarkAnimatorStrategy {

    /**
     * Animation description
     * Fade in, then scale down, then move left by half the screen width while fading out.
     * Two sets with the same steps start each other when they end, so the animation loops.
     */
    override fun animate(view: View) {
        val animatorSetDefault = AnimatorSet()
        val animatorSetReverse = AnimatorSet()

        // The translationX reset matters here: the slide animators are given only a target, so
        // they start from the current offset. Without the reset, the next cycle would begin
        // already at the left end.
        val reverseAnimationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                animatorSetReverse.start()
            }
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        }
        val defaultAnimationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                animatorSetDefault.start()
            }
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        }

        // Halves with integer division, then negates to move left: screenWidth 1080 gives a target
        // of -540f, and 1081 gives the same.
        val goLeftXDistance = screenWidth / DIVIDE_BY_HALF
        val goLeftXDistanceUntilTransparent = -goLeftXDistance.toFloat()

        // Default set first, then the reverse set with the same steps

        val fadeInAnimatorT1 = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_TRANSPARENT, ALPHA_FULL_VISIBLE)
        fadeInAnimatorT1.duration = FADE_IN_DURATION

        val scaleDownXAnimatorT2 = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_FULL, SCALE_85)
        scaleDownXAnimatorT2.duration = SCALE_DOWN_DURATION
        val scaleDownYAnimatorT2 = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_FULL, SCALE_85)
        scaleDownYAnimatorT2.duration = SCALE_DOWN_DURATION

        val translateXYAnimatorT3 = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, goLeftXDistanceUntilTransparent)
        translateXYAnimatorT3.duration = GO_LEFT_X_DURATION
        // The fade-out shares GO_LEFT_X_DURATION with the slide, so the view becomes fully
        // transparent just as it reaches the left end.
        val translateXYFadeOutAnimatorT3 = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_FULL_VISIBLE, ALPHA_TRANSPARENT)
        translateXYFadeOutAnimatorT3.duration = GO_LEFT_X_DURATION

        val fadeInReverseAnimatorT1 = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_TRANSPARENT, ALPHA_FULL_VISIBLE)
        fadeInReverseAnimatorT1.duration = FADE_IN_DURATION

        val scaleDownXReverseAnimatorT2 = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_X, SCALE_FULL, SCALE_85)
        scaleDownXReverseAnimatorT2.duration = SCALE_DOWN_DURATION
        val scaleDownYReverseAnimatorT2 = ObjectAnimator.ofFloat(view, PROPERTY_SCALE_Y, SCALE_FULL, SCALE_85)
        scaleDownYReverseAnimatorT2.duration = SCALE_DOWN_DURATION

        val translateXYAnimatorReverseAnimatorT3 = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, goLeftXDistanceUntilTransparent)
        translateXYAnimatorReverseAnimatorT3.duration = GO_LEFT_X_DURATION
        val translateXYFadeOutAnimatorReverseAnimatorT3 = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_FULL_VISIBLE, ALPHA_TRANSPARENT)
        translateXYFadeOutAnimatorReverseAnimatorT3.duration = GO_LEFT_X_DURATION

        animatorSetDefault.play(fadeInAnimatorT1)
        animatorSetDefault.play(scaleDownXAnimatorT2).with(scaleDownYAnimatorT2).after(fadeInAnimatorT1)
        // The slide and the fade start together after the shrink ends, anchored on the Y scale
        // animator.
        animatorSetDefault.play(translateXYAnimatorT3).with(translateXYFadeOutAnimatorT3).after(scaleDownYAnimatorT2)

        animatorSetReverse.play(fadeInReverseAnimatorT1)
        animatorSetReverse.play(scaleDownXReverseAnimatorT2).with(scaleDownYReverseAnimatorT2).after(fadeInReverseAnimatorT1)
        animatorSetReverse.play(translateXYAnimatorReverseAnimatorT3).with(translateXYFadeOutAnimatorReverseAnimatorT3).after(scaleDownYReverseAnimatorT2)

        animatorSetDefault.addListener(reverseAnimationListener)
        animatorSetReverse.addListener(defaultAnimationListener)

        // Only the default set is started here; the reverse set first runs when the listener above
        // fires.
        animatorSetDefault.start()

        frameLayoutWithHole.addAnimatorSet(animatorSetDefault)
        frameLayoutWithHole.addAnimatorSet(animatorSetReverse)
    }
}
