/*
 * Mixin that gives any adapter an applyDiff extension. It computes a DiffUtil diff between two
 * lists and sends the resulting inserts, removals, moves and changes to that adapter.
 */
package app.ui.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface ListDiffing {

    fun <T> RecyclerView.Adapter<*>.applyDiff(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean
    ) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Item identity comes from the compare function supplied by the caller; content
            // equality uses ==, so data classes are compared field by field.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                compare(old[oldItemPosition], new[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]

            override fun getNewListSize(): Int = new.size

            override fun getOldListSize(): Int = old.size
        }).dispatchUpdatesTo(this)
    }
}
