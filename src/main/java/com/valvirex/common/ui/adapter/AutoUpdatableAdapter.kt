/*
 * Compares an old and a new list with DiffUtil and sends the resulting insert, remove, move and
 * change notifications to the adapter it is called on.
 */
package com.valvirex.common.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Notifies a RecyclerView adapter of list changes computed with [DiffUtil].
 */
interface AutoUpdatableAdapter {

  fun <T> RecyclerView.Adapter<*>.autoNotify(
    old: List<T>,
    new: List<T>,
    compare: (T, T) -> Boolean
  ) {

    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize(): Int = old.size

      override fun getNewListSize(): Int = new.size

      // compare decides item identity. If two items share an identity but are not equal by equals,
      // DiffUtil reports a change rather than a removal and an insertion.
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return compare(old[oldItemPosition], new[newItemPosition])
      }

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
      }
    }).dispatchUpdatesTo(this)
  }
}
