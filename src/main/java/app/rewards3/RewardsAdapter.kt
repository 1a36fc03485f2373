/*
 * Shows promo bonus-cash rewards in a RecyclerView and picks a single-item or multi-item layout
 * from the list size. Assigning items runs a diff against the previous list through ListDiffing.
 * Only assigning a new list fires that diff; changing a list in place does not. Each view holder
 * gets click lambdas that turn a position back into a PromoBonusCashItem from the current items
 * before calling the constructor callback. The legal-info and offer callbacks pass through
 * unchanged.
 */
package app.rewards3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemBonusCashBinding
import com.valvirex.velmedex.databinding.ItemSingleBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoBonusCashItem
import rewards.PromoBonusCashViewHolder
import rewards.SingleBonusCashViewHolder
import kotlin.properties.Delegates

/**
 * bonusCashNameHeight is fixed for the adapter's life and is handed unchanged to every multi-item
 * holder.
 */
class RewardsAdapter(
    private val onBonusCashApplyPromoClick: (PromoBonusCashItem) -> Unit,
    private val onBonusCashLegalInfoClick: (earnCouponId: String, promoMessageTitle: String, isGuest: Boolean) -> Unit,
    private val onMtlOfferClick: (url: String, message: String) -> Unit,
    private val bonusCashNameHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    // Items are treated as the same when their hash codes match
    var items: List<PromoRewardsModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        notifyDiff(oldValue, newValue) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    override fun getItemCount() = items.size

    /**
     * Every row gets view type 1 only when the list holds exactly one item. An empty list or two
     * or more items give 0, so size 1 gives 1 and size 3 gives 0 for all three rows.
     */
    override fun getItemViewType(position: Int) = if (items.size == 1) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types expect a PromoBonusCashItem, so any other PromoRewardsModel subtype in
        // items fails the cast with ClassCastException. A holder of any other type is skipped by
        // the when.
        when (holder) {
            is PromoBonusCashViewHolder -> holder.bind(items[position] as PromoBonusCashItem)
            is SingleBonusCashViewHolder -> holder.bind(items[position] as PromoBonusCashItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout follows viewType, which depends on the list size. A
        // one-item list gets the single layout, and any other size gets the multi-item layout with
        // bonusCashNameHeight.
        return if (viewType == 1) {
            // The apply lambda takes an index into items and reads the list at click time. It
            // therefore resolves against whatever list is current then, not the list at holder
            // creation.
            SingleBonusCashViewHolder(
                binding = ItemSingleBonusCashBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                onBonusCashApplyPromoClick = { onBonusCashApplyPromoClick(items[it] as PromoBonusCashItem) },
                onBonusCashLegalInfoClick = onBonusCashLegalInfoClick,
                onMtlOfferClick = onMtlOfferClick
            )
        } else {
            // RecyclerView reuses holders across positions, so the click lambda looks the item up
            // by index instead of capturing one item.
            PromoBonusCashViewHolder(
                binding = ItemBonusCashBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                onBonusCashApplyPromoClick = { onBonusCashApplyPromoClick(items[it] as PromoBonusCashItem) },
                onBonusCashLegalInfoClick = onBonusCashLegalInfoClick,
                onMtlOfferClick = onMtlOfferClick,
                bonusCashNameHeight = bonusCashNameHeight
            )
        }
    }
}
