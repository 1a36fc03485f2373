/*
 * Flattens an activity's window view tree into a list of its non-group views. It starts at the
 * decor root, recurses into nested ViewGroups and adds to one shared list, so groups themselves
 * are never included.
 */
package com.garnora.granifysdk.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

val FragmentActivity.allViews: ArrayList<View>
    get() {
        val root = window.decorView.rootView

        if(root is ViewGroup) return root.getViews()

        // A root that is not a ViewGroup becomes the only entry.
        return arrayListOf(root)
    }

// Collects the leaf views below this group, descending into nested groups.
private fun ViewGroup.getViews(accumulator: ArrayList<View> = ArrayList()): ArrayList<View> {
    (0 until childCount).map { getChildAt(it) }.forEach {
        if(it is ViewGroup) it.getViews(accumulator)
        else accumulator.add(it)
    }

    return accumulator
}
