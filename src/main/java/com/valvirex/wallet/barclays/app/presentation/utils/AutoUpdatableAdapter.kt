/*
 * Lets an adapter implementing this interface diff an old list against a new one and send itself
 * only the resulting insert, remove, move and change notifications.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AutoUpdatableAdapter {
    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean
    ) {
        val diff = object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = compare(old[oldItemPosition], new[newItemPosition])
            // Item identity comes from the caller's compare lambda, but content changes are judged
            // by equals.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
        }

        val diffResult = DiffUtil.calculateDiff(diff)
        diffResult.dispatchUpdatesTo(this)
    }
}
