/*
 * Abstraction for flipping a view 180 degrees and turning it back.
 */
package com.valvirex.common.ui.animation

import android.view.View

interface RotateView {
    fun rotate180(view: View)

    fun rotateBack(view: View)
}
