/*
 * Binds one active-order card in a list of orders. Click listeners are attached once, when the
 * holder is built. Each bind call then stores the current order's id, purchase type and tracking
 * URL in fields that those listeners read at click time. It also fills in the image and texts,
 * shows or hides the track button, and sets margins based on where the card sits in the list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.AccountPurchaseHistoryCarouselItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible

/**
 * Compared with listSize, so that a list of exactly this many items gets no right margin on its
 * last card.
 */
private const val SIZE_6 = 6
private const val POSITION_ZERO = 0

class AccountRedesignActiveOrdersItemViewHolder(
    private val binding: AccountPurchaseHistoryCarouselItemBinding,
    private val onBannerClicked: (String, String) -> Unit,
    private val onTrackOrderClicked: (String) -> Unit,
    private val listSize: Int,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click lambdas read these fields, so bind must set them before any click; trackingUrl is
     * set only when the order has a non-empty URL.
     */
    private lateinit var orderId: String
    private lateinit var orderPurchaseType: String
    private lateinit var trackingUrl: String

    /**
     * Because the listeners read the fields when clicked rather than capturing values, a recycled
     * holder reports whichever order it is showing now.
     */
    init {
        binding.root.debounceClick { onBannerClicked.invoke(orderId, orderPurchaseType) }
        binding.trackOrderButton.debounceClick { onTrackOrderClicked.invoke(trackingUrl) }
    }

    fun bind(activeOrderItem: AccountRedesignActiveOrdersItem.ActiveOrderItem, isCarouselView: Boolean) = with(binding) {
        // Margins depend on bindingAdapterPosition, so they reflect the position this holder is
        // bound to at bind time.
        setMarginsForItemView(itemView, isCarouselView)
        orderId = activeOrderItem.orderId
        orderPurchaseType = activeOrderItem.orderPurchaseType

        // An order with a null or empty URL hides the button entirely, so onTrackOrderClicked can
        // only fire for orders that have a URL.
        if (activeOrderItem.trackingUrl.isNullOrEmpty()) {
            trackOrderButton.gone()
        } else {
            trackingUrl = activeOrderItem.trackingUrl
            trackOrderButton.visible()
            trackOrderButton.text = activeOrderItem.trackingButtonText
        }

        // The same placeholder resource is used both while the image loads and if loading fails.
        activeOrderItem.image.let { image ->
            productImage.loadImageFromUrl(
                url = image.url,
                placeHolder = image.placeholderImageRes,
                errorImage = image.placeholderImageRes,
                cornerRadius = image.cornerRadius,
            )
        }

        orderStatus.text = activeOrderItem.orderStatus
        orderQuantity.text = activeOrderItem.itemsQty
        orderPurchasedDate.text = activeOrderItem.orderPurchaseDate
    }

    /**
     * A when matches its first branch, so position 0 always takes the first case, even in a
     * one-item list where it is also the last item.
     */
    private fun setMarginsForItemView(view: View, isCarouselView: Boolean) {
        when (bindingAdapterPosition) {
            POSITION_ZERO -> {
                view.setMargins(
                    leftMarginDp = 16,
                    rightMarginDp = if (isCarouselView) 6 else 16,
                    topMarginDp = 16,
                    bottomMarginDp = 8,
                )
            }

            // For listSize 6, position 5 gets left 6 and right 0, positions 1 to 4 get 6 and 6,
            // and position 0 gets left 16 and right 6 in carousel mode; any other size gives the
            // last card a right margin of 16.
            listSize - 1 -> {
                view.setMargins(
                    leftMarginDp = 6,
                    rightMarginDp = if (listSize == SIZE_6) 0 else 16,
                    topMarginDp = 16,
                    bottomMarginDp = 8,
                )
            }

            else -> {
                view.setMargins(
                    leftMarginDp = 6,
                    rightMarginDp = 6,
                    topMarginDp = 16,
                    bottomMarginDp = 8,
                )
            }
        }
    }
}
