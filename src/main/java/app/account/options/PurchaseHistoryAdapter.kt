/*
 * Shows a list of active orders, which may include a view-all item, in a RecyclerView backed by
 * ListAdapter and diffed with PurchaseHistoryDiffCallback. getItemViewType maps each item's
 * subclass to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts the item back to that subclass. showCarouselView is fixed at construction and decides both
 * how order cards are sized and which right margin the first card gets. Order holders receive
 * currentList.size as it is when the holder is created.
 */
package app.account.options

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.AccountPurchaseHistoryCarouselItemBinding
import com.valvirex.velmedex.databinding.AccountRedesignPurchaseHistoryViewAllButtonItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem.ActiveOrderItem
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem

class PurchaseHistoryAdapter(
    private val onBannerClicked: (orderId: String, orderType: String) -> Unit,
    private val onTrackOrderClicked: (trackingUrl: String) -> Unit,
    private val onViewAllButtonClicked: (() -> Unit)?,
    private val showCarouselView: Boolean,
) : ListAdapter<AccountRedesignActiveOrdersItem, RecyclerView.ViewHolder>(PurchaseHistoryDiffCallback()) {

    /**
     * These view types are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val ACTIVE_ORDER_TYPE = 1
        private const val ACTIVE_ORDER_VIEW_ALL_TYPE = 2
    }

    /**
     * Carousel cards take 80% of the parent's measured width at inflation time, so a 1000 px
     * parent gives 800 px cards. The card variant keeps the layout's own width.
     */
    private fun createCarouselItemView(parent: ViewGroup) = AccountPurchaseHistoryCarouselItemBinding
        .inflate(parent.inflater, parent, false)
        .root.also { view ->
            view.layoutParams.width = (parent.measuredWidth * .8f).toInt()
        }

    private fun createCarouselItemCard(parent: ViewGroup) = AccountPurchaseHistoryCarouselItemBinding
        .inflate(parent.inflater, parent, false)
        .root

    private fun createViewAllButton(parent: ViewGroup) =
        AccountRedesignPurchaseHistoryViewAllButtonItemBinding
            .inflate(parent.inflater, parent, false)

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is ActiveOrderItem -> ACTIVE_ORDER_TYPE
        is ActiveOrderViewAllItem -> ACTIVE_ORDER_VIEW_ALL_TYPE
        else -> RecyclerView.INVALID_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // The casts hold because getItemViewType chose the holder type from the same item's
        // subclass.
        when (holder) {
            is ActiveOrderViewHolder -> holder.bindActiveOrder(item as ActiveOrderItem, showCarouselView)
            is ViewAllButtonViewHolder -> holder.bindBannerItem(item as ActiveOrderViewAllItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Both branches inflate the same layout, and bind() wraps the chosen root, so only the
            // width differs between carousel and card.
            ACTIVE_ORDER_TYPE -> ActiveOrderViewHolder(
                AccountPurchaseHistoryCarouselItemBinding.bind(
                    if (showCarouselView) {
                        createCarouselItemView(parent)
                    } else {
                        createCarouselItemCard(parent)
                    }
                ),
                onBannerClicked = onBannerClicked,
                onTrackOrderClicked = onTrackOrderClicked,
                listSize = currentList.size
            )

            ACTIVE_ORDER_VIEW_ALL_TYPE -> ViewAllButtonViewHolder(
                binding = createViewAllButton(parent),
                onViewAllButtonClicked = onViewAllButtonClicked
            )

            else -> createViewHolder(parent, viewType)
        }

    /**
     * For orders, items match by orderId and contents compare by equality, so an order whose other
     * fields change under the same orderId is rebound by the diff.
     */
    private class PurchaseHistoryDiffCallback : DiffUtil.ItemCallback<AccountRedesignActiveOrdersItem>() {
        /**
         * Orders match by orderId. Any other pair, including an order set against a view-all item,
         * matches only when the hash codes are equal.
         */
        override fun areItemsTheSame(
            oldItem: AccountRedesignActiveOrdersItem,
            newItem: AccountRedesignActiveOrdersItem
        ) = if (oldItem is ActiveOrderItem && newItem is ActiveOrderItem) {
            oldItem.orderId == newItem.orderId
        } else {
            oldItem.hashCode() == newItem.hashCode()
        }

        /**
         * Non-order items fall back to hash codes here too, so a view-all item whose hash code is
         * unchanged keeps its bound text.
         */
        override fun areContentsTheSame(
            oldItem: AccountRedesignActiveOrdersItem,
            newItem: AccountRedesignActiveOrdersItem
        ) = if (oldItem is ActiveOrderItem && newItem is ActiveOrderItem) {
            oldItem == newItem
        } else {
            oldItem.hashCode() == newItem.hashCode()
        }
    }
}
