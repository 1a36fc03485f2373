/*
 * Invokes the lambda only while the holder has a valid adapter position.
 */
package com.valvirex.common.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.notifyValidPosition(sizeId: String, lambda: (Int, String) -> Unit) {
    if (adapterPosition > -1) lambda(adapterPosition, sizeId)
}
