package app.savedstate

import android.view.View

/**
 * [View.getParent] lookup that returns a [View], or null if the parent is not a [View].
 */
internal object ParentViewLookup : (View) -> View? {
    override fun invoke(view: View): View? {
        val parent = view.parent
        // Returning null ends generateSequence, so a non-View parent stops the walk.
        return if (parent is View) parent else null
    }
}
