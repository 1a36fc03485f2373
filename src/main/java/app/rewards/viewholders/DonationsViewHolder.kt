/*
 * Renders a rewards donation card with the points balance, the chosen organization and a dropdown
 * of donation amounts, and reports user actions through the three constructor callbacks. The init
 * block attaches listeners once per holder. bind stores the item in localItem, fills the texts,
 * and then either enables the controls with a previous amount restored or disables and clears
 * them. Whether the organization is still the placeholder string decides if the amount input and
 * the apply button can be used.
 */
package app.rewards.viewholders

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.ArrayAdapter
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.TextSpans
import app.ext.addOnTextChanged
import app.ext.formatNumber
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWalletRewardsDonationsBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.mobile.bananarepublic.R

class DonationsViewHolder(
    private val binding: ItemWalletRewardsDonationsBinding,
    donateAction: (amount: PointsConversionItem) -> Unit,
    organizationSelectionAction: () -> Unit,
    onPointsSelected: (pointsSelected: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * These listeners read localItem, so bind must run before any of them fires; a click before the
   * first bind throws UninitializedPropertyAccessException.
   */
  init {
    setDebouncedClickListener(binding.pointsBalance.buttonApply) {
      // first throws NoSuchElementException when no amount label equals the current dropdown text.
      donateAction(findSelectedAmount())
    }

    binding.pointsBalance.textLearnMore.movementMethod = LinkMovementMethod.getInstance()
    // Clearing the text always disables apply. Any other text enables it only when the model's
    // organization is not the placeholder, and the raw text is reported in the same String form
    // that bind takes as previousPointsSelection.
    binding.pointsBalance.autoCompleteDonateAmount.addOnTextChanged { text, _, _, _ ->
      if (text.isNullOrEmpty()) {
        binding.pointsBalance.buttonApply.isEnabled = false
      } else {
        binding.pointsBalance.buttonApply.isEnabled = hasOrganizationChanged()
        onPointsSelected(text.toString())
      }
    }
    setDebouncedClickListener(binding.containerSelectOrganization, 500) { organizationSelectionAction() }

    binding.textOrganizationName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
      // The comparison ignores case. This watcher only ever enables the inputs; hideDonateControls
      // is what disables them.
      override fun afterTextChanged(s: Editable?) {
        // Enable the amount input once a real organization replaces the placeholder
        if (!s.toString().equals(placeholderOrganization, true)) {
          binding.pointsBalance.inputDonateAmount.isEnabled = true
          binding.pointsBalance.autoCompleteDonateAmount.isEnabled = true
        }
      }
    })

    binding.pointsBalance.textLearnMore.showView()
  }

  private lateinit var localItem: MyRewardsEarnAndRedeemItem.DonationsItem
  /**
   * Read once from resources when the holder is constructed, so it follows the locale in effect at
   * that time.
   */
  private val placeholderOrganization = itemView.context.getString(R.string.text_donations_select_organization)

  /**
   * Matches by label content, so a dropdown text of "500 points" returns the item whose label is
   * exactly "500 points".
   */
  private fun findSelectedAmount() = localItem.amountsList.first { it.label.contentEquals(binding.pointsBalance.autoCompleteDonateAmount.text) }

  /**
   * This is an exact, case-sensitive check on the model value, unlike the case-insensitive check
   * on the displayed name in afterTextChanged.
   */
  private fun hasOrganizationChanged() = localItem.selectedOrganization != placeholderOrganization

  private fun showDonateControls(donationAmountsAdapter: ArrayAdapter<PointsConversionItem>, activeColor: ColorStateList?, pointsSelection: String?) {
    binding.pointsBalance.textDisclaimer.hideView()
    binding.containerSelectOrganization.isEnabled = true
    binding.textOrganizationName.isEnabled = true
    if (activeColor != null) {
      ImageViewCompat.setImageTintList(binding.imageArrow, activeColor)
    }
    // Passing false restores the previous amount without filtering, so the dropdown list does not
    // pop open on bind.
    binding.pointsBalance.autoCompleteDonateAmount.setText(pointsSelection, false)
    binding.pointsBalance.autoCompleteDonateAmount.setAdapter(donationAmountsAdapter)
  }

  private fun hideDonateControls(inactiveColor: ColorStateList?) {
    binding.pointsBalance.textDisclaimer.showView()
    binding.containerSelectOrganization.isEnabled = false
    binding.textOrganizationName.isEnabled = false
    binding.pointsBalance.inputDonateAmount.isEnabled = false
    binding.pointsBalance.autoCompleteDonateAmount.setText(null, false)
    binding.pointsBalance.autoCompleteDonateAmount.isEnabled = false
    if (inactiveColor != null) {
      ImageViewCompat.setImageTintList(binding.imageArrow, inactiveColor)
    }
  }

  fun bind(donationsItem: MyRewardsEarnAndRedeemItem.DonationsItem, previousPointsSelection: String?) {
    // Assigned before any text is set, because the text changes below can fire the init listeners,
    // which read localItem.
    this.localItem = donationsItem

    binding.pointsBalance.textPointsValue.text = itemView.context.getString(R.string.text_wallet_rewards_donation_points_value, donationsItem.pointsBalance.formatNumber())
    binding.pointsBalance.inputDonateAmount.setHint(donationsItem.donateAmountHintRes)
    binding.pointsBalance.buttonApply.setText(donationsItem.donateRes)

    if (BrandConfig.Companion.getInstance().brand == Brand.GAP) {
      binding.pointsBalance.buttonApply.text = TextSpans.underline(binding.pointsBalance.buttonApply.text)
    }
    binding.pointsBalance.textLearnMore.text = donationsItem.learnMore
    // Setting this fires afterTextChanged, which may enable the amount input; the hide branch
    // below runs afterwards and disables it again when the selector is off.
    binding.textOrganizationName.text = donationsItem.selectedOrganization

    // Athleta underlines the learn-more text as well as the apply button, which is re-wrapped from
    // the text set just above.
    if (BrandConfig.Companion.getInstance().brand == Brand.Athleta) {
      binding.pointsBalance.textLearnMore.text = TextSpans.underline(donationsItem.learnMore)
      binding.pointsBalance.buttonApply.text = TextSpans.underline(binding.pointsBalance.buttonApply.text)
    }

    if (donationsItem.isDonateSelectorEnabled) {
      showDonateControls(donationsItem.amountsAdapter, donationsItem.activeColor, previousPointsSelection)
    } else {
      hideDonateControls(donationsItem.inactiveColor)
    }
  }
}
