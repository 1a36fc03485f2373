/*
 * Given a RecyclerView and one of its child views, run loads that row's product video into the
 * fragment's video presenter, passing the row position, its view, its player and the item's url.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productcarousel.ProductHorizontalItem
import app.productcarousel.ProductViewHolder
import playerevents.ItemAttachmentEvent

class ChildAttachedHandler(
    private val recyclerView: RecyclerView,
    private val child: View,
    private val fragment: ProductDetailFragment
) {
    fun run() {
        val holder = recyclerView.getChildViewHolder(child)
        (holder as? ProductViewHolder)?.let {
            fragment.videoPresenter.loadDataSource(
                ItemAttachmentEvent(
                    it.absoluteAdapterPosition,
                    it.itemView
                ),
                it.videoPlayer,
                (fragment.productItems[it.absoluteAdapterPosition] as ProductHorizontalItem).url
            )
        }
    }
}
