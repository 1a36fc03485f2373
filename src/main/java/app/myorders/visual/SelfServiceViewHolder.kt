/*
 * Binds the self-service row that offers cancelling an order and changing its shipping address.
 * Both links call back with the order id and their own window-limit string, read from lateinit
 * fields that bind sets. Each bind first shows both links and the separator, then hides the ones
 * the item flags, so a recycled row starts from a fully visible state.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView
import app.ext.TextSpans
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSelfServiceBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem

class SelfServiceViewHolder(
    private val binding: ItemMyOrdersVisualTrackerSelfServiceBinding,
    private val onChangeShippingAddressClick: (String, String) -> Unit,
    private val onOrderCancelClick: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var orderId: String
    private lateinit var cancellationWindowLimit: String
    private lateinit var changeShippingAddressWindowLimit: String

    init {
        binding.textCancel.setDebouncedClickListener {
            onOrderCancelClick(orderId, cancellationWindowLimit)
        }
        binding.textChangeShippingAddress.setDebouncedClickListener {
            onChangeShippingAddressClick(orderId, changeShippingAddressWindowLimit)
        }

        // Underlining wraps the layout's existing link text once, at creation, for every brand
        // except the one compared here. bind never rewrites these texts.
        if (BrandConfig.current().brand != com.valvirex.velmedex.framework.utils.Brand.OldNavy) {
            binding.textChangeShippingAddress.text =
                TextSpans.underline(spanned = binding.textChangeShippingAddress.text)

            binding.textCancel.text = TextSpans.underline(spanned = binding.textCancel.text)
        }
    }

    fun bind(item: MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService) {
        this.orderId = item.orderId
        this.cancellationWindowLimit = item.cancellationWindowLimit
        this.changeShippingAddressWindowLimit = item.changeShippingAddressWindowLimit

        binding.textTimeOrder.text = item.textTimeChangeOrder

        // The separator stays visible only when both links stay visible. For example,
        // hideCancellationWindowLimit true leaves only the change-address link, with no separator.
        with(item) {
            binding.textChangeShippingAddress.showView()
            binding.textCancel.showView()
            binding.imageVerticalSeparator.showView()

            if (hideChangeShippingAddressWindowLimit) {
                binding.textChangeShippingAddress.hideView()
                binding.imageVerticalSeparator.hideView()
            }

            if (hideCancellationWindowLimit) {
                binding.imageVerticalSeparator.hideView()
                binding.textCancel.hideView()
            }
        }
    }
}
