/*
 * Resolves a theme attribute to a pixel size and reports the full screen height. The context is
 * held weakly so this helper does not keep it alive.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import java.lang.ref.WeakReference

class BannerUIMapperHelper (context: Context) {

    private val contextRef = WeakReference(context)
    /**
     * If the context is gone, nothing is resolved and the TypedValue keeps its default data.
     */
    fun getDimensionPixelSize(attribute: Int): Int {
        val value = TypedValue()
        contextRef.get()?.theme?.resolveAttribute(attribute, value, true)
        return TypedValue.complexToDimensionPixelSize(
            value.data, contextRef.get()?.resources?.displayMetrics
        )
    }

    /**
     * Reads system resources instead of the context, so it does not depend on the weakly held
     * context.
     */
    fun getDisplayHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
