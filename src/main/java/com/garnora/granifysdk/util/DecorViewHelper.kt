package com.garnora.granifysdk.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.SizeF

/**
 * Size in pixels of the window's decor view, or null when the context belongs to no activity or
 * the view is not laid out yet.
 */
internal object DecorViewHelper {
    fun getDecorViewWidthHeight(context: Context): SizeF? {
        val decorView = findActivity(context)?.window?.decorView ?: return null
        if (decorView.width <= 0 || decorView.height <= 0) return null
        return SizeF(decorView.width.toFloat(), decorView.height.toFloat())
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
