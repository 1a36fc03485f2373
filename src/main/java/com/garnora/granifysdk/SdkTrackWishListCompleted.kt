/*
 * Supplies a constant completion message naming trackWishList when invoked.
 */
package com.garnora.granifysdk

internal class SdkTrackWishListCompleted(private val sdk: SDK) : () -> String {
    override fun invoke(): String {
        return "Completed: " + "trackWishList"
    }
}
