/*
 * Shows one row of a Barclays payment list, either a title or a card name, in the root text view,
 * and passes the bound card's account id to an optional callback when the row is clicked.
 */
package paymentmethods.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem

class BarclaysCardViewHolder(
    private val binding: ItemPaymentMethodBarclaysCardBinding,
    private val onBarclaysCardClick: ((String) -> Unit)?,
) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var accountId: String

    /**
     * The listener is set once per holder, so rebinding does not add listeners, and it reads
     * accountId when the click happens, not when the listener is created.
     */
    init {
        binding.root.setDebouncedClickListener {
            onBarclaysCardClick?.invoke(accountId)
        }
    }

    fun bindItem(item: BarclaysCardItem) {
        if (item is BarclaysCardItem.BarclaysTitle) {
            binding.root.text = item.title
        } else if (item is BarclaysCardItem.BarclaysCard) {
            binding.root.apply {
                text = item.nameCard
            }
            // Only card items assign the id; binding a title leaves the previous value in place.
            accountId = item.accountId
        }
    }
}
