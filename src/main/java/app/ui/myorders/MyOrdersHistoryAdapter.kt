/*
 * Turns a paged list of order-history entries into rows on screen. getItemViewType picks a numeric
 * type from each entry's subtype, and onCreateViewHolder inflates the matching binding and hands
 * the constructor callbacks to that holder. onBindViewHolder then casts the entry back to the
 * subtype that goes with the holder and fills it in. Any entry or view type this class does not
 * handle goes to PagedItemAdapter. A private diff callback lets the paging base work out which
 * rows moved or changed, keyed on itemId for order entries.
 */
package app.ui.myorders

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.plp.facet.PagedItemAdapter
import app.productrecommendation.ProductCarouselViewHolder
import app.ui.extensions2.inflater
import brand.Brand
import com.valvirex.velmedex.databinding.ItemCarouselProductRecommendationBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersHistorySingleStatusItemBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryVisualTrackerHeaderBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersHistoryItem
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import separator.SeparatorViewHolder
import myorders.ui.MyOrdersFooterViewHolder
import myorders.ui.MyOrdersSingleStatusViewHolder
import myorders.ui.MyOrdersVisualTrackerHeaderViewHolder
import adapter.AdapterItem

/**
 * Each click callback is handed to the holders at creation rather than at bind, so one recycled
 * holder keeps the same callbacks for its whole life.
 */
class MyOrdersHistoryAdapter(
    private val onOrderTrackingClick: (String, String) -> Unit,
    private val onOrderDetailsClick: (String, String) -> Unit,
    private val onCancelDetailsClick: (String, String) -> Unit,
    private val onCertonaProductClick: (Item, Brand, String) -> Unit,
    private val onViewAllTapped:()->Unit) :
        PagedItemAdapter(MyOrdersHistoryDiffCallback()) {

    /**
     * The subtype chosen here decides which holder onCreateViewHolder builds. For example, a
     * status entry gives TYPE_STATUS (2) and so a MyOrdersSingleStatusViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MyOrdersHistoryItem.MyOrderHistoryVisualTrackerHeaderItem -> TYPE_HEADER

        is MyOrdersHistoryItem.MyOrderHistoryVisualTrackerStatusItem -> TYPE_STATUS

        is MyOrdersHistoryItem.MyOrderHistoryRecommendationsCarousel -> TYPE_PRODUCT_CAROUSEL

        is MyOrdersHistoryItem.MyOrderHistoryFooter -> TYPE_FOOTER

        else -> super.getItemViewType(position)
    }

    /**
     * Dispatch goes by holder class, not by view type, so each cast below holds only while
     * getItemViewType and onCreateViewHolder keep the same pairing of subtype and holder. A
     * mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // A separator row has no data of its own, so the entry is not read and both dividers
            // are always turned on.
            holder is SeparatorViewHolder -> {
                holder.setDividers(topDivider = true, bottomDivider = true)
            }
            holder is MyOrdersVisualTrackerHeaderViewHolder ->
                holder.bindHeader(item as MyOrdersHistoryItem.MyOrderHistoryVisualTrackerHeaderItem)

            holder is MyOrdersSingleStatusViewHolder ->
                holder.bindStatus(item as MyOrdersHistoryItem.MyOrderHistoryVisualTrackerStatusItem)

            holder is MyOrdersFooterViewHolder ->
                holder.setSpannableText((item as MyOrdersHistoryItem.MyOrderHistoryFooter).spannable)

            holder is ProductCarouselViewHolder ->
                holder.bind((item as MyOrdersHistoryItem.MyOrderHistoryRecommendationsCarousel).productRecommendationCarouselUiModel)
            else ->
                super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The order callbacks go to different holders. The header gets only the details callback,
     * while the status row gets tracking, cancel and details.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                val binding =
                    ItemMyOrdersHistoryVisualTrackerHeaderBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    )
                MyOrdersVisualTrackerHeaderViewHolder(
                    binding,
                    onOrderDetailsClick
                )
            }

            TYPE_STATUS -> {
                val binding =
                    ItemMyOrdersHistorySingleStatusItemBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    )
                MyOrdersSingleStatusViewHolder(
                    binding,
                    onOrderTrackingClick,
                    onCancelDetailsClick,
                    onOrderDetailsClick
                )
            }

            TYPE_FOOTER -> {
                val binding =
                    ItemMyOrdersFooterBinding.inflate(parent.inflater, parent, false)
                MyOrdersFooterViewHolder(binding)
            }

            // TYPE_SEPARATOR is not among the values this class's getItemViewType returns, so this
            // branch runs only for a viewType of 5 that comes from elsewhere.
            TYPE_SEPARATOR -> {
                val binding =
                    ItemGeneralListSeparatorBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    )
                SeparatorViewHolder(binding)
            }

            TYPE_PRODUCT_CAROUSEL -> {
                val binding =
                    ItemCarouselProductRecommendationBinding.inflate(
                        parent.inflater, parent, false
                    )

                // The recommendation click callback is passed by position and the view-all
                // callback by the ctaClick name.
                ProductCarouselViewHolder(
                    binding,
                    onCertonaProductClick,
                    ctaClick= onViewAllTapped
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Handles mixed lists. Order entries are compared among themselves, and any other pair,
     * including one order entry set against some other item, falls back to hash codes.
     */
    private class MyOrdersHistoryDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
            when {
                // Same itemId means the same row, even if its fields changed, so DiffUtil rebinds
                // it in place instead of removing and inserting it.
                oldItem is MyOrdersHistoryItem && newItem is MyOrdersHistoryItem -> oldItem.itemId == newItem.itemId
                else -> oldItem.hashCode() == newItem.hashCode()
            }

        override fun areContentsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem
        ): Boolean = when {
            // Uses equals, so for data-class entries any field change counts as new content and
            // the row is rebound.
            oldItem is MyOrdersHistoryItem && newItem is MyOrdersHistoryItem -> oldItem == newItem
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * The values only need to be distinct from each other and from whatever view types
     * PagedItemAdapter returns for the items it handles.
     */
    companion object {

        private const val TYPE_HEADER = 1

        private const val TYPE_STATUS = 2

        private const val TYPE_FOOTER = 3

        private const val TYPE_PRODUCT_CAROUSEL = 4

        private const val TYPE_SEPARATOR = 5
    }
}
