/*
 * Shows one group of bought products together with its tracking details. Click listeners are
 * attached once when the holder is created and read the tracking fields at click time, and each
 * bind updates those fields. Products are listed in a nested list whose adapter is created on the
 * first bind and reused after that.
 */
package app.myorders.visual

import android.text.Spannable
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.ext.TextSpans
import app.ext.setDebouncedClickListener
import app.ext.setDebouncedLongClickListener
import extensions.hide
import extensions.show
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import ui.setSpannableText
import ui.setStringText
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsInterimBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.mobile.bananarepublic.R
import orderdetails.ProductAdapter

class TrackerItemsViewHolder(
    private val binding: ItemMyOrdersVisualTrackerItemsInterimBinding,
    private val onItemClick: (addItemOrderDetailsProduct: MyOrderDetailsProductItem) -> Unit,
    private val onTrackingClick: (trackingUrl: String) -> Unit,
    private val onTrackingLongClick: (trackingNumber: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only when a tracked item is bound. Before that, reading either field throws, so the
     * listeners in init rely on the views that call them being hidden until then.
     */
    private lateinit var trackingUrl: String
    private lateinit var trackingNumber: String
    private var productAdapter: ProductAdapter? = null

    /**
     * These are registered once rather than on every bind, so each tap uses whatever URL and
     * number the latest bind stored.
     */
    init {
        binding.buttonTrackOrder.setDebouncedClickListener {
            onTrackingClick.invoke(trackingUrl)
        }
        binding.textTrackingNumber.setDebouncedClickListener {
            onTrackingClick.invoke(trackingUrl)
        }
        binding.textTrackingNumber.setDebouncedLongClickListener {
            onTrackingLongClick.invoke(trackingNumber)
        }
    }

    fun bindBoughtProduct(myOrderDetailsVisualTrackerBoughtProduct: MyOrderDetailsVisualTrackerBoughtProduct) {
        // Both checks are needed: a track button type without tracking info goes to the
        // no-tracking branch, and the null check lets trackingInfo be read directly below.
        if (myOrderDetailsVisualTrackerBoughtProduct.buttonType == OrdersVisualTrackerButtonType.TRACK_ORDER && myOrderDetailsVisualTrackerBoughtProduct.trackingInfo != null) {
            binding.buttonTrackOrder.show()

            // A missing URL is stored as an empty string, so the non-null field is still assigned
            // and a tap passes "" to the callback.
            trackingUrl = myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingUrl ?: ""
            trackingNumber =
                myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingNumber
            binding.textServiceTracking.setStringText(myOrderDetailsVisualTrackerBoughtProduct.trackingInfo.trackingService)
            // For a tracking number of 123 the shown text is "#123".
            var trackingString: Spannable = SpannableString.valueOf("#" + trackingNumber)
            // Every brand except the one checked here gets the number underlined; that brand shows
            // it plain.
            if (BrandConfig.get().brand != Brand.OldNavy) {
                trackingString = TextSpans.underline(trackingString)
            }

            binding.textTrackingNumber.setSpannableText(trackingString)

        } else {
            // The fields from the previous bind are left as they were, but the button and the
            // tracking number that use them are hidden.
            binding.textServiceTracking.text = binding.root.resources.getString(R.string.text_my_orders_details_no_tracking_info)
            binding.buttonTrackOrder.hide()
            binding.textTrackingNumber.hide()
        }
        updateProductItems(myOrderDetailsVisualTrackerBoughtProduct.productItems)
    }

    /**
     * The first call creates the adapter and attaches it to the nested list, and later calls only
     * hand it the new list. Products are updated on every bind, whichever tracking branch ran.
     */
    private fun updateProductItems(items: List<MyOrderDetailsProductItem>) {
        if (productAdapter == null) {
            productAdapter = ProductAdapter(onItemClick)
            binding.recyclerProductItems.adapter = productAdapter
        }

        productAdapter?.submitList(items)
    }
}
