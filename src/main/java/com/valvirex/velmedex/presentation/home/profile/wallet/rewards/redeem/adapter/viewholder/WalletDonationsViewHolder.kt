/*
 * Shows one donation row of the rewards redeem list: the user picks an organization, then a points
 * amount, then presses apply to donate. The init block wires listeners once per holder, and bind
 * fills the views for each item and stores it in localItem. The listeners read that item later, so
 * bind must run before any of them fires. Changing the amount text enables apply only when there
 * is text and an organization is chosen; apply turns that text back into a PointsConversionItem.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.ArrayAdapter
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletRewardsDonationsBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.onTextChanged
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.common.utils.extensions.visible

/**
 * Debounce window passed to debounceClick for the organization row, so repeated taps within it
 * open the selection only once.
 */
private const val SELECT_ORGANIZATION_DEBOUNCE_TIME = 500L

/**
 * isOrganizationSelected function is verifying if currently user already select an
 * organization or still didn't select any
 * If user already select an organization the function will return true after do this verification
 */
class WalletDonationsViewHolder(
    private val binding: ItemWalletRewardsDonationsBinding,
    donateAction: (PointsConversionItem) -> Unit,
    organizationSelectionAction: () -> Unit,
    onPointsSelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by isOrganizationSelected and getDonationAmount; reading it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var localItem: MyRewardsEarnAndRedeemItem.DonationsItem

    /**
     * Read once when the holder is built; the organization-name watcher compares against it,
     * ignoring case, to tell whether a real organization is shown.
     */
    private val defaultCtaText =
        itemView.context.getString(R.string.text_donations_select_organization)


    init {
        binding.pointsBalance.buttonApply.debounceClick {
            donateAction(getDonationAmount())
        }

        binding.pointsBalance.textLearnMore.movementMethod =
            LinkMovementMethod.getInstance()

        // Also fires when bind sets the text, so restoring a previous selection reports it again
        // through onPointsSelected. For example, with text "500" and the default organization
        // label, apply stays disabled but onPointsSelected("500") is still called.
        binding.pointsBalance.autoCompleteDonateAmount.onTextChanged { selectedText, _, _, _ ->
            val hasText = !selectedText.isNullOrEmpty()
            binding.pointsBalance.buttonApply.isEnabled = hasText && isOrganizationSelected()
            selectedText.takeIf { !it.isNullOrEmpty() }?.let { currentValue ->
                onPointsSelected(currentValue.toString())
            }
        }

        binding.containerSelectOrganization.debounceClick(SELECT_ORGANIZATION_DEBOUNCE_TIME) {
            organizationSelectionAction.invoke()
        }

        // Only enables the amount inputs, never disables them, so disabling is left to
        // setDonationsUnavailableState.
        binding.textOrganizationName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().equals(defaultCtaText, ignoreCase = true)) {
                    binding.pointsBalance.textInputAmount.isEnabled = true
                    binding.pointsBalance.autoCompleteDonateAmount.isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.pointsBalance.textLearnMore.visible()

    }

    /**
     * Unlike the watcher's check, this comparison is exact and case-sensitive.
     */
    private fun isOrganizationSelected() =
        localItem.selectedOrganization != itemView.context.getString(R.string.text_donations_select_organization)


    fun bind(
        donationsItem: MyRewardsEarnAndRedeemItem.DonationsItem,
        previousPointsSelection: String?
    ) {
        localItem = donationsItem
        binding.pointsBalance.textPointsBalanceValue.text =
            itemView.context.getString(
                R.string.text_wallet_rewards_donation_points_value,
                donationsItem.pointsBalance.thousandsFormat()
            )
        binding.pointsBalance.textPointsBalanceLabel.text = donationsItem.pointsBalanceLabel
        binding.pointsBalance.textInputAmount.hint = itemView.context.getString(donationsItem.donateAmountHintRes)
        // The resource text is set first so the GAP and Athleta branches can wrap the resulting
        // text in an underline.
        binding.pointsBalance.buttonApply.setText(donationsItem.donateRes)
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.pointsBalance.buttonApply.text =
                binding.pointsBalance.buttonApply.text.toUnderLineSpannable()
        }
        binding.pointsBalance.textLearnMore.text = donationsItem.learnMore
        // Setting the name here runs the watcher before the state branch below, so an unavailable
        // item gets its inputs enabled and then disabled again.
        binding.textOrganizationName.text = donationsItem.selectedOrganization

        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.pointsBalance.textLearnMore.text =
                donationsItem.learnMore.toUnderLineSpannable()
            binding.pointsBalance.buttonApply.text =
                binding.pointsBalance.buttonApply.text.toUnderLineSpannable()
        }

        if (donationsItem.isDonateSelectorEnabled) {
            setDonationsAvailableState(
                donationsItem.amountsAdapter,
                donationsItem.activeColor,
                previousPointsSelection
            )
        } else {
            setDonationsUnavailableState(donationsItem.inactiveColor)
        }
    }

    private fun setDonationsAvailableState(
        donationAmountsAdapter: ArrayAdapter<PointsConversionItem>,
        activeColor: ColorStateList?,
        pointsSelection: String?
    ) {
        binding.pointsBalance.textDisclaimer.gone()
        binding.containerSelectOrganization.isEnabled = true
        binding.textOrganizationName.isEnabled = true
        activeColor?.let {
            ImageViewCompat.setImageTintList(binding.imageArrow, it)
        }

        // Passing false sets the text without filtering, so the dropdown does not open; the change
        // listener still runs and recomputes apply.
        binding.pointsBalance.autoCompleteDonateAmount.setText(pointsSelection, false)
        binding.pointsBalance.autoCompleteDonateAmount.setAdapter(donationAmountsAdapter)
    }

    private fun setDonationsUnavailableState(inactiveColor: ColorStateList?) {
        binding.pointsBalance.textDisclaimer.visible()
        binding.containerSelectOrganization.isEnabled = false
        binding.textOrganizationName.isEnabled = false
        binding.pointsBalance.textInputAmount.isEnabled = false
        // Clearing the text makes the listener disable apply, and it skips onPointsSelected
        // because the text is empty.
        binding.pointsBalance.autoCompleteDonateAmount.setText(null, false)
        binding.pointsBalance.autoCompleteDonateAmount.isEnabled = false
        inactiveColor?.let {
            ImageViewCompat.setImageTintList(binding.imageArrow, it)
        }
    }

    /**
     * The field text must equal one of the labels in localItem.amountsList exactly; if none match,
     * first throws NoSuchElementException.
     */
    private fun getDonationAmount(): PointsConversionItem =
        binding.pointsBalance.autoCompleteDonateAmount
            .text.toString()
            .let { selectedValue ->
                localItem.amountsList.first { conversionItem ->
                    conversionItem.label == selectedValue
                }
            }

}
