/*
 * Binds one unchecked saved-payment row in the chooser list. Click listeners are attached once, at
 * construction. bind() fills the row's views from each item and stores the item id that the
 * row-click and remove callbacks later receive. It also forces the radio button off, since this
 * holder only shows unchecked rows.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class UncheckedAcceleratedPaymentMethodViewHolder(
    private val binding: ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding,
    onItemClick: (String) -> Unit,
    onRemoveAction: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind() assigns this and the click lambdas read it only when a click fires, so a recycled
     * holder reports its latest item; a click before the first bind() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemId: String

    init {
        binding.buttonRemove.setDebouncedClickListener { onRemoveAction(itemId) }
        binding.root.setDebouncedClickListener { onItemClick(itemId) }
    }

    fun bind(item: ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod) {
        itemId = item.id
        // Reset on every bind because a recycled view may still carry a checked state from an
        // earlier row.
        binding.radioButton.isChecked = false
        binding.paymentTitle.text = item.header

        // An empty expiry string takes the hideView() path and skips setting the text.
        if (item.expiredDate.isEmpty()) {
            binding.expiredDate.hideView()
        } else {
            binding.expiredDate.showView()
            binding.expiredDate.text = item.expiredDate
        }

        binding.cardTypeIcon.background =
            ContextCompat.getDrawable(binding.root.context, item.iconCard)

        binding.root.contentDescription = item.contentDescription

        // Only editable items keep the remove button; GONE also drops its space from the layout.
        binding.buttonRemove.visibility = if (item.isEditable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tenderShiftView.visibility =
            if (item.isTenderShiftMessageVisible) View.VISIBLE else View.GONE
    }
}
