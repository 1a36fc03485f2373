/*
 * Binds one active order into a purchase-history card. bindActiveOrder stores the order's id,
 * purchase type and tracking URL in fields, sets margins by adapter position, and fills in the
 * status, quantity, date, image and tracking button. The click listeners are attached once in init
 * and read those fields only when tapped, so a recycled holder reports the order it was last bound
 * to.
 */
package app.account.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import app.ext.showView
import app.ui.extensions.loadImageRounded
import com.valvirex.velmedex.databinding.AccountPurchaseHistoryCarouselItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem

class ActiveOrderViewHolder(
    private val binding: AccountPurchaseHistoryCarouselItemBinding,
    private val onBannerClicked: (String, String) -> Unit,
    private val onTrackOrderClicked: (String) -> Unit,
    private val listSize: Int
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var trackingUrl: String
    private lateinit var orderId: String
    private lateinit var orderPurchaseType: String

    init {
        binding.root.setDebouncedClickListener {
            onBannerClicked(orderId, orderPurchaseType)
        }

        binding.buttonTrackOrder.setDebouncedClickListener {
            onTrackOrderClicked(trackingUrl)
        }
    }

    /**
     * Margins follow the position: the first item gets left 16, the last gets right 16, and the
     * others get 6 on each side. With listSize 3 and a carousel, positions 0, 1 and 2 get right
     * margins 6, 6 and 16. A list of one item matches only the first branch.
     */
    private fun View.applyCarouselMargins(showCarouselView: Boolean) {
        when (bindingAdapterPosition) {
            0 -> setMarginsDp(
                left = 16,
                top = 16,
                right = if (!showCarouselView) 16 else 6,
                bottom = 8
            )

            listSize - 1 -> setMarginsDp(
                left = 6,
                top = 16,
                right = if (listSize == 6) 0 else 16,
                bottom = 8
            )

            else -> setMarginsDp(left = 6, top = 16, right = 6, bottom = 8)
        }
    }

    fun bindActiveOrder(
        activeOrderItem: AccountRedesignActiveOrdersItem.ActiveOrderItem,
        showCarouselView: Boolean
    ) = with(binding) {
        itemView.applyCarouselMargins(showCarouselView)
        orderId = activeOrderItem.orderId
        orderPurchaseType = activeOrderItem.orderPurchaseType
        // When the URL is null or empty, the button is hidden and trackingUrl keeps whatever value
        // it held before.
        activeOrderItem.trackingUrl.let {
            if (!it.isNullOrEmpty()) {
                trackingUrl = it
                buttonTrackOrder.showView()
                buttonTrackOrder.text = activeOrderItem.trackingButtonText
            } else {
                buttonTrackOrder.hideView()
            }
        }
        activeOrderItem.image.let {
            productImage.loadImageRounded(
                it.url,
                it.placeholderImageRes,
                it.placeholderImageRes,
                it.cornerRadius
            )
        }
        orderStatus.text = activeOrderItem.orderStatus
        orderQuantity.text = activeOrderItem.itemsQty
        orderPurchasedDate.text = activeOrderItem.orderPurchaseDate
    }
}
