package app.transition

import coil.request.ImageResult

/**
 * Applies an image result to a [TransitionTarget].
 */
fun interface Transition {

    /**
     * Picks a Transition for each target and result pair.
     */
    fun interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            /**
             * DEFAULT hands results over instantly.
             */
            @JvmField
            val DEFAULT: Factory = InstantTransition.InstantFactory()
        }
    }

    /**
     * Hands the result to the target.
     */
    fun transition()
}
