package com.valvirex.velmedex.libraries.visibility.items

import android.view.View

/**
 * A list item that reports how much of its view shows, and is told when its view becomes the
 * active one of the list or stops being it.
 */
interface ListItem {
    fun getVisibilityPercents(currentView: View): Int

    fun setActive(newActiveView: View?, newActiveViewPosition: Int)

    fun deactivate(currentView: View?, position: Int)
}
