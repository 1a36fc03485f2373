package app.ui.extensions

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/**
 * Truncates the given [screenTitle] to fit within the current measured width of this TextView.
 * If the view is not laid out yet, the truncation is done on the next layout change.
 *
 * @param screenTitle The [String] to be truncated if necessary.
 *
 * Logic:
 * - Uses a [Paint] object copied from the TextView's paint to measure how much of [screenTitle] fits within the measured width.
 * - If the text doesn't fit, truncates it.
 */
fun TextView.truncateTextToFit(screenTitle: String) {
    // measuredWidth is used only once the view is laid out with no layout pending. Otherwise the
    // work waits for the next layout change.
    if (isLaidOut && !isLayoutRequested) {
        // A copy of the view's paint measures with the same text settings and leaves the
        // TextView's own paint untouched.
        val paint = Paint(this.paint)
        var availableTextWidth = measuredWidth
        // This gives how many leading characters of the title fit within the measured width.
        val countOfCharacters = paint.breakText(screenTitle, true, availableTextWidth.toFloat(), null)
        val title = if (screenTitle.length <= countOfCharacters) {
            screenTitle
        } else {
            // Truncating the title
            if (screenTitle.length > countOfCharacters + 1) {
                screenTitle.substring(0, countOfCharacters)
            } else {
                screenTitle.substring(0, countOfCharacters - 1)
            }
        }
        text = title
    } else {
        // The title is captured for the deferred listener, which runs after this call returns.
        val pendingTitle = screenTitle
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so it runs only on the first layout change.
                // Later re-layouts don't rewrite the text.
                view.removeOnLayoutChangeListener(this)
                val paint = Paint(this@truncateTextToFit.paint)
                var availableTextWidth = measuredWidth
                val countOfCharacters = paint.breakText(pendingTitle, true, availableTextWidth.toFloat(), null)
                val title = if (pendingTitle.length <= countOfCharacters) {
                    pendingTitle
                } else {
                    // Truncating the title
                    if (pendingTitle.length > countOfCharacters + 1) {
                        pendingTitle.substring(0, countOfCharacters)
                    } else {
                        pendingTitle.substring(0, countOfCharacters - 1)
                    }
                }
                text = title
            }
        })
    }
}
