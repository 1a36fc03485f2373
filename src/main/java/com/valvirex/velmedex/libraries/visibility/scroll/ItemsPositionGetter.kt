package com.valvirex.velmedex.libraries.visibility.scroll

import android.view.View

/**
 * Gives a visibility calculator the list's laid-out child views and the adapter positions they show.
 */
interface ItemsPositionGetter {
    fun getChildAt(position: Int): View?

    fun indexOfChild(view: View): Int

    fun getChildCount(): Int

    fun getFirstVisiblePosition(): Int

    fun getLastVisiblePosition(): Int
}
