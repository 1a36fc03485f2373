/*
 * Returns a view's top-left screen position as a Point, x first, then y.
 */
package app.view2

import android.graphics.Point
import android.view.View

fun View.getLocationOnScreenPoint(): Point {
    val array = IntArray(2)
    getLocationOnScreen(array)
    return Point(array[0], array[1])
}
