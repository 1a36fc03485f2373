/*
 * Converts a Kotlin ClosedRange into an android.util.Range with the same inclusive bounds.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.pool

import android.annotation.SuppressLint
import android.util.Range

fun <T : Comparable<T>> ClosedRange<T>.toRange(): Range<T> {
    return Range(start, endInclusive)
}
