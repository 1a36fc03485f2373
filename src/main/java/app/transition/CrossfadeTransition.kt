/*
 * Crossfades from the target's current drawable to the result's drawable by handing both to the
 * target, wrapped in TransitionParams. The nested Factory decides for each result. Only a success
 * that was not served from the memory cache gets a crossfade; every other result falls back to the
 * default instant transition.
 */
package app.transition

import app.data.DataSource
import app.drawable.TransitionParams
import app.request.ErrorResult
import app.request.ImageResult
import app.request.SuccessResult

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    /** The duration of the transition in milliseconds. */
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {

    init {
        // Rejects zero or negative durations at construction. The Factory checks the same rule, so
        // any transition it builds already passes.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // This can be null when the target shows nothing yet.
        val startDrawable = target.drawable

        val endDrawable = result.drawable

        // The fifth argument is true for an error result, or for a success whose placeholder was
        // not cached. A success with a cached placeholder gives false.
        val params = TransitionParams(
            startDrawable,
            endDrawable,
            result.request.memoryCachePolicy,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize,
        )

        // Hand the drawable to the target according to the kind of result.
        when (result) {
            is SuccessResult -> target.onResourceReady(params)
            is ErrorResult -> target.onLoadFailed(params)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult) = when {
            result !is SuccessResult -> Transition.Factory.DEFAULT.create(target, result)
            // Memory-cache hits skip the crossfade and swap the drawable at once.
            result.dataSource === DataSource.MEMORY_CACHE -> Transition.Factory.DEFAULT.create(
                target,
                result
            )
            else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?) = this === other || other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize

        /**
         * With the defaults, 31 * 100 + false.hashCode() (1237) gives 4337. Factories that are
         * equal give equal hashes.
         */
        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
