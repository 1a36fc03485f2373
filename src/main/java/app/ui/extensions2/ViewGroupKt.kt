package app.ui.extensions2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import app.ext.setRtlLayoutDirection
import com.valvirex.common.ui.view.TextInputLayout
import java.util.Stack

/**
 * Provides a LayoutInflater instance for the views in the ViewGroup.
 */
val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Inflates a layout resource with this ViewGroup as parent, without attaching it.
 *
 * @param layoutRes The layout resource to inflate.
 * @return The inflated layout view.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * Scrolls to and focuses the first TextInputLayout that shows an error.
 * Uses an iterative implementation of depth-first search (DFS) instead of a recursive implementation.
 */
fun ViewGroup.focusFirstInvalidField() {
    // Each stack entry holds the remaining children of one ViewGroup. This gives a pre-order walk,
    // so the first match is the first errored field in layout order.
    val stack = Stack<Iterator<View>>()
    stack.push(iterator())
    while (!stack.isEmpty()) {
        if (stack.peek().hasNext()) {
            val currentView = stack.peek().next()
            val invalidEditText = currentView as? TextInputLayout

            // Matches only a TextInputLayout whose error is non-null and non-empty.
            if ((invalidEditText == null || invalidEditText.error.isNullOrEmpty()).not()) {
                post { scrollAndFocus(this, currentView) }
                // Stops at the first match, so only one scroll-and-focus is posted.
                break
            }
            // A TextInputLayout without an error is still a ViewGroup and gets descended into.
            if (currentView is ViewGroup) {
                stack.push(currentView.iterator())
            }
        } else {
            stack.pop()
        }
    }
}

private fun scrollAndFocus(parent: ViewGroup, currentView: View) {
    // Scrolls only when the receiver itself is a NestedScrollView. The offset is the field's top
    // within its own parent.
    if (parent is NestedScrollView) {
        // The cast holds because only TextInputLayout matches are posted here.
        parent.scrollTo(0, (currentView as TextInputLayout).top)
    }
    currentView.requestFocus()
    currentView.setRtlLayoutDirection()
}
