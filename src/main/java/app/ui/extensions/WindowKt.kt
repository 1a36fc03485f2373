package app.ui.extensions

import android.view.Window
import android.view.WindowManager

/**
 * Prevent screenshots and screen recording of sensitive content
 */
fun Window.addSecureFlag() = setFlags(
    WindowManager.LayoutParams.FLAG_SECURE,
    WindowManager.LayoutParams.FLAG_SECURE
)

/**
 * Remove secure flag to allow screenshots and screen recording
 */
fun Window.clearSecureFlag() = clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
