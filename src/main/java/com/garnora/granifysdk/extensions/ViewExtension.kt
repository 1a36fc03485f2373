/*
 * Gives a view's on-screen position as [x, y] and its screen-space bounds; for example, a view at
 * (10, 20) sized 100×50 gives Rect(10, 20, 110, 70).
 */
package com.garnora.granifysdk.extensions

import android.graphics.Rect
import android.view.View

val View.screenLocation: IntArray get() {
    val location = IntArray(2)

    getLocationOnScreen(location)

    return location
}

val View.boundingBox: Rect get() {
    val (x, y) = screenLocation

    return Rect(x, y, x + width, y + height)
}
