package app.transition

import coil.request.ImageResult

/**
 * Applies an image result to a [Target2].
 */
fun interface Transition2 {

    /**
     * Picks a Transition2 for each target and result pair.
     */
    fun interface Factory {

        fun create(target: Target2, result: ImageResult): Transition2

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
