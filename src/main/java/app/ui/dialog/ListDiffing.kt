/*
 * Gives implementing classes an adapter extension that updates a RecyclerView by diffing two lists
 * instead of refreshing everything.
 */
package app.ui.dialog

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * interface to implement so that classes that display list items can use
 * DiffUtil to update their list
 */

interface ListDiffing {
    /**
     * compare decides whether two entries are the same item and equals decides whether its
     * contents changed; the diff runs on the calling thread and its notifications go straight to
     * this adapter, so the adapter must already hold new.
     */
    fun <T> RecyclerView.Adapter<*>.applyDiff(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean
    ) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return compare(old[oldItemPosition], new[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition] == new[newItemPosition]
            }

            override fun getNewListSize(): Int {
                return new.size
            }

            override fun getOldListSize(): Int {
                return old.size
            }
        })

        diffResult.dispatchUpdatesTo(this)
    }
}
