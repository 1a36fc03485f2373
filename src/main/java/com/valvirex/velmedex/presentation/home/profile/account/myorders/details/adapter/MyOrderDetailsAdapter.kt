/*
 * Shows the details of a single order as a RecyclerView list of mixed rows: a summary, bought
 * products, payment details, a summary of charges, self-service actions, CTA blocks, a shipping
 * address, separators and a footer. Each row's view type comes from its MyOrderDetailsItem
 * subtype, and sometimes from a flag on it. onCreateViewHolder turns that view type into a
 * matching holder, and onBindViewHolder casts the item back to the subtype that holder expects.
 * The click lambdas given to the constructor are handed to the holders when they are created. The
 * nested diff callback lets ListAdapter update only the rows that changed when a new list is
 * submitted.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersSummaryVisualTrackerBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerItemsInterimBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerPaymentDetailsBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnMissingBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSelfServiceBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerShippingAddressBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSummaryOfChargesBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.MyOrdersFooterViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsCtasWithMissingItemsViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerCtasViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerItemsInterimViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerItemsViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerPaymentDetailsViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerSelfServiceViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerShippingAddressViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerSummaryOfChargesViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerSummaryViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsFooter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.common.ui.adapter.viewholder.GeneralSeparatorViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import com.valvirex.common.ui.extensions.inflater

/**
 * View type ids only need to be distinct from each other; their numeric order has no meaning.
 * Separator is also the type used for any item that no other branch of getItemViewType matches.
 */
private const val SEPARATOR_VIEW_TYPE = 1

private const val SUMMARY_VISUAL_TRACKER_VIEW_TYPE = 0

private const val FOOTER_VIEW_TYPE = 2

private const val PAYMENT_DETAILS_VIEW_TYPE = 3

private const val SUMMARY_OF_CHARGES_VIEW_TYPE = 5

private const val PRODUCT_ITEMS_VIEW_TYPE = 6

private const val SELF_SERVICE_VISUAL_TRACKER_VIEW_TYPE = 4

/**
 * Shares the CtaOptions click handler with CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE but inflates a
 * different layout, chosen by the item's showMissingItems flag.
 */
private const val CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE_WITH_MISSING_ITEMS = 9

private const val PRODUCT_ITEMS_INTERIM_VIEW_TYPE = 7

private const val CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE = 8

private const val SHIPPING_ADDRESS_VISUAL_TRACKER_VIEW_TYPE = 10

/**
 * Holds no list state of its own beyond ListAdapter's currentList. Every constructor lambda is
 * passed through to a view holder and is never called directly here, so the holders decide when
 * each callback fires.
 */
class MyOrderDetailsAdapter(private val onCTAItemClick: (ctaData: CtaOptions) -> Unit,
                            private val onProductItemClick: (product: MyOrderDetailsProductItem) -> Unit,
                            private val onTrackingClick: (orderId: String) -> Unit,
                            private val onTrackingLongClick: (orderId: String) -> Unit,
                            private val onStoreAddressClick: (storeId: String) -> Unit,
                            private val onOrderCancelClick: (orderId: String, storeId: String) -> Unit,
                            private val onOrderChangeShippingAddressClick: (orderId: String, storeId: String) -> Unit,
                            private val onDetailsLantaViaClick: () -> Unit) :
    ListAdapter<MyOrderDetailsItem, RecyclerView.ViewHolder>(MyOrderDetailsItemDiff()) {

    /**
     * Every id that getItemViewType can return must have a branch here, or the else branch throws.
     * Holders receive only the callbacks their rows use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater

        return when (viewType) {
            SUMMARY_VISUAL_TRACKER_VIEW_TYPE -> {
                MyOrderDetailsVisualTrackerSummaryViewHolder(
                    ItemMyOrdersSummaryVisualTrackerBinding.inflate(inflater, parent, false))
            }
            SEPARATOR_VIEW_TYPE -> {
                GeneralSeparatorViewHolder(
                    ItemGeneralListSeparatorBinding.inflate(inflater, parent, false))
            }
            FOOTER_VIEW_TYPE -> {
                MyOrdersFooterViewHolder(
                    ItemMyOrdersFooterBinding.inflate(inflater, parent, false)
                )
            }
            PAYMENT_DETAILS_VIEW_TYPE -> {
                MyOrderDetailsVisualTrackerPaymentDetailsViewHolder(
                    ItemMyOrdersVisualTrackerPaymentDetailsBinding.inflate(inflater, parent, false)
                )
            }
            // The self-service row is the only one wired to the change-shipping-address and
            // cancel-order callbacks, both of which take an order id and a store id.
            SELF_SERVICE_VISUAL_TRACKER_VIEW_TYPE -> MyOrderDetailsVisualTrackerSelfServiceViewHolder(
                ItemMyOrdersVisualTrackerSelfServiceBinding.inflate(inflater, parent, false),
                onOrderChangeShippingAddressClick,
                onOrderCancelClick
            )
            SUMMARY_OF_CHARGES_VIEW_TYPE -> MyOrderDetailsVisualTrackerSummaryOfChargesViewHolder(
                ItemMyOrdersVisualTrackerSummaryOfChargesBinding.inflate(inflater, parent, false),
                onDetailsLantaViaClick
            )
            // Regular product rows get four callbacks, including the store-address click. The
            // interim variant below is built without that one.
            PRODUCT_ITEMS_VIEW_TYPE -> MyOrderDetailsVisualTrackerItemsViewHolder(
                ItemMyOrdersVisualTrackerItemsBinding.inflate(inflater, parent, false),
                onProductItemClick,
                onTrackingClick,
                onTrackingLongClick,
                onStoreAddressClick
            )
            PRODUCT_ITEMS_INTERIM_VIEW_TYPE -> MyOrderDetailsVisualTrackerItemsInterimViewHolder(
                ItemMyOrdersVisualTrackerItemsInterimBinding.inflate(inflater, parent, false),
                onProductItemClick,
                onTrackingClick,
                onTrackingLongClick
            )
            // Both CTA holders get the same onCTAItemClick. Only the layout binding and the holder
            // class differ between this branch and the next.
            CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE -> MyOrderDetailsVisualTrackerCtasViewHolder(
                ItemMyOrdersVisualTrackerReturnBinding.inflate(inflater, parent, false),
                onCTAItemClick)
            CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE_WITH_MISSING_ITEMS -> MyOrderDetailsCtasWithMissingItemsViewHolder(
                ItemMyOrdersVisualTrackerReturnMissingBinding.inflate(inflater, parent, false),
                onCTAItemClick)
            SHIPPING_ADDRESS_VISUAL_TRACKER_VIEW_TYPE -> {
                MyOrderDetailsVisualTrackerShippingAddressViewHolder(
                    ItemMyOrdersVisualTrackerShippingAddressBinding.inflate(inflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException(
                javaClass.name + " view type #" + viewType + " not supported")
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each cast is valid only
     * because getItemViewType and onCreateViewHolder pair every item subtype with exactly one
     * holder class. If a new item subtype were mapped to an existing holder, the cast here would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        // The separator holder ignores the item and shows both of its dividers. A holder class not
        // listed in this when is left unbound without error.
        when (holder) {
            is GeneralSeparatorViewHolder -> holder.bind()
            is MyOrderDetailsVisualTrackerSummaryViewHolder -> holder.bind(item as MyOrderDetailsSummaryVisualTracker)
            is MyOrderDetailsVisualTrackerItemsViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerBoughtProduct)
            is MyOrderDetailsVisualTrackerItemsInterimViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerBoughtProduct)
            is MyOrderDetailsVisualTrackerPaymentDetailsViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerPaymentDetail)
            is MyOrderDetailsVisualTrackerSummaryOfChargesViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerSummaryOfCharges)
            is MyOrdersFooterViewHolder -> holder.bind((item as MyOrderDetailsFooter).spannable)
            is MyOrderDetailsVisualTrackerSelfServiceViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerSelfService)
            is MyOrderDetailsVisualTrackerShippingAddressViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerAddress)
            is MyOrderDetailsVisualTrackerCtasViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerCtas)
            is MyOrderDetailsCtasWithMissingItemsViewHolder -> holder.bind(item as MyOrderDetailsVisualTrackerCtas)
        }
    }

    /**
     * Returns the same count ListAdapter would, since both come from currentList.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * Resolves the row type by checking item subtypes in order, and two of the checks also read a
     * flag. For example, a MyOrderDetailsVisualTrackerBoughtProduct with isInterimItem true gives
     * 7 (interim layout), and with false gives 6. A MyOrderDetailsVisualTrackerCtas with
     * showMissingItems true gives 9, otherwise 8.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when {
            item is MyOrderDetailsSummaryVisualTracker -> {
                SUMMARY_VISUAL_TRACKER_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerBoughtProduct -> {
                // The same item type maps to two layouts. Changing isInterimItem on an item with
                // the same id changes its view type, so RecyclerView creates a different holder
                // for it.
                if (item.isInterimItem) PRODUCT_ITEMS_INTERIM_VIEW_TYPE else PRODUCT_ITEMS_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerPaymentDetail -> {
                PAYMENT_DETAILS_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerSummaryOfCharges -> {
                SUMMARY_OF_CHARGES_VIEW_TYPE
            }
            item is MyOrderDetailsFooter -> {
                FOOTER_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerSelfService -> {
                SELF_SERVICE_VISUAL_TRACKER_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerCtas -> {
                // Both outcomes are bound with the same MyOrderDetailsVisualTrackerCtas item in
                // onBindViewHolder; only the layout and holder class differ.
                if (item.showMissingItems) CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE_WITH_MISSING_ITEMS else CTA_ITEMS_VISUAL_TRACKER_VIEW_TYPE
            }
            item is MyOrderDetailsVisualTrackerAddress -> {
                SHIPPING_ADDRESS_VISUAL_TRACKER_VIEW_TYPE
            }
            else -> {
                // Any MyOrderDetailsItem not matched above, including the separator item, ends up
                // here. An unrecognised new subtype would therefore render silently as a divider
                // instead of failing.
                SEPARATOR_VIEW_TYPE
            }
        }
    }

    /**
     * Used by ListAdapter's submitList to compute the minimal set of insertions, removals, moves
     * and changes between the old list and the new one.
     */
    private class MyOrderDetailsItemDiff : DiffUtil.ItemCallback<MyOrderDetailsItem>() {
        override fun areItemsTheSame(oldItem: MyOrderDetailsItem, newItem: MyOrderDetailsItem): Boolean {
            // Identity is the item's id alone, so two rows of different subtypes that share an id
            // would be treated as the same row and compared by contents.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MyOrderDetailsItem, newItem: MyOrderDetailsItem): Boolean {
            // Compares with equals. If an item type does not override equals, this falls back to
            // reference equality, so a freshly built but otherwise identical item would still be
            // reported as changed and rebound.
            return oldItem == newItem
        }
    }
}
