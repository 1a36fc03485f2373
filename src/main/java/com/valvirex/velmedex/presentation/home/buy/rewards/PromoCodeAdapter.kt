/*
 * Displays a list of promo rewards models as header rows and promo code rows, and turns a remove
 * tap on a row into a callback carrying that row's item. Assigning items calls autoNotify, which
 * compares the old and new lists to decide which rows changed. The legal-info callback is passed
 * unchanged to each promo code view holder.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoBonusCashBottomSheetHeaderBinding
import com.valvirex.velmedex.databinding.ItemPromoCodeBinding
import com.valvirex.velmedex.databinding.ItemPromoCodeSeparatorBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoRewardsHeader
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoRewardsItem
import com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder.PromoCodeElementViewHolder
import com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder.PromoCodeHeaderViewHolder
import com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder.PromoCodeItemSeparator
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.getInflater
import kotlin.properties.Delegates

private const val TYPE_HEADER = 0

private const val TYPE_PROMO_CODE = 1

class PromoCodeAdapter(
    private val onPromoCodeRemoveAction: (PromoRewardsItem) -> Unit,
    private val onBonusCashLegalInfoClick: (String, String, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {
    /**
     * Two entries count as the same only when their hashCode values are equal; replacing the whole
     * list is enough to update the rows, with no manual notify call needed.
     */
    var items: List<PromoRewardsModel> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n -> o.hashCode() == n.hashCode() }
    }

    override fun getItemCount(): Int = items.size

    // Anything that is not a promo item is laid out as a header
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is PromoRewardsHeader -> TYPE_HEADER
            is PromoRewardsItem -> TYPE_PROMO_CODE
            else -> TYPE_HEADER
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()

        var viewHolder: RecyclerView.ViewHolder

        // The view type chosen by getItemViewType decides which binding is inflated and which
        // holder wraps it.
        viewHolder = when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemPromoBonusCashBottomSheetHeaderBinding.inflate(inflater, parent, false)
                PromoCodeHeaderViewHolder(binding)
            }

            TYPE_PROMO_CODE -> {
                val binding = ItemPromoCodeBinding.inflate(inflater, parent, false)
                // A reference to callToAction is passed instead of the item itself, so the holder
                // reports a position and the adapter looks it up in the items list that is current
                // at tap time.
                PromoCodeElementViewHolder(
                    binding,
                    ::callToAction,
                    onBonusCashLegalInfoClick
                )
            }

            else -> {
                val binding = ItemPromoCodeSeparatorBinding.inflate(inflater, parent, false)
                PromoCodeItemSeparator(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type, such as separators, are left unbound.
        when (holder) {
            is PromoCodeElementViewHolder -> {
                holder.bind(items[position] as PromoRewardsItem)
            }

            is PromoCodeHeaderViewHolder -> {
                // The cast relies on getItemViewType having picked the header type from the model
                // at this same position.
                holder.bind(items[position] as PromoRewardsHeader)
            }
        }
    }

    private fun callToAction(adapterPosition: Int) {
        // The cast holds because only promo code holders, which are created for PromoRewardsItem
        // rows, receive this callback.
        val item = items[adapterPosition] as PromoRewardsItem
        onPromoCodeRemoveAction.invoke(item)
    }
}
