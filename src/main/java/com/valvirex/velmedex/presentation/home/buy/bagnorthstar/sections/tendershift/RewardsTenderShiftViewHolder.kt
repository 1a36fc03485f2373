/*
 * Shows the bag's rewards-points block with a tender-shift message and lets the shopper pick a
 * points amount and choose whether to redeem it. Click and check listeners are set once in init.
 * After that, bind picks the active or inactive setup from the RewardsItem subtype, and both paths
 * end in setUpRewardsStyleBranded for the amount field and the checkbox drawable. Only the active
 * path fills selectedPoints and pointsAmountList, which the listeners read later, so they need an
 * active item to have been bound. The checkbox listener only reacts to presses, so setting
 * isChecked from bind never sends a redeem or remove request.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.tendershift

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemTendershiftMyBagRewardsBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class RewardsTenderShiftViewHolder(
    private val binding: ItemTendershiftMyBagRewardsBinding,
    private val onInfoIconClick: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only in setupActiveRewards; the amount-field click reads it to decide whether the dialog
     * may open.
     */
    private lateinit var pointsAmountList: List<PointsConversionItem>
    /**
     * The preselected amount from the last active bind; it is sent with every user toggle of the
     * checkbox.
     */
    private lateinit var selectedPoints: PointsConversionItem
    init {
        binding.imageInfoIcon.debounceClick {
            onInfoIconClick.invoke()
        }
        // The dialog opens only when at least one amount exists; an empty list makes taps on the
        // field do nothing.
        binding.textInputAmount.debounceClick {
            if (pointsAmountList.isNotEmpty()) {
                showRewardsPointsDialog.invoke()
            }
        }
        binding.redeemRewardsCheckbox.text =
            binding.root.context.getString(R.string.redeem_points_redeem).toCase(CaseType.SENTENCE)
        // isPressed is true only while the user is touching the box. The isChecked assignment in
        // setupActiveRewards therefore does not count as a user choice.
        binding.redeemRewardsCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Checking sends (selectedPoints, true) to redeem, and unchecking sends
                // (selectedPoints, false) to remove.
                onRedeemOrRemoveRewards(selectedPoints, isChecked)
            }
        }
    }

    /**
     * A rewardsStateItem of any other subtype leaves the rewards views as a recycled holder last
     * set them. The tender-shift message is always updated.
     */
    fun bind(item: MyBagUIModel.MyBagRewardsTenderShiftItem) {
        val rewardsStateItem = item.rewardsStateItem
        if (rewardsStateItem is MyBagUIModel.MyBagRewardsItem.MyBagRewardsActiveItem) {
            setupActiveRewards(rewardsStateItem)
        } else if (rewardsStateItem is MyBagUIModel.MyBagRewardsItem.MyBagRewardsInactiveItem) {
            setupInactiveRewards(rewardsStateItem)
        }
        binding.tenderShiftContent.cardAppliedMessage.text = item.tenderShiftMessage
    }

    private fun setupActiveRewards(item: MyBagUIModel.MyBagRewardsItem.MyBagRewardsActiveItem) {
        selectedPoints = item.preselection
        pointsAmountList = item.amountsList
        binding.let {
            it.redeemRewardsCheckbox.isEnabled = item.isRedeemSelectorEnabled
            it.remainingBalance.text = item.remainingBalancePoints.toString().toCase(CaseType.SENTENCE)
            // The active state sizes the balance text from line_spacing_all_6, while the inactive
            // state uses line_spacing_all_8.
            it.remainingBalance.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.line_spacing_all_6))
            it.titleRewards.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            it.redeemRewardsCheckbox.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            it.redeemRewardsCheckbox.isChecked = item.arePointsApplied
            setUpRewardsStyleBranded(
                backgroundSelector = item.backgroundSelector,
                isRedeemSelectorEnabled = item.isRedeemSelectorEnabled,
                selectedItemLabel = item.selectedItemLabel,
                rewardsCheckbox = item.rewardsCheckboxDrawable
            )
        }
    }

    /**
     * Unlike the active path, this one does not store selectedPoints or pointsAmountList, so the
     * values from an earlier active bind, if any, stay in place.
     */
    private fun setupInactiveRewards(item: MyBagUIModel.MyBagRewardsItem.MyBagRewardsInactiveItem) {
        binding.let {
            it.redeemRewardsCheckbox.isEnabled = item.isRedeemSelectorEnabled
            it.remainingBalance.text = item.remainingBalancePoints.toString().toCase(CaseType.SENTENCE)
            it.redeemRewardsCheckbox.isChecked = false
            it.remainingBalance.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.line_spacing_all_8))
            it.titleRewards.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            it.redeemRewardsCheckbox.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            setUpRewardsStyleBranded(
                backgroundSelector = item.backgroundSelector,
                isRedeemSelectorEnabled = item.isRedeemSelectorEnabled,
                selectedItemLabel = item.selectedItemLabel,
                rewardsCheckbox = item.rewardsCheckboxDrawable
            )
        }
    }

    private fun setUpRewardsStyleBranded(
        backgroundSelector: Int,
        isRedeemSelectorEnabled: Boolean,
        selectedItemLabel: CharSequence,
        rewardsCheckbox: Drawable?
    ) {
        binding.let {
            val textInputAmount = it.textInputAmount
            it.redeemRewardsCheckbox.buttonDrawable = rewardsCheckbox
            // For Old Navy the field keeps its layout background, and backgroundSelector is
            // ignored. Other brands get the selector as the new background.
            if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
                // The padding is saved before the background change and put back after it, because
                // setBackgroundResource can replace the view's padding with the new drawable's own
                // padding.
                val bottom = textInputAmount.paddingBottom
                val top = textInputAmount.paddingTop
                val right = textInputAmount.paddingEnd
                val left = textInputAmount.paddingStart
                textInputAmount.setBackgroundResource(backgroundSelector)
                textInputAmount.setPadding(left, top, right, bottom)
            }
            textInputAmount.isEnabled = isRedeemSelectorEnabled
            // toString drops any styling spans in the label before it is turned into sentence
            // case.
            textInputAmount.text = selectedItemLabel.toString().toCase(CaseType.SENTENCE)
            textInputAmount.setTextSizeBasedOnScale(it.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        }
    }
}
