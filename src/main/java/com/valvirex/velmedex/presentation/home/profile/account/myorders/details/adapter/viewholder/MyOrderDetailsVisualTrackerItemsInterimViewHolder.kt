/*
 * Shows one group of bought products on the order details screen, together with an optional
 * track-order button, the tracking service and the tracking number. The click listeners are set
 * once in init, but they read trackingUrl and trackingNumber only when a click happens, so each
 * call to bind changes where later clicks lead. bind first sets up the tracking views and then
 * passes the product list to a nested adapter that belongs to this holder.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsInterimBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.MyOrderDetailsItemsAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.setVisibleWithText
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.wallet.barclays.app.presentation.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.visible

class MyOrderDetailsVisualTrackerItemsInterimViewHolder(
    private val binding: ItemMyOrdersVisualTrackerItemsInterimBinding,
    private val onItemClick: (MyOrderDetailsProductItem) -> Unit,
    private val onTrackingClick: (String) -> Unit,
    private val onTrackingLongClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as null and is created on the first bind, so a recycled holder keeps one adapter and
     * gets a new list on each bind.
     */
    private var itemsAdapter: MyOrderDetailsItemsAdapter? = null
    /**
     * Set only when bind takes the tracking branch; the clickable views are shown only in that
     * branch, so a click never finds these fields unset.
     */
    private lateinit var trackingUrl: String
    private lateinit var trackingNumber: String

    /**
     * The listeners are registered once here rather than in bind, which keeps a recycled holder
     * from adding the same listeners again.
     */
    init {
        with(binding) {
            buttonTrackOrder.debounceClick {
                onTrackingClick(trackingUrl)
            }
            textTrackingNumber.debounceClick {
                onTrackingClick(trackingUrl)
            }
            textTrackingNumber.debounceLongClick {
                onTrackingLongClick(trackingNumber)
            }
        }
    }

    fun bind(
        myOrderDetailsVisualTrackerBoughtProduct:
            MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct
    ) {
        // Tracking is shown only when the button type is TRACK_ORDER and tracking info exists;
        // either one alone leads to the no-tracking branch.
        if (myOrderDetailsVisualTrackerBoughtProduct.buttonType ==
            OrdersVisualTrackerButtonType.TRACK_ORDER &&
            myOrderDetailsVisualTrackerBoughtProduct.trackingInfo != null
        ) {
            binding.buttonTrackOrder.visible()
            // A null URL becomes an empty string, so the click callback still gets a non-null
            // value.
            trackingUrl = myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingUrl ?: ""
            trackingNumber = myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingNumber
            binding.textServiceTracking.setVisibleWithText(
                myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingService
            )
            // For example, tracking number "1Z99" becomes "#1Z99", which is underlined for every
            // brand except OldNavy.
            val trackingNumberText = SpannableString.valueOf("#$trackingNumber")
            val spannedText = if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
                trackingNumberText.toUnderLineSpannable()
            } else {
                trackingNumberText
            }
            binding.textTrackingNumber.setVisibleWithText(spannedText)
        } else {
            // The service text is reused to show the no-tracking message, while the button and
            // number are hidden.
            binding.textServiceTracking.text =
                itemView.resources.getString(R.string.text_my_orders_details_no_tracking_info)
            binding.buttonTrackOrder.gone()
            binding.textTrackingNumber.gone()
        }
        initRecyclerViewItems(myOrderDetailsVisualTrackerBoughtProduct.productItems)
    }

    private fun initRecyclerViewItems(productItems: List<MyOrderDetailsProductItem>) {
        // The adapter is attached only once; later binds just submit the new list to it.
        if (itemsAdapter == null) {
            itemsAdapter = MyOrderDetailsItemsAdapter(onItemClick)
            binding.recyclerProductItems.adapter = itemsAdapter
        }
        itemsAdapter?.submitList(productItems)
    }
}
