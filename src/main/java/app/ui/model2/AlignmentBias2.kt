/*
 * Sealed set of three singleton alignments, each with a fixed bias of -1, 0 or 1.
 */
package app.ui.model2

sealed class AlignmentBias2 private constructor(val bias: Float){
    object Center : AlignmentBias2(0f)
    object Start : AlignmentBias2(-1f)
    object End : AlignmentBias2(1f)
}
