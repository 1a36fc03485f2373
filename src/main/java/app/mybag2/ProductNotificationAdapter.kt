/*
 * Shows product notification rows in a RecyclerView, giving each holder the optional info-action
 * callback when it is created. On bind, each holder gets its item, the list size and whether it is
 * the last row. Rows are matched by localId, and a row is rebound only when one of five display
 * fields differs.
 */
package app.mybag2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarProductNotificationBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import app.bag.NorthStarProductNotificationViewHolder
import com.valvirex.common.ui.extensions.getInflater

class ProductNotificationAdapter(
    private val onInfoActionClicked: (() -> Unit)? = null
) : ListAdapter<ProductNotificationItem, NorthStarProductNotificationViewHolder>(
    ProductNotificationDiffCallback()
) {

    override fun onBindViewHolder(holder: NorthStarProductNotificationViewHolder, position: Int) {
        val item = getItem(position)
        // For a list of 3 items, itemCount is 3, so only position 2 gets true as its last-row
        // flag.
        holder.bind(item, itemCount, position == itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NorthStarProductNotificationViewHolder {
        val binding = ItemNorthStarProductNotificationBinding
            .inflate(parent.getInflater(), parent, false)
        // The callback defaults to null and is handed on unchanged, so the holder receives null
        // when no action was given.
        return NorthStarProductNotificationViewHolder(binding, onInfoActionClicked)
    }

    class ProductNotificationDiffCallback : DiffUtil.ItemCallback<ProductNotificationItem>() {

        override fun areItemsTheSame(
            oldItem: ProductNotificationItem,
            newItem: ProductNotificationItem
        ): Boolean {
            // localId keeps a notification's identity across submitted lists even when its content
            // changes.
            return oldItem.localId == newItem.localId
        }

        override fun areContentsTheSame(
            oldItem: ProductNotificationItem,
            newItem: ProductNotificationItem
        ): Boolean {
            // firstLine is compared by its toString() text, so two values that print the same
            // count as equal; fields not checked here never trigger a rebind.
            return oldItem.generalBackground == newItem.generalBackground
                && oldItem.leftBackgroundColor == newItem.leftBackgroundColor
                && oldItem.imageIcon == newItem.imageIcon
                && oldItem.firstLine.toString() == newItem.firstLine.toString()
                && oldItem.secondLine == newItem.secondLine
        }
    }
}
