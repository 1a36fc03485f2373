/*
 * Shows order-update items in a RecyclerView, inflating one item layout per row and giving every
 * view holder the same onItemChange callback. Assigning a new items list hands the old and new
 * lists to dispatchDiff with ItemHashComparator, so items with equal hash codes count as the same
 * row. Helper queries filter or check items by their isCancelItem and isShipToAddress flags.
 */
package app.order.update

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.update2.UpdateOrderViewHolder
import app.order.update3.UpdateOrderItem
import app.ui.dialog.ListDiffing
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemUpdateOrderBinding
import kotlin.properties.Delegates

class UpdateOrderItemAdapter(
    private val onItemChange: () -> Unit
) : RecyclerView.Adapter<UpdateOrderViewHolder>(), ListDiffing {
    var items: List<UpdateOrderItem> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        dispatchDiff(this, oldValue, newValue, ItemHashComparator)
    }

    override fun getItemCount() = items.size

    fun getPendingItems() = items.filter { it.isCancelItem }

    fun getFailedItems() = items.filter { it.isShipToAddress }

    /**
     * True only when every item has at least one of the two flags set; an empty list also returns
     * true.
     */
    fun allItemsResolved() = items.all { it.isCancelItem || it.isShipToAddress }

    override fun onBindViewHolder(holder: UpdateOrderViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateOrderViewHolder {
        val binding = ItemUpdateOrderBinding.inflate(parent.getInflater(), parent, false)
        return UpdateOrderViewHolder(binding, onItemChange)
    }
}
