/*
 * Binds the header of a visually tracked order: it shows the order id and date and, through a
 * debounced tap on a helper view, reports the order id and purchase type to onOrderDetailsClick.
 */
package myorders.ui

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryVisualTrackerHeaderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderHistoryItem.MyOrderHistoryVisualTrackerHeaderItem
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ext.underline
import app.ext.setDebouncedClickListener

class MyOrdersVisualTrackerHeaderViewHolder(
    private val binding: ItemMyOrdersHistoryVisualTrackerHeaderBinding,
    private val onOrderDetailsClick: (orderId: String, body: String?) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Filled by bindHeader; the listener set in init reads id and subtitle at tap time, so a tap
     * before the first bind throws on the lateinit id.
     */
    private lateinit var id: String
    private var subtitle: String? = null
    private var status: String? = null

    init {
        binding.viewOrderDetailsClickHelper.setDebouncedClickListener {
            onOrderDetailsClick(id, subtitle)
        }
        if (BrandConfig.config.brand != Brand.OldNavy) {
            binding.textOrderDetails.text = underline(binding.textOrderDetails.text)
        }
    }

    fun bindHeader(item: MyOrderHistoryVisualTrackerHeaderItem) {
        id = item.orderId
        subtitle = item.orderPurchaseType
        status = item.orderDate
        binding.textOrderId.text = item.orderId
        binding.textOrderDate.text = item.date
    }
}
