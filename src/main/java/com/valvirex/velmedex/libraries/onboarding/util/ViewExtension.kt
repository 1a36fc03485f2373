/*
 * Reads a view's absolute screen position into a Point, filled from getLocationOnScreen's
 * two-element array.
 */
package com.valvirex.velmedex.libraries.onboarding.util

import android.graphics.Point
import android.view.View

val View.locationOnScreen: Point
    get() = IntArray(2).also { location ->
        this.getLocationOnScreen(location)
    }.let {
        Point(it[0], it[1])
    }
