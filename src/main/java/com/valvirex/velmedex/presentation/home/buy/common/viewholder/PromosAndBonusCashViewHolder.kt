/*
 * The bag's promos and bonus cash row: entered promo codes (collapsible) and the bonus cash
 * carousel, whose card height comes from a hidden shimmer card measured once.
 */
package com.valvirex.velmedex.presentation.home.buy.common.viewholder

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyBagPromosAndBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoBonusCashAdapter
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoCodeAdapter
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

private const val MARGIN_16 = 16
private const val ZERO_MARGIN = 0
private const val NO_HEIGHT = -1

class PromosAndBonusCashViewHolder(
    private val binding: ItemMyBagPromosAndBonusCashBinding,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onBonusCashLegalInfoClick: (String, String, Boolean) -> Unit,
    private val onBonusCashApplyPromoClick: (PromoRewardsModel.PromoBonusCashItem) -> Unit,
    private val onInfoActionClicked: (String, String) -> Unit,
    private val onPromoCodeRemoveAction: (PromoRewardsModel.PromoRewardsItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // While true the applied promo codes are folded away; a tap on their header flips it.
    private var collapsed = true
    private var bonusCashNameHeight = NO_HEIGHT
    private var appliedPromos: List<PromoRewardsModel> = emptyList()

    init {
        binding.buttonEnterPromo.debounceClick { onAddOrEditPromoClick() }
        binding.layoutAppliedPromos.setOnClickListener {
            collapsed = !collapsed
            renderAppliedPromos()
        }
        binding.root.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, MARGIN_16)
    }

    fun bind(item: MyBagUIModel.MyBagPromosAndBonusCashItem) = with(binding) {
        buttonEnterPromo.paint.isUnderlineText = item.isEnterPromoButtonUnderlined
        textTotalPromosDiscount.text = item.totalSavingsQuantity
        textViewAppliedPromos.text = item.appliedPromosQuantity
        appliedPromos = item.appliedPromos
        if (recyclerPromoCodes.adapter == null) {
            recyclerPromoCodes.adapter = PromoCodeAdapter(onPromoCodeRemoveAction, onBonusCashLegalInfoClick)
        }
        renderAppliedPromos()
        if (bonusCashNameHeight == NO_HEIGHT) {
            measureBonusCashCard(item) { setBonusCash(item.availableBonusCash) }
        } else {
            setBonusCash(item.availableBonusCash)
        }
        groupAppliedPromos.visibility = if (item.appliedPromos.isNotEmpty()) View.VISIBLE else View.GONE
        dividerAppliedPromos.visibility = if (item.appliedPromos.isNotEmpty()) View.VISIBLE else View.GONE
        groupCardCarousel.visibility = if (item.availableBonusCash.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun renderAppliedPromos() {
        (binding.recyclerPromoCodes.adapter as? PromoCodeAdapter)?.items =
            if (collapsed) emptyList() else appliedPromos
        val icon = if (collapsed) R.drawable.ic_show_all_collapsed else R.drawable.ic_show_less_expanded
        binding.ivExpandCollapseIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, icon))
    }

    // The shimmer card gets the longest name (and an image if any card has one) so that its
    // height, known after layout, fits the tallest card; the shimmer is dropped afterwards.
    private fun measureBonusCashCard(item: MyBagUIModel.MyBagPromosAndBonusCashItem, onMeasured: () -> Unit) {
        val shimmerCard = binding.itemBonusCashShimmer
        shimmerCard.image.visibility = if (item.isThereProductBonusCashImage) View.VISIBLE else View.GONE
        shimmerCard.name.text = item.longestProductBonusCashName.orEmpty()
        shimmerCard.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                shimmerCard.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bonusCashNameHeight = shimmerCard.name.height
                binding.shimmerRecyclerBonusCash.visibility = View.GONE
                onMeasured()
            }
        })
    }

    private fun setBonusCash(availableBonusCash: List<PromoRewardsModel>) {
        if (binding.recyclerBonusCash.adapter == null) {
            binding.recyclerBonusCash.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerBonusCash.adapter = PromoBonusCashAdapter(
                onBonusCashApplyPromoClick,
                onBonusCashLegalInfoClick,
                onInfoActionClicked,
                bonusCashNameHeight
            )
        }
        (binding.recyclerBonusCash.adapter as PromoBonusCashAdapter).items = availableBonusCash
    }
}
