/*
 * Sets or clears the window's secure flag, which blocks or allows screenshots and screen
 * recording.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.view.Window
import android.view.WindowManager

fun Window.disableScreenCapture(){
    this.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE)
}

fun Window.enableScreenCapture(){
    this.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
