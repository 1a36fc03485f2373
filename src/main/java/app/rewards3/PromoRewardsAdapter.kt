/*
 * Feeds a list of promo reward models to a RecyclerView as header rows and promo item rows.
 * Assigning a new list diffs it against the old one through ListDiffing, so the adapter is never
 * told to redraw everything. Promo item holders report a removal by adapter position only.
 * callToAction looks that position up in the current list and hands the item to the removal
 * callback. The legal-info callback goes to each promo item holder unchanged.
 */
package app.rewards3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemPromoBonusCashBottomSheetHeaderBinding
import com.valvirex.velmedex.databinding.ItemPromoCodeBinding
import com.valvirex.velmedex.databinding.ItemPromoCodeSeparatorBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import kotlin.properties.Delegates
import rewards.PromoBonusCashHeaderViewHolder
import rewards.PromoCodeSeparatorViewHolder
import rewards.PromoCodeViewHolder

class PromoRewardsAdapter(
    private val onPromoCodeRemoveAction: (PromoRewardsModel.PromoRewardsItem) -> Unit,
    private val onBonusCashLegalInfoClick: (legalText: String, legalTitle: String, legalIsBold: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * Only assigning a new list fires this observer. Two entries count as the same row when their
     * hashCode values are equal.
     */
    var items: List<PromoRewardsModel> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        updateWithDiff(this, oldItems, newItems) { o, n -> o.hashCode() == n.hashCode() }
    }

    private fun callToAction(adapterPosition: Int) {
        // The cast expects a PromoRewardsItem at this position. callToAction is given only to
        // PromoCodeViewHolder, which is created for view type 1, and items map to type 1 only when
        // they are PromoRewardsItem.
        onPromoCodeRemoveAction(items[adapterPosition] as PromoRewardsModel.PromoRewardsItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 0: header, 1: promo item; anything else also falls back to the header type
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is PromoRewardsModel.PromoRewardsHeader -> 0
            item is PromoRewardsModel.PromoRewardsItem -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Dispatch is by holder class, and the model is cast to match. A holder of any other
            // class is left as it was inflated.
            holder is PromoBonusCashHeaderViewHolder -> holder.bind(items[position] as PromoRewardsModel.PromoRewardsHeader)
            holder is PromoCodeViewHolder -> holder.bind(items[position] as PromoRewardsModel.PromoRewardsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> PromoBonusCashHeaderViewHolder(ItemPromoBonusCashBottomSheetHeaderBinding.inflate(parent.inflater, parent, false))
            1 -> PromoCodeViewHolder(
                ItemPromoCodeBinding.inflate(parent.inflater, parent, false),
                ::callToAction,
                onBonusCashLegalInfoClick
            )
            else -> PromoCodeSeparatorViewHolder(
                ItemPromoCodeSeparatorBinding.inflate(parent.inflater, parent, false)
            )
        }
}
