/*
 * Shows bonus cash promos in a RecyclerView and picks a single-entry layout when the list holds
 * exactly one item, otherwise a standard layout. Assigning a new list runs autoNotify to dispatch
 * change notifications. Both view holders receive the click callbacks. Every entry is cast to
 * PromoBonusCashItem at binding time.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemBonusCashBinding
import com.valvirex.velmedex.databinding.ItemSingleBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder.PromoBonusCashElementViewHolder
import com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder.PromoBonusCashSingleElementViewHolder
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

/**
 * The list size at which the single-entry layout is used.
 */
private const val SINGLE_ITEM = 1

/**
 * This adapter returns different viewholders in base to the context, if is single should return single view holder
 */
class PromoBonusCashAdapter(
    private val onBonusCashApplyPromoClick: (item: PromoRewardsModel.PromoBonusCashItem) -> Unit,
    private val onBonusCashLegalInfoClick: (bonusCashOfferId: String, rebateOfferId: String, isApplied: Boolean) -> Unit,
    private val onMtlOfferClick: (String, String) -> Unit,
    private val bonusCashNameHeight: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Only reassigning the list fires this observer. The lambda tells autoNotify to treat entries
     * with equal hash codes as the same item.
     */
    var items: List<PromoRewardsModel> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items.size == SINGLE_ITEM) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout follows viewType, which depends on the size of the whole list, not the
        // position. For example, a list of 1 gets the single layout and a list of 3 gets the
        // standard one.
        return if (viewType == 1) {
            val binding = ItemSingleBonusCashBinding.inflate(parent.inflater, parent, false)
            // The apply callback receives a position from the holder, looks it up in the current
            // items and casts it to PromoBonusCashItem.
            PromoBonusCashSingleElementViewHolder(
                binding,
                { onBonusCashApplyPromoClick(items[it] as PromoRewardsModel.PromoBonusCashItem) },
                onBonusCashLegalInfoClick,
                onMtlOfferClick
            )
        } else {
            val binding = ItemBonusCashBinding.inflate(parent.inflater, parent, false)
            // Only the standard holder receives bonusCashNameHeight.
            PromoBonusCashElementViewHolder(
                binding,
                { onBonusCashApplyPromoClick(items[it] as PromoRewardsModel.PromoBonusCashItem) },
                onBonusCashLegalInfoClick,
                onMtlOfferClick,
                bonusCashNameHeight
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type, not the position, picks the branch. A holder of any other type is
        // left unbound.
        when (holder) {
            is PromoBonusCashElementViewHolder -> {
                val item = items[position] as PromoRewardsModel.PromoBonusCashItem
                holder.bind(item)
            }

            is PromoBonusCashSingleElementViewHolder -> {
                val item = items[position] as PromoRewardsModel.PromoBonusCashItem
                holder.bind(item)
            }
        }
    }
}
