/*
 * Renders one order-status card in the order history list. bind copies the item's id, tracking
 * link and purchase type into fields, and the click listeners set up once in init read those
 * fields when tapped, so a recycled holder reports the order it was last bound to. Products show
 * as thumbnails in a nested grid whose column count is fixed from the screen width when the holder
 * is created. The item's button type decides which action button is visible. A constructor flag
 * decides whether the status icon is shown, or removed with the text margins zeroed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersHistorySingleStatusItemBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.PurchaseHistoryImagesAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.addMarginToItemsInMultiRows
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible
import com.valvirex.wallet.barclays.app.presentation.extensions.debounceClick

class PurchaseHistoryVisualTrackerItemStatusItemViewHolder(
    private val binding: ItemMyOrdersHistorySingleStatusItemBinding,
    private val onOrderTrackingClick: (trackOrderUrl: String?) -> Unit,
    private val onCancelDetailsClick: (orderId: String, orderPurchaseType: String?) -> Unit,
    private val onOrderDetailsClick: (orderId: String, orderPurchaseType: String?) -> Unit,
    private val hideOrderStatusIcon: Boolean,
    private val buttonPositiveText: String,
    private val buttonNegativeText: String,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created by initAdapter during init, so it already exists when bind submits a product list.
     */
    private lateinit var adapter: PurchaseHistoryImagesAdapter
    private var trackUrl: String? = null
    /**
     * Read by the details and cancel click handlers and set again on every bind.
     */
    private lateinit var id: String
    private var orderPurchaseType: String? = null

    init {
        binding.buttonPositiveAction.text = buttonPositiveText
        binding.buttonNegativeAction.text = buttonNegativeText
        // These listeners are attached once and read the mutable fields, so they need no
        // re-registration when the holder is rebound.
        binding.containerOrderInfo.debounceClick {
            onOrderDetailsClick(id, orderPurchaseType)
        }
        binding.buttonPositiveAction.debounceClick {
            onOrderTrackingClick(trackUrl)
        }
        binding.buttonNegativeAction.debounceClick {
            onCancelDetailsClick(id, orderPurchaseType)
        }
        // Both buttons get square corners for every brand except the one tested here, which keeps
        // its default radius.
        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
            binding.buttonPositiveAction.cornerRadius = NO_CORNER_RADIUS
            binding.buttonNegativeAction.cornerRadius = NO_CORNER_RADIUS
        }
        initAdapter()
    }

    fun bind(statusItem: PurchaseHistoryItem.PurchaseHistoryVisualTrackerStatusItem) {
        id = statusItem.id
        trackUrl = statusItem.trackUrl
        orderPurchaseType = statusItem.orderPurchaseType
        adapter.submitList(statusItem.listProducts)
        binding.textOrderStatusTitle.text = statusItem.orderStatus
        if (hideOrderStatusIcon) {
            binding.imageOrderStatus.gone()
            // With the icon gone, the title and description margins are zeroed so the text sits
            // flush instead of leaving the icon's gap.
            binding.textOrderStatusTitle.setMargins(ZERO, ZERO, ZERO, ZERO)
            binding.textOrderStatusDesc.setMargins(ZERO, ZERO, ZERO, ZERO)
        } else {
            binding.imageOrderStatus.setImageResource(statusItem.iconRes)
        }
        binding.textOrderStatusDesc.text = statusItem.shippingLabel
        with(binding) {
            // At most one action button shows: tracking, cancel, or neither for any other button
            // type.
            when (statusItem.buttonType) {
                OrdersVisualTrackerButtonType.TRACK_ORDER -> {
                    buttonNegativeAction.gone()
                    buttonPositiveAction.visible()
                }
                OrdersVisualTrackerButtonType.CANCEL_ORDER -> {
                    buttonPositiveAction.gone()
                    buttonNegativeAction.visible()
                }
                else -> {
                    buttonPositiveAction.gone()
                    buttonNegativeAction.gone()
                }
            }
        }
    }

    private fun initAdapter() {
        // The span count starts at 1 and is replaced below once the screen-based column count is
        // known.
        val gridLayoutManager = GridLayoutManager(binding.root.context, INITIAL_COLUMN_VALUE)
        binding.recyclerImages.layoutManager = gridLayoutManager
        // Integer division gives the number of whole thumbnails that fit across the screen. For
        // example, a 1080 px screen and a 132 px thumbnail give 8 columns, and the remainder is
        // dropped.
        val columnsSize = binding.root.resources.displayMetrics.widthPixels /
            binding.root.resources.getDimensionPixelSize(R.dimen.width_image_44)
        gridLayoutManager.spanCount = columnsSize
        adapter = PurchaseHistoryImagesAdapter()
        val marginSize = binding.root.resources.getDimensionPixelSize(R.dimen.margin_8x)
        // Spacing uses the same column count as the grid, so margins line up with its rows.
        binding.recyclerImages.addMarginToItemsInMultiRows(
            spanCount = columnsSize,
            marginTop = marginSize
        )
        binding.recyclerImages.adapter = adapter
        // With no item animator, list changes from submitList are applied without animation.
        binding.recyclerImages.itemAnimator = null
    }
}

private const val INITIAL_COLUMN_VALUE = 1

private const val NO_CORNER_RADIUS = 0

private const val ZERO = 0
