/*
 * Renders an order's details as a RecyclerView list of mixed rows, with one layout per kind of
 * MyOrderDetailsItem. getItemViewType turns each item's class into an int code, onCreateViewHolder
 * turns that code into a holder with its binding and callbacks, and onBindViewHolder casts the
 * item back to the class its holder expects. The three when blocks must agree. A class missing
 * from them either becomes a separator row, throws on creation, or is never bound. ListAdapter
 * diffs each submitted list with DetailsDiffCallback and serves rows from currentList.
 */
package orderdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.myorders.visual.BoughtProductTrackerViewHolder
import app.myorders.visual.PaymentDetailsViewHolder
import app.myorders.visual.SelfServiceViewHolder
import app.myorders.visual.ShippingAddressViewHolder
import app.myorders.visual.SummaryOfChargesViewHolder
import app.myorders.visual.SummaryVisualTrackerViewHolder
import app.myorders.visual.TrackerItemsViewHolder
import app.myorders.visual.TrackerReturnViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersSummaryVisualTrackerBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsInterimBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerPaymentDetailsBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSelfServiceBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerShippingAddressBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSummaryOfChargesBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import separator.SeparatorViewHolder
import myorders.ui.MyOrdersFooterViewHolder

/**
 * None of these callbacks is called here. Each is passed into the holders built in
 * onCreateViewHolder, which decide when to fire them.
 */
class MyOrderDetailsAdapter(
    private val onCTAsItemsClick: (ctaOptions: CtaOptions) -> Unit,
    private val onProductItemClick: (MyOrderDetailsProductItem) -> Unit,
    private val onTrackingClick: (String) -> Unit,
    private val onTrackingLongClick: (String) -> Unit,
    private val onStoreAddressClick: (String) -> Unit,
    private val onOrderCancelClick: (orderID: String, requestType: String?) -> Unit,
    private val onOrderChangeShippingAddressClick: (id: String, status: String?) -> Unit,
    private val onDetailsLantaViaClick: () -> Unit
) : ListAdapter<MyOrderDetailsItem, RecyclerView.ViewHolder>(DetailsDiffCallback()) {

    /**
     * The count comes from currentList, the last list whose diff has been applied, so a newly
     * submitted list is counted only once its diff lands.
     */
    override fun getItemCount() = currentList.size

    /**
     * The item's class picks the code, and the trailing comments repeat the constant values. For
     * example, an interim bought product gives 7, and any class not matched below gives 1, a
     * separator.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker -> VIEW_TYPE_SUMMARY_VISUAL // 0
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct -> {
                // One item class maps to two layouts. The interim flag picks 7 over 6, and both
                // holders later receive the same bindBoughtProduct call.
                if (item.isInterimItem) VIEW_TYPE_VISUAL_TRACKER_ITEMS_INTERIM // 7
                else VIEW_TYPE_VISUAL_TRACKER_ITEMS //6
            }
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail -> VIEW_TYPE_VISUAL_TRACKER_PAYMENT_DETAILS // 3
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges -> VIEW_TYPE_VISUAL_TRACKER_SUMMARY_OF_CHARGES // 5
            is MyOrderDetailsItem.MyOrderDetailsFooter -> VIEW_TYPE_FOOTER // 2
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService -> VIEW_TYPE_VISUAL_TRACKER_SELF_SERVICE // 4
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas -> VIEW_TYPE_VISUAL_TRACKER_RETURN // 8
            is MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress -> VIEW_TYPE_VISUAL_TRACKER_SHIPPING_ADDRESS // 9
            else -> VIEW_TYPE_SEPARATOR // 1
        }
    }

    /**
     * Binding goes by holder class, not by view type, and casts the item to the class that
     * getItemViewType paired with that holder. The cast holds only while both when blocks stay in
     * step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myOrdItem = currentList[position]
        // Separators take fixed arguments and ignore the item. A holder class with no branch here
        // is created but never bound.
        when (holder) {
            is SeparatorViewHolder -> holder.bind(true, true)
            is SummaryVisualTrackerViewHolder -> holder.bindSummary(myOrdItem as MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker)
            is BoughtProductTrackerViewHolder -> holder.bindBoughtProduct(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct)
            is TrackerItemsViewHolder -> holder.bindBoughtProduct(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct)
            is PaymentDetailsViewHolder -> holder.bind(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail)
            is SummaryOfChargesViewHolder -> holder.bindSummaryOfCharges(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges)
            is MyOrdersFooterViewHolder -> holder.setSpannableText(
                (
                    myOrdItem
                        as MyOrderDetailsItem.MyOrderDetailsFooter
                    ).spannable
            )
            is SelfServiceViewHolder -> holder.bind(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService)

            is ShippingAddressViewHolder -> holder.bindShippingAddress(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress)

            is TrackerReturnViewHolder -> holder.bindTrackerCtas(myOrdItem as MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas)

        }
    }

    /**
     * Builds one holder per code from getItemViewType, inflating each binding with attachToRoot
     * false because RecyclerView attaches rows itself. A code without a branch throws
     * IllegalArgumentException naming the adapter and the code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater
        return when (viewType) {
            // The summary, separator, footer, payment and shipping-address holders take only their
            // binding, so this adapter gives those rows no click callbacks.
            VIEW_TYPE_SUMMARY_VISUAL -> SummaryVisualTrackerViewHolder(
                ItemMyOrdersSummaryVisualTrackerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_TYPE_SEPARATOR -> SeparatorViewHolder(
                ItemGeneralListSeparatorBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_FOOTER -> MyOrdersFooterViewHolder(
                ItemMyOrdersFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // Only the regular bought-product holder gets onStoreAddressClick. The interim holder
            // below gets the other three product callbacks.
            VIEW_TYPE_VISUAL_TRACKER_ITEMS -> BoughtProductTrackerViewHolder(
                ItemMyOrdersVisualTrackerItemsBinding.inflate(inflater, parent, false),
                onProductItemClick, onTrackingClick, onTrackingLongClick, onStoreAddressClick
            )

            VIEW_TYPE_VISUAL_TRACKER_ITEMS_INTERIM -> TrackerItemsViewHolder(
                ItemMyOrdersVisualTrackerItemsInterimBinding.inflate(
                    inflater, parent, false
                ),
                onProductItemClick, onTrackingClick, onTrackingLongClick
            )

            VIEW_TYPE_VISUAL_TRACKER_PAYMENT_DETAILS -> PaymentDetailsViewHolder(
                ItemMyOrdersVisualTrackerPaymentDetailsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // Self-service rows are the only ones wired to the change-shipping-address and cancel
            // callbacks.
            VIEW_TYPE_VISUAL_TRACKER_SELF_SERVICE -> SelfServiceViewHolder(
                ItemMyOrdersVisualTrackerSelfServiceBinding.inflate(
                    inflater,
                    parent,
                    false
                ), onOrderChangeShippingAddressClick, onOrderCancelClick
            )

            // onDetailsLantaViaClick reaches only the summary-of-charges row.
            VIEW_TYPE_VISUAL_TRACKER_SUMMARY_OF_CHARGES -> SummaryOfChargesViewHolder(
                ItemMyOrdersVisualTrackerSummaryOfChargesBinding.inflate(
                    inflater,
                    parent,
                    false
                ), onDetailsLantaViaClick
            )

            // The return code hosts the CTA row, so VisualTrackerCtas items land here together
            // with onCTAsItemsClick.
            VIEW_TYPE_VISUAL_TRACKER_RETURN -> TrackerReturnViewHolder(
                ItemMyOrdersVisualTrackerReturnBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCTAsItemsClick
            )

            VIEW_TYPE_VISUAL_TRACKER_SHIPPING_ADDRESS -> ShippingAddressViewHolder(
                ItemMyOrdersVisualTrackerShippingAddressBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException(
                "${MyOrderDetailsAdapter::class.java.name} view type #$viewType not supported"
            )
        }
    }

    /**
     * Lets ListAdapter match rows across submitted lists. The id decides whether two entries are
     * the same row, and equality decides whether that row needs rebinding.
     */
    private class DetailsDiffCallback : DiffUtil.ItemCallback<MyOrderDetailsItem>() {
        override fun areItemsTheSame(
            oldItem: MyOrderDetailsItem,
            newItem: MyOrderDetailsItem
        ): Boolean {
            // Two items with equal id count as one row that moved or changed. For example, an id
            // kept with changed fields rebinds that row instead of removing it and inserting a new
            // one.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MyOrderDetailsItem,
            newItem: MyOrderDetailsItem
        ): Boolean {
            // Relies on the item classes' equals. A class that does not override it compares by
            // reference, so every new instance counts as changed.
            return oldItem == newItem
        }
    }

    /**
     * These codes are shared by getItemViewType and onCreateViewHolder. They must stay distinct,
     * since two kinds with one code would get the same holder.
     */
    private companion object {
        const val VIEW_TYPE_SUMMARY_VISUAL = 0
        const val VIEW_TYPE_SEPARATOR = 1
        const val VIEW_TYPE_FOOTER = 2
        const val VIEW_TYPE_VISUAL_TRACKER_PAYMENT_DETAILS = 3
        const val VIEW_TYPE_VISUAL_TRACKER_SELF_SERVICE = 4
        const val VIEW_TYPE_VISUAL_TRACKER_SUMMARY_OF_CHARGES = 5
        const val VIEW_TYPE_VISUAL_TRACKER_ITEMS = 6
        const val VIEW_TYPE_VISUAL_TRACKER_ITEMS_INTERIM = 7
        const val VIEW_TYPE_VISUAL_TRACKER_RETURN = 8
        const val VIEW_TYPE_VISUAL_TRACKER_SHIPPING_ADDRESS = 9
    }
}
