/*
 * Shows one group of bought products on the order details screen, with its status icon and label,
 * item amount, optional tracking details and an optional pickup store. In init the click
 * listeners, the sentence-case button text and the GAP-only layout change are set up once. Each
 * bind then fills the views and stores trackingUrl, trackingNumber and zipCode for the listeners
 * to read later. The product list goes to a nested adapter that belongs to this holder and is
 * created on first use.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import android.text.SpannableString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.MyOrderDetailsItemsAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.extensions.setVisibleWithText
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.wallet.barclays.app.presentation.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.visible

/**
 * Margins for the status label when the status image is hidden: LEFT_MARGIN on the left and
 * TOP_MARGIN on top, with NO_MARGIN on the other sides.
 */
private const val TOP_MARGIN = 24

private const val LEFT_MARGIN = 16

private const val NO_MARGIN = 0

class MyOrderDetailsVisualTrackerItemsViewHolder(
    private val binding: ItemMyOrdersVisualTrackerItemsBinding,
    private val onItemClick: (MyOrderDetailsProductItem) -> Unit,
    private val onTrackingClick: (String) -> Unit,
    private val onTrackingLongClick: (String) -> Unit,
    private val onStoreAddressClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var itemsAdapter: MyOrderDetailsItemsAdapter? = null
    private lateinit var trackingUrl: String
    private lateinit var trackingNumber: String
    /**
     * Set only when the item has a store address; the store name and address views are visible
     * only then, so their clicks always read a value that has been set.
     */
    private lateinit var zipCode: String

    init {
        with(binding) {
            buttonTrackOrder.debounceClick {
                onTrackingClick(trackingUrl)
            }
            // The button label is taken from resources and put into sentence case once, since it
            // does not change between items.
            buttonTrackOrder.text = binding.root.context.getString(
                R.string.text_my_orders_track_package_button
            ).toCase(CaseType.SENTENCE)

            textTrackingNumber.debounceClick {
                onTrackingClick(trackingUrl)
            }
            textTrackingNumber.debounceLongClick {
                onTrackingLongClick(trackingNumber)
            }
            // The store name and the store address both pass the stored zip code to the same
            // callback.
            textStoreName.debounceClick {
                onStoreAddressClick(zipCode)
            }
            textStoreAddress.debounceClick {
                onStoreAddressClick(zipCode)
            }
            // For GAP the status icon stays hidden for the holder's whole life, because bind never
            // makes it visible again, and the label is moved with margins to fill its place.
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                imageOrderStatus.visibility = View.GONE
                orderStatusLabel.setMargins(
                    LEFT_MARGIN,
                    TOP_MARGIN,
                    NO_MARGIN,
                    NO_MARGIN
                )
            }
        }
    }

    fun bind(
        myOrderDetailsVisualTrackerBoughtProduct:
            MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct
    ) {
        // The icon resource is set on every bind, even when the GAP branch in init has hidden the
        // image.
        FS.Resources_setImageResource(binding.imageOrderStatus, myOrderDetailsVisualTrackerBoughtProduct.iconRes)
        binding.orderStatusLabel.text = myOrderDetailsVisualTrackerBoughtProduct.orderStatus
        binding.orderStatusItemAmountLabel.text = myOrderDetailsVisualTrackerBoughtProduct.itemAmount
        // The tracking views appear only when the button type is TRACK_ORDER and tracking info is
        // present.
        if (myOrderDetailsVisualTrackerBoughtProduct.buttonType ==
            OrdersVisualTrackerButtonType.TRACK_ORDER &&
            myOrderDetailsVisualTrackerBoughtProduct.trackingInfo != null
        ) {
            binding.buttonTrackOrder.visible()
            trackingUrl = myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingUrl ?: ""
            trackingNumber = myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingNumber
            binding.textServiceTracking.setVisibleWithText(
                myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingService
            )
            // For example, number "1Z99" becomes "#1Z99", underlined for every brand except
            // OldNavy.
            val trackingNumberText = SpannableString.valueOf("#$trackingNumber")
            val spannedText = if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
                trackingNumberText.toUnderLineSpannable()
            } else {
                trackingNumberText
            }
            binding.textTrackingNumber.setVisibleWithText(spannedText)
        } else {
            // Unlike the interim holder, no fallback message is shown here; all three tracking
            // views are hidden.
            binding.buttonTrackOrder.gone()
            binding.textServiceTracking.gone()
            binding.textTrackingNumber.gone()
        }

        if (myOrderDetailsVisualTrackerBoughtProduct.storeAddress != null) {
            val storeAddress = myOrderDetailsVisualTrackerBoughtProduct.storeAddress
            zipCode = storeAddress.zip
            binding.textStoreName.visible()
            // The store name is underlined as a link style for every brand except OldNavy, the
            // same rule used for the tracking number.
            binding.textStoreName.text = if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
                storeAddress.name.toUnderLineSpannable()
            } else {
                storeAddress.name
            }
            binding.textStoreAddress.visible()
            // For example, "1 Main St", "Austin", "TX" and "78701" give "1 Main St" on one line
            // and "Austin, TX 78701" on the next.
            binding.textStoreAddress.text = storeAddress.address1 + "\n" +
                storeAddress.city + ", " + storeAddress.state + " " + storeAddress.zip
        } else {
            binding.textStoreName.gone()
            binding.textStoreAddress.gone()
        }
        initRecyclerViewItems(myOrderDetailsVisualTrackerBoughtProduct.productItems)
    }

    private fun initRecyclerViewItems(productItems: List<MyOrderDetailsProductItem>) {
        // Created and attached once per holder; each later bind only submits the new product list.
        if (itemsAdapter == null) {
            itemsAdapter = MyOrderDetailsItemsAdapter(onItemClick)
            binding.recyclerProductItems.adapter = itemsAdapter
        }
        itemsAdapter?.submitList(productItems)
    }
}
