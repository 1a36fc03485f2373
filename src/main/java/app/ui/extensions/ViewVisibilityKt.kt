package app.ui.extensions

import android.view.View
import app.ext.hideView
import app.ext.showView

/**
 * Shows each [View] when `this` is true and hides it otherwise.
 */
fun Boolean.setViewsVisible(vararg views: View) {
    // Every view gets the same visibility. An empty vararg does nothing.
    views.forEach { view ->
        if (this) view.showView() else view.hideView()
    }
}
