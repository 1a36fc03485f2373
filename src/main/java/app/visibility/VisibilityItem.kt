package app.visibility

import android.view.View

/**
 * A list item that reports how much of its view shows, and hears when its view becomes the
 * active one of the list.
 */
interface VisibilityItem {
    fun computeVisiblePercent(currentView: View): Int

    fun onActiveViewChanged(newActiveView: View?, newActiveViewPosition: Int)
}
