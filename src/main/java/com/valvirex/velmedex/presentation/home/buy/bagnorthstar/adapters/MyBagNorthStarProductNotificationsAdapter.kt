/*
 * Shows product notifications in a RecyclerView and diffs each submitted list so that only changed
 * rows are rebound. Each view holder gets the optional info click callback when it is created. At
 * bind time it also gets the total row count and whether it is the last row, so it can style
 * itself by position.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarProductNotificationBinding
import com.valvirex.velmedex.presentation.home.buy.bag.viewholders.MyBagNorthStarProductNotificationItemViewHolder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.common.ui.extensions.getInflater

/**
 * Subtracted from itemCount to find the index of the final row.
 */
private const val ONE = 1

class MyBagNorthStarProductNotificationsAdapter(
    private val onInfoActionClicked: (() -> Unit)? = null
) : ListAdapter<ProductNotificationItem, MyBagNorthStarProductNotificationItemViewHolder>(
    ProductNotificationItemDiff()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyBagNorthStarProductNotificationItemViewHolder {
        val itemBinding = ItemNorthStarProductNotificationBinding.inflate(
            parent.getInflater(), parent, false
        )
        return MyBagNorthStarProductNotificationItemViewHolder(
            binding = itemBinding,
            onInfoActionClicked = onInfoActionClicked
        )
    }

    override fun onBindViewHolder(holder: MyBagNorthStarProductNotificationItemViewHolder, position: Int) {
        val item = getItem(position)
        // itemCount is the size of the current list, so with three items only position 2 gets
        // isTheLastItem true.
        holder.bind(
            notificationItem = item,
            itemCount = itemCount,
            isLastItem = position == itemCount - ONE
        )
    }

    /**
     * Rows are matched by localId, then their visible fields are compared to decide whether a
     * rebind is needed.
     */
    class ProductNotificationItemDiff : DiffUtil.ItemCallback<ProductNotificationItem>() {
        override fun areItemsTheSame(
            oldItem: ProductNotificationItem,
            newItem: ProductNotificationItem
        ): Boolean = oldItem.localId == newItem.localId

        override fun areContentsTheSame(
            oldItem: ProductNotificationItem,
            newItem: ProductNotificationItem
        ): Boolean =
            oldItem.generalBackground == newItem.generalBackground &&
                oldItem.leftBackgroundColor == newItem.leftBackgroundColor &&
                oldItem.imageIcon == newItem.imageIcon &&
                oldItem.firstLine.toString() == newItem.firstLine.toString() &&
                oldItem.secondLine == newItem.secondLine
    }
}
