/*
 * Provides layout inflation helpers and a depth-first search for the first TextInputLayout that
 * shows an error.
 */
package com.valvirex.common.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.extensions.performAccessibilityFocus
import java.util.Stack

/**
 * Passing attachToRoot false applies this group's layout params without adding the view, so the
 * caller must add it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return inflater.inflate(layoutRes, this, false)
}

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

/**
 * Walks descendants in pre-order with a stack of child iterators instead of recursion, so the
 * first erroring layout in layout order wins. The scroll and focus are posted, so they run after
 * pending layout. If no error is found, nothing happens.
 */
fun ViewGroup.scrollToFirstInputError() {
    val viewGroupStack = Stack<Iterator<View>>()
    viewGroupStack.push(this.iterator())
    while (!viewGroupStack.isEmpty()) {
        val child: View?
        when {
            // An exhausted iterator is popped, and the walk resumes with the parent's remaining
            // children.
            viewGroupStack.peek().hasNext() -> child = viewGroupStack.peek().next()
            else -> {
                viewGroupStack.pop()
                continue
            }
        }
        if (child is TextInputLayout && !child.error.isNullOrEmpty()) {
            this.post {
                if (this is NestedScrollView) {
                    // child.top is the child's offset within its direct parent.
                    this.scrollTo(TOP, child.top)
                }
                child.requestFocus()
                child.performAccessibilityFocus()
            }
            return
        }
        if (child is ViewGroup) {
            viewGroupStack.push(child.iterator())
        }
    }
}

private const val TOP = 0
