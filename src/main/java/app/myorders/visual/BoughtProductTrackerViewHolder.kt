/*
 * Binds one order-details entry for purchased products: the status header, optional shipment
 * tracking, an optional store, and a nested product list. Click listeners are attached once in
 * init and read the lateinit fields trackingUrl, trackingNumber and zipCode, which
 * bindBoughtProduct fills on each bind. Because of this, a recycled holder reports the values of
 * its latest item. The tracking and store sections are shown or hidden per item, and one nested
 * ProductItemAdapter is reused across binds.
 */
package app.myorders.visual

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.ext.TextSpans
import app.ext.setDebouncedClickListener
import app.ext.setDebouncedLongClickListener
import app.extensions.hide
import app.extensions.show
import app.ui.common2.BrandConfig
import app.ui.extensions2.setSpannableText
import app.ui.extensions2.setStringText
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import orderdetails.ProductItemAdapter

class BoughtProductTrackerViewHolder(
    private val binding: ItemMyOrdersVisualTrackerItemsBinding,
    private val onItemClick: (MyOrderDetailsProductItem) -> Unit,
    private val onTrackingClick: (String) -> Unit,
    private val onTrackingLongClick: (String) -> Unit,
    private val onStoreAddressClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bindProductItems call and kept for the life of the holder, so a
     * recycled row reuses one adapter.
     */
    private var trackingAdapter: ProductItemAdapter? = null

    /**
     * These fields are assigned only in the branches that bind tracking or store data. The views
     * whose listeners read them are hidden in the other branches.
     */
    private lateinit var trackingUrl: String
    private lateinit var trackingNumber: String
    private lateinit var zipCode: String

    /**
     * The listeners capture the holder, not an item, so each click reads whatever the fields hold
     * at click time.
     */
    init {
        binding.buttonTrackOrder.setDebouncedClickListener {
            onTrackingClick(trackingUrl)
        }
        binding.textTrackingNumber.setDebouncedClickListener {
            onTrackingClick(trackingUrl)
        }
        // A long press passes the raw number, without the "#" prefix that the displayed text adds.
        binding.textTrackingNumber.setDebouncedLongClickListener {
            onTrackingLongClick(trackingNumber)
        }
        binding.textStoreName.setDebouncedClickListener {
            onStoreAddressClick(zipCode)
        }
        binding.textStoreAddress.setDebouncedClickListener {
            onStoreAddressClick(zipCode)
        }
    }

    /**
     * The first call creates the adapter with onItemClick and attaches it to the nested
     * RecyclerView. Later calls only submit the new list.
     */
    private fun bindProductItems(items: List<MyOrderDetailsProductItem>) {
        if (trackingAdapter == null) {
            trackingAdapter = ProductItemAdapter(onItemClick = onItemClick)
            binding.recyclerProductItems.adapter = trackingAdapter
        }
        trackingAdapter?.submitList(items)
    }

    @SuppressLint("SetTextI18n")
    fun bindBoughtProduct(item: MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct) {
        binding.imageOrderStatus.setImageResource(item.iconRes)
        binding.orderStatusLabel.text = item.orderStatus
        binding.orderStatusItemAmountLabel.text = item.itemAmount

        // Tracking needs both the track-order button type and non-null trackingInfo. If either is
        // missing, the button, service name and number are hidden.
        if (item.buttonType == OrdersVisualTrackerButtonType.TRACK_ORDER && item.trackingInfo != null) {
            binding.buttonTrackOrder.show()
            // A null URL becomes an empty string, so the lateinit field is always assigned in this
            // branch.
            trackingUrl = item.trackingInfo.trackingUrl.orEmpty()
            trackingNumber = item.trackingInfo.trackingNumber
            binding.textServiceTracking.setStringText(item.trackingInfo.trackingService)
            // The number is shown as "#" plus the number, e.g. "#1Z999" for "1Z999". It is
            // underlined for every brand except the one compared here.
            var spannableTrackingNumber: Spannable = SpannableString.valueOf("#$trackingNumber")
            if (BrandConfig.current().brand !=
                com.valvirex.velmedex.framework.utils.Brand.OldNavy
            ) {
                spannableTrackingNumber = TextSpans.underline(spanned = spannableTrackingNumber)
            }

            binding.textTrackingNumber.setSpannableText(spannableText = spannableTrackingNumber)
        } else {
            binding.buttonTrackOrder.hide()
            binding.textServiceTracking.hide()
            binding.textTrackingNumber.hide()
        }

        if (item.storeAddress != null) {
            val storeAddress = item.storeAddress
            // Both store views pass this same zip to onStoreAddressClick.
            zipCode = storeAddress.zip
            binding.textStoreName.show()
            binding.textStoreName.text =
                if (BrandConfig.current().brand == com.valvirex.velmedex.framework.utils.Brand.OldNavy) {
                    storeAddress.name
                } else {
                    TextSpans.underline(storeAddress.name)
                }

            binding.textStoreAddress.show()
            // The address is laid out on two lines, e.g. "12 Main St" and then "Springfield, IL
            // 62701" built from address1, city, state and zip.
            binding.textStoreAddress.text = StringBuilder().apply {
                append(storeAddress.address1)
                append("\n")
                append(storeAddress.city)
                append(", ")
                append(storeAddress.state)
                append(" ")
                append(storeAddress.zip)
            }.toString()
        } else {
            binding.textStoreName.hide()
            binding.textStoreAddress.hide()
        }

        bindProductItems(item.productItems)
    }
}
