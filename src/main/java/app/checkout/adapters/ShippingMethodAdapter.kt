/*
 * Shows accelerated-checkout shipping methods as a list with one item marked selected, and reports
 * the user's choice to the caller. The selected flag lives on the list items themselves, and
 * selectedPosition tracks it so that a new tap can clear it. A tap clears the old item, sets the
 * new one, rebinds both rows and then passes the new item's id, type id and price to
 * onUpdateShippingMethod.
 */
package app.checkout.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accelerated.ShippingMethodViewHolder
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem
import com.valvirex.mobile.bananarepublic.R

class ShippingMethodAdapter(
    private val onUpdateShippingMethod: (id: String, typeId: String, price: String) -> Unit
) : ListAdapter<ShipmentMethodAcceleratedItem, RecyclerView.ViewHolder>(ShippingMethodDiffCallback()) {

    /**
     * Written while binding a selected item and whenever a new list is committed. A tap reaches
     * it through the rebind that notifyItemChanged triggers, not directly.
     */
    private var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val methodItem = currentList[position]
        if (methodItem.selected) {
            selectedPosition = holder.absoluteAdapterPosition
        }
        (holder as? ShippingMethodViewHolder)?.bindItem(methodItem)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ShipmentMethodAcceleratedItem>,
        currentList: MutableList<ShipmentMethodAcceleratedItem>
    ) {
        // If several items arrive selected, the last one wins. For example, flags false, true,
        // true give 2, and no selected item gives -1, which becomes null.
        selectedPosition = currentList.indexOfLast { it.selected }.takeIf { it >= 0 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.item_shipping_method_accelerated)
        return ShippingMethodViewHolder(view, ::onShippingMethodPositionSelected)
    }

    /**
     * Clearing must come first because it reads the old selectedPosition, which the rebind of the
     * new row later replaces.
     */
    private fun onShippingMethodPositionSelected(position: Int) {
        clearPreviousSelection()
        markItemSelected(position = position)
    }

    private fun markItemSelected(position: Int) {
        // The item is changed in place inside currentList, so the rebind reads the new flag
        // without a new list being submitted.
        val methodItem = currentList[position].apply { selected = true }

        // A non-null payload marks a partial change. Only the two-argument onBindViewHolder is
        // overridden, so the default payload overload still reaches the full bind.
        notifyItemChanged(position, Unit)

        onUpdateShippingMethod(methodItem.id, methodItem.typeId, methodItem.price)
    }

    private fun clearPreviousSelection() {
        // Does nothing while no selected item is known.
        selectedPosition?.let {
            currentList[it].selected = false
            notifyItemChanged(it, Unit)
        }
    }

    private class ShippingMethodDiffCallback :
        DiffUtil.ItemCallback<ShipmentMethodAcceleratedItem>() {
        override fun areItemsTheSame(
            oldItem: ShipmentMethodAcceleratedItem,
            newItem: ShipmentMethodAcceleratedItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShipmentMethodAcceleratedItem,
            newItem: ShipmentMethodAcceleratedItem
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
