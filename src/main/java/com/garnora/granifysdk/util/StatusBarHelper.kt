package com.garnora.granifysdk.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Height of the system status bar, read from the platform's status_bar_height dimension; 0 when
 * the platform has none.
 */
internal object StatusBarHelper {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarOffsetHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getStatusBarOffsetHeightInDp(context: Context): Float =
        getStatusBarOffsetHeight(context) / context.resources.displayMetrics.density
}
