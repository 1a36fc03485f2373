/*
 * Renders a rewards-redemption row in a RecyclerView. Click and checkbox handlers are wired once
 * in init, and bind refreshes the row's content for each item. bind picks an active or inactive
 * setup from the RewardsItem subtype. Only the active path stores the preselected points and the
 * offered amounts, and the handlers read these later. Text sizes are first set per brand at
 * creation, and every bind then resets some of them. In the MyBag flow, bind also clears the row's
 * outer margins.
 */
package com.valvirex.velmedex.presentation.home.buy.common.viewholder

import bralevel.BraleVelContract
import android.graphics.drawable.Drawable
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemRewardsAcceleratedBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType.SENTENCE
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins

private const val ZERO_MARGIN = 0

class RewardsViewHolder(
    private val binding: ItemRewardsAcceleratedBinding,
    private val onInfoIconClick: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit,
    private val rewardsFlow: RewardsFlow,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Options shown by the points dialog. Only setupActiveRewards assigns this, so reading it
     * before an active item is bound throws, because the field is lateinit.
     */
    private lateinit var pointsAmountList: List<PointsConversionItem>
    /**
     * Points option reported on each user toggle of the redeem checkbox. Like pointsAmountList,
     * only setupActiveRewards assigns it.
     */
    private lateinit var selectedPoints: PointsConversionItem

    /**
     * Which screen hosts the row. MyBagNorthStarRewards makes bind strip the root's margins;
     * MelteNexRewards leaves them as laid out.
     */
    sealed class RewardsFlow {
        object MelteNexRewards : RewardsFlow()
        object MyBagNorthStarRewards : RewardsFlow()
    }

    init {
        binding.imageInfoIcon.debounceClick { onInfoIconClick.invoke() }
        // The amount field asks for the dialog only when at least one option exists, so an empty
        // list makes the tap do nothing.
        binding.textInputAmount.debounceClick {
            if (pointsAmountList.isNotEmpty()) showRewardsPointsDialog.invoke()
        }
        binding.checkboxRedeemMyRewards.setOnCheckedChangeListener { _, isChecked ->
            // only listen to changes if the click is from user's end
            if (binding.checkboxRedeemMyRewards.isPressed) {
                onRedeemOrRemoveRewards.invoke(selectedPoints, isChecked)
            }
        }
        // The label is set once per holder; bind never changes it.
        binding.checkboxRedeemMyRewards.text =
            binding.root.context.getString(R.string.redeem_points_redeem).toCase(SENTENCE)

        // Old Navy and Banana Republic use the smaller xxxxxs size for the remaining balance,
        // while other brands use xxxxs. The checkbox and amount sizes match across brands. The
        // setup methods override all three sizes on every bind.
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.OldNavy -> {
                binding.tvRemainingBalance.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxxs_text_size))
                binding.checkboxRedeemMyRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xs_text_size))
                binding.textInputAmount.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxs_text_size))
            }
            Brand.BananaRepublic -> {
                binding.tvRemainingBalance.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxxs_text_size))
                binding.checkboxRedeemMyRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xs_text_size))
                binding.textInputAmount.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxs_text_size))
            }
            else -> {
                binding.tvRemainingBalance.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
                binding.checkboxRedeemMyRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xs_text_size))
                binding.textInputAmount.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxs_text_size))
            }
        }
    }

    fun bind(item: BraleVelContract) {
        // Margins are cleared before the content is bound, and only in the MyBag flow.
        if (isMyBagRewards()) {
            removeMargins()
        }
        when (item) {
            is BraleVelContract.BraleVelState -> setupActiveRewards(item)
            is BraleVelContract.BraleVelDisplay -> setupInactiveRewards(item)
        }
    }

    private fun isMyBagRewards() = rewardsFlow is RewardsFlow.MyBagNorthStarRewards

    private fun removeMargins() {
        // A root without MarginLayoutParams yields null. That null is treated as a zero margin, so
        // setMargins is then skipped.
        val marginLayoutParams = binding.root.layoutParams as? MarginLayoutParams
        // Only the left margin is tested. If it is already zero, no margin is changed, even when
        // other sides are nonzero.
        if ((marginLayoutParams?.leftMargin ?: ZERO_MARGIN) != ZERO_MARGIN)
            binding.root.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN)
    }

    private fun setupActiveRewards(item: BraleVelContract.BraleVelState) {
        // Stored so the amount-field click and the checkbox listener can use this item's values
        // after bind returns.
        selectedPoints = item.preselection
        pointsAmountList = item.amountsList

        with(binding) {
            checkboxRedeemMyRewards.isEnabled = item.isRedeemSelectorEnabled
            tvRemainingBalance.text = item.remainingBalancePoints.toString().toCase(SENTENCE)
            // The active row sizes the balance from line_spacing_all_6; the inactive row uses
            // line_spacing_all_8.
            tvRemainingBalance.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.line_spacing_all_6))
            tvTitleRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            checkboxRedeemMyRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            // This programmatic change reaches the listener without isPressed, so it does not call
            // onRedeemOrRemoveRewards.
            checkboxRedeemMyRewards.isChecked = item.arePointsApplied
            setUpRewardsStyleBranded(
                item.backgroundSelector,
                item.isRedeemSelectorEnabled,
                item.selectedItemLabel,
                item.rewardsCheckboxDrawable,
            )
        }
    }

    /**
     * Inactive items leave selectedPoints and pointsAmountList untouched and clear isChecked. A
     * recycled holder therefore keeps the stored values from its last active bind.
     */
    private fun setupInactiveRewards(item: BraleVelContract.BraleVelDisplay) {
        with(binding) {
            checkboxRedeemMyRewards.isEnabled = item.isRedeemSelectorEnabled
            tvRemainingBalance.text = item.remainingBalancePoints.toString().toCase(SENTENCE)
            checkboxRedeemMyRewards.isChecked = false
            tvRemainingBalance.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.line_spacing_all_8))
            tvTitleRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            checkboxRedeemMyRewards.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
            setUpRewardsStyleBranded(
                item.backgroundSelector,
                isRedeemSelectorEnabled = item.isRedeemSelectorEnabled,
                item.selectedItemLabel,
                item.rewardsCheckboxDrawable,
            )
        }
    }

    private fun setUpRewardsStyleBranded(
        backgroundSelector: Int,
        isRedeemSelectorEnabled: Boolean,
        selectedItemLabel: CharSequence,
        rewardsCheckbox: Drawable?,
    ) {
        val textInputAmount = binding.textInputAmount

        // The checkbox drawable comes from the item, so each bind may swap it.
        binding.checkboxRedeemMyRewards.setButtonDrawable(rewardsCheckbox)

        when (BrandManager.INSTANCE.getCurrentBrand()) {
            // Old Navy keeps the amount field's layout background and ignores backgroundSelector.
            Brand.OldNavy -> {
                // Do Nothing
            }
            else -> {
                // The padding is captured before setBackgroundResource because a new background
                // drawable can replace the view's padding with its own. Reapplying the padding
                // afterward keeps the text position unchanged.
                val paddingBottom = textInputAmount.paddingBottom
                val paddingTop = textInputAmount.paddingTop
                val paddingEnd = textInputAmount.paddingEnd
                val paddingStart = textInputAmount.paddingStart
                textInputAmount.setBackgroundResource(backgroundSelector)
                textInputAmount.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
        }

        // The amount field's enabled state follows the same flag as the checkbox.
        textInputAmount.isEnabled = isRedeemSelectorEnabled
        textInputAmount.text = selectedItemLabel.toString().toCase(SENTENCE)
        textInputAmount.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
    }
}
