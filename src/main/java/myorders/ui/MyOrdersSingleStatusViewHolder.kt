/*
 * Shows one order's status card: status text, icon, shipping label, a grid of product images and
 * at most one action button. Click listeners are attached once in init and read the fields that
 * bindStatus refreshes, so a recycled holder reports the order it currently shows. bindStatus must
 * run before any click, since reading the lateinit id earlier throws
 * UninitializedPropertyAccessException.
 */
package myorders.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistorySingleStatusItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderHistoryItem.MyOrderHistoryVisualTrackerStatusItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.myorders.MyOrdersImageAdapter
import app.ext.hideView
import app.ext.showView
import app.click.setSingleClickListener
import app.plp.facet.addGridSpacing

class MyOrdersSingleStatusViewHolder(
    private val binding: ItemMyOrdersHistorySingleStatusItemBinding,
    private val onOrderTrackingClick: (orderId: String, trackUrl: String?) -> Unit,
    private val onCancelDetailsClick: (orderId: String, orderPurchaseType: String?) -> Unit,
    private val onOrderDetailsClick: (orderId: String, groupId: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bindStatus; the click lambdas read these fields at tap time rather than capturing
     * item values, which keeps them correct across recycling.
     */
    private lateinit var id: String
    private var orderNumber: String? = null
    private var groupId: String? = null

    private lateinit var adapter: MyOrdersImageAdapter

    init {
        binding.containerOrderInfo.setSingleClickListener {
            onOrderDetailsClick(id, groupId)
        }

        binding.buttonPositiveAction.setSingleClickListener {
            // The second argument is orderNumber, which bindStatus fills from the item's trackUrl.
            onOrderTrackingClick(id, orderNumber)
        }

        binding.buttonNegativeAction.setSingleClickListener {
            onCancelDetailsClick(id, groupId)
        }

        // Every brand other than OldNavy gets square-cornered action buttons.
        if (BrandConfig.config.brand != Brand.OldNavy) {
            binding.buttonPositiveAction.cornerRadius = 0
            binding.buttonNegativeAction.cornerRadius = 0
        }
    }

    private fun setupImages(item: MyOrderHistoryVisualTrackerStatusItem) {
        val layoutManager = GridLayoutManager(binding.root.context, 1)
        binding.recyclerImages.layoutManager = layoutManager
        // Columns are how many image widths fit across the screen, using integer division: a 1080
        // px screen and a 120 px image width give 9 columns, and any remainder is dropped.
        val spanCount = binding.root.resources.displayMetrics.widthPixels.div(
            binding.root.resources.getDimensionPixelSize(R.dimen.width_image_44)
        )
        layoutManager.spanCount = spanCount
        adapter = MyOrdersImageAdapter()

        // bindStatus runs on every rebind, so old spacing decorations are removed first; otherwise
        // each bind would stack another spacing on the grid.
        while (binding.recyclerImages.itemDecorationCount > 0) {
            binding.recyclerImages.removeItemDecorationAt(0)
        }
        binding.recyclerImages.addGridSpacing(
            spanCount,
            binding.root.resources
                .getDimensionPixelSize(com.paypal.pyplcheckout.R.dimen.margin_8x)
        )
        binding.recyclerImages.adapter = adapter
        adapter.submitList(item.listProducts)
    }

    fun bindStatus(statusItem: MyOrderHistoryVisualTrackerStatusItem) {
        id = statusItem.orderId
        orderNumber = statusItem.trackUrl
        groupId = statusItem.orderPurchaseType

        setupImages(statusItem)

        binding.textOrderStatus.text = statusItem.orderStatus
        binding.imageStatus.setImageResource(statusItem.iconRes)
        binding.textShippingLabel.text = statusItem.shippingLabel
        binding.run {
            // TRACK_ORDER shows only the positive button, CANCEL_ORDER only the negative one, and
            // any other type hides both.
            when (statusItem.buttonType) {
                OrdersVisualTrackerButtonType.TRACK_ORDER -> {
                    buttonNegativeAction.hideView()
                    buttonPositiveAction.showView()
                }

                OrdersVisualTrackerButtonType.CANCEL_ORDER -> {
                    buttonPositiveAction.hideView()
                    buttonNegativeAction.showView()
                }

                else -> {
                    buttonPositiveAction.hideView()
                    buttonNegativeAction.hideView()
                }
            }
        }
    }
}
