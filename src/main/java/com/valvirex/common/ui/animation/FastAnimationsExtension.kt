/*
 * Fades a view out or in over 300 ms. startAction runs after alpha is reset to 0, and endAction
 * runs after the fade-out finishes.
 */
package com.valvirex.common.ui.animation

import android.view.View

fun View.fadeAnimToDisappear(endAction: (() -> Unit)? = null) {
    this.animate().alpha(0F).setDuration(300).withEndAction { endAction?.invoke() }
}

fun View.fadeAnimToAppear(startAction: (() -> Unit)? = null) {
    this.alpha = 0f
    startAction?.invoke()
    this.animate().alpha(1F).setDuration(300)
}
