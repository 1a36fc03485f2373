/*
 * Swaps a result straight into its target with no animation. InstantFactory builds one per target
 * and result pair, and Transition uses it as the default factory.
 */
package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** Hands the result's drawable straight to the target. */
class InstantTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition {

    override fun transition() {
        when (result) {
            is SuccessResult -> target.onResourceReady(result.drawable)
            is ErrorResult -> target.onLoadFailed(result.drawable)
        }
    }

    class InstantFactory : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult) =
            InstantTransition(target, result)

        /**
         * InstantFactory holds no state, so any two instances compare equal and share the
         * class-based hash.
         */
        override fun equals(other: Any?) = other is InstantFactory

        override fun hashCode() = InstantFactory::class.java.hashCode()
    }
}
