/*
 * Supplies a constant completion message naming trackProduct when invoked.
 */
package com.garnora.granifysdk

internal class SdkTrackProductCompleted(private val sdk: SDK) : () -> String {
    override fun invoke(): String {
        return "Completed: " + "trackProduct"
    }
}
