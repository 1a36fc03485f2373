/*
 * Binds a birthday bonus offer row. bind copies the promo code, barcode and legal terms from the
 * item's birthdayDateState into fields, then fills the title, availability, button and details
 * texts. The click listeners are set once in init and read those fields at click time, so a
 * recycled holder acts on whatever the latest bind stored.
 */
package app.rewards.viewholders

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ext.underline
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemBirthdayBonusOffersBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class BirthdayBonusOffersViewHolder(
    private val binding: ItemBirthdayBonusOffersBinding,
    private val showCodeAction: (Spannable, String) -> Unit,
    private val viewOfferTermsAction: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * promoCode and barcode are nullable, and the show-code click does nothing unless both are
     * non-null.
     */
    private var promoCode: Spannable? = null
    private var barcode: String? = null
    /**
     * bind must set this before the details text is clicked, because reading an uninitialized
     * lateinit property throws.
     */
    private lateinit var details: String

    init {
        binding.buttonShowCode.setDebouncedClickListener {
            promoCode?.let { code ->
                barcode?.let { barcode ->
                    showCodeAction.invoke(code, barcode)
                }
            }
        }
        binding.textViewDetails.setDebouncedClickListener {
            viewOfferTermsAction.invoke(details)
        }
    }

    fun bind(birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem) = with(binding) {
        promoCode = birthdayBonusItem.birthdayDateState.promoCode
        barcode = birthdayBonusItem.birthdayDateState.barcode
        details = birthdayBonusItem.birthdayDateState.legalTerms
        textBonusTitle.text = birthdayBonusItem.birthdayDateState.title
        // A null rangeAvailable hides the availability line. Otherwise its text is set and the
        // line is shown. apply returns the non-null view, so the elvis branch runs only on null.
        birthdayBonusItem.birthdayDateState.rangeAvailable?.run {
            textRewardAvailability.apply {
                text = this@run
                showView()
            }
        } ?: textRewardAvailability.hideView()
        buttonShowCode.text = birthdayBonusItem.birthdayDateState.button

        // Only the Athleta brand gets underlined details text.
        if (BrandConfig.default.brand == Brand.Athleta) {
            textViewDetails.text = birthdayBonusItem.birthdayDateState.viewDetails.underline()
        } else {
            textViewDetails.text = birthdayBonusItem.birthdayDateState.viewDetails
        }
    }
}
