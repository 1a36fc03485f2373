/*
 * Displays a selected accelerated payment method: title, optional expiry, card-type icon, a remove
 * button and a tender-shift message. bind records the item id, and the remove listener attached in
 * init passes that id to the callback at tap time.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedPaymentMethodItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class AcceleratedPaymentMethodViewHolder(
    private val binding: ItemChooserListCheckedAcceleratedPaymentMethodItemBinding,
    private val onRemoveAction: (id: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by the remove listener, so bind must run before any tap.
     */
    private lateinit var itemId: String

    init {
        binding.buttonRemove.setDebouncedClickListener {
            onRemoveAction(itemId)
        }
    }

    fun bind(item: ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod) {

        itemId = item.id

        binding.radioButton.isChecked = true
        binding.paymentTitle.text = item.header

        // An empty expiry string hides the view, so a card without an expiry shows no blank line.
        if (item.expiredDate.isEmpty()) {
            binding.expiredDate.hideView()
        } else {
            binding.expiredDate.showView()
            binding.expiredDate.text = item.expiredDate
        }

        // iconCard must be a drawable resource id; it is applied as the view's background, not as
        // an image source.
        binding.cardTypeIcon.background = ContextCompat.getDrawable(
            binding.root.context,
            item.iconCard
        )
        binding.root.contentDescription = item.contentDescription

        if (item.isEditable) {
            binding.buttonRemove.visibility = View.VISIBLE
        } else {
            binding.buttonRemove.visibility = View.GONE
        }

        binding.tenderShiftView.isVisible = item.isTenderShiftMessageVisible
    }
}
