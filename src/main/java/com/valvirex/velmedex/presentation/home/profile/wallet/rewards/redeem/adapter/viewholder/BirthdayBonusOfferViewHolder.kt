/*
 * Shows one birthday bonus offer row. bind copies the offer's promo code, barcode and legal terms
 * into fields and fills the title, availability, button and details texts. The click listeners
 * attached once in init read those fields when tapped. Because a holder is recycled across rows,
 * clicks always act on the most recently bound offer.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemBirthdayBonusOffersBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.common.utils.extensions.visible

class BirthdayBonusOfferViewHolder(
    private val binding: ItemBirthdayBonusOffersBinding,
    private val showCodeAction: (
        promoCode: Spannable,
        barCode: String
    ) -> Unit,
    private val viewOfferTermsAction: (String) -> Unit
) : RecyclerView.ViewHolder(
    binding
        .root
) {

    /**
     * Null until bind sets them. The show-code click does nothing unless both promoCode and
     * barCode are non-null, so an offer with a null barcode leaves the button without effect.
     */
    private var promoCode: Spannable? = null
    private var barCode: String? = null
    /**
     * Assigned in bind, so the details text must not be clicked before the first bind, or reading
     * this field throws UninitializedPropertyAccessException.
     */
    private lateinit var details: String

    init {
        binding.apply {
            binding.buttonShowCode.debounceClick {
                promoCode?.let { promoCode ->
                    barCode?.let { barCode ->
                        showCodeAction(promoCode, barCode)
                    }
                }
            }
            binding.textViewDetails.debounceClick {
                viewOfferTermsAction(details)
            }
        }
    }

    fun bind(birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem) {
        promoCode = birthdayBonusItem.birthdayDateState.promoCode
        barCode = birthdayBonusItem.birthdayDateState.barcode
        details = birthdayBonusItem.birthdayDateState.legalTerms
        binding.apply {
            binding.textBonusTitle.text = birthdayBonusItem.birthdayDateState.title
            // The availability text is filled and shown only for a non-null rangeAvailable. A null
            // range hides that view.
            birthdayBonusItem.birthdayDateState.rangeAvailable?.let { range ->
                binding.textRewardAvailability.text = range
                binding.textRewardAvailability.visible()
            } ?: binding.textRewardAvailability.gone()
            binding.buttonShowCode.text = birthdayBonusItem.birthdayDateState.button
            // Under Brand.Athleta the viewDetails text is wrapped by toUnderLineSpannable. Other
            // brands get the plain text.
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
                binding.textViewDetails.text =
                birthdayBonusItem.birthdayDateState.viewDetails.toUnderLineSpannable()
            } else {
                binding.textViewDetails.text = birthdayBonusItem.birthdayDateState.viewDetails
            }
        }
    }
}
