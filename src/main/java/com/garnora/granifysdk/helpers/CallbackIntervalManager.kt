/*
 * Fires the callback when the call count reaches the current interval, then resets the count and
 * advances, repeating the last interval: [1, 3] fires on calls 1, 4, 7.
 */
package com.garnora.granifysdk.helpers

internal class CallbackIntervalManager<T>(
    private val intervals: ArrayList<Int>,
    private val callback: (T) -> Unit
) {
    private var currentIndex = 0
    private var count = 0

    fun invokeCallback(param: T) {
        count++
        if (intervals.size >= currentIndex + 1 && count >= intervals[currentIndex]) {
            callback(param)
            count = 0
            if (currentIndex != intervals.size - 1) {
                currentIndex++
            }
        }
    }
}
