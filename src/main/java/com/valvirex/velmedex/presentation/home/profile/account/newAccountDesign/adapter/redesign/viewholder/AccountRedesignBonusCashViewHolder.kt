/*
 * Binds one bonus cash card in the account list: texts, call-to-action visibility and scaled text
 * sizes come from an AccountRedesignBonusCashUiInfo, and two kinds of click go to callbacks
 * supplied from outside. Click handlers are attached once when the holder is created. bind runs on
 * every use of the holder and refreshes the fields those handlers read, so a click always reports
 * the item that was bound most recently.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.redesign.viewholder

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemAccountRedesignBonusCashBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class AccountRedesignBonusCashViewHolder(
    private val binding: ItemAccountRedesignBonusCashBinding,
    private val onItemClick: () -> Unit,
    private val onBonusCashDetailClick: (Spannable, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These hold values between bind and a later call-to-action click. Both stay null until the
     * first bind, so no detail click is forwarded before then.
     */
    private var promoCodeWithTitle: Spannable? = null
    private var barCode: String? = null

    init {
        with(itemView) {
            debounceClick {
                onItemClick()
            }
        }
        with(binding.cardCallToAction){
            debounceClick {
                // The detail callback fires only when both the promo text and the bar code are
                // non-null; otherwise the click does nothing.
                promoCodeWithTitle?.let { promoCode ->
                    barCode?.let { code ->
                        onBonusCashDetailClick(promoCode, code)
                    }
                }
            }
        }
    }

    /**
     * Text sizes are applied again on every bind from dimension resources, so a recycled holder
     * never keeps sizes from earlier content.
     */
    fun bind(bonusCashUiInfo: AccountRedesignBonusCashUiInfo) {
        with(bonusCashUiInfo) {
            this@AccountRedesignBonusCashViewHolder.promoCodeWithTitle = bonusCashUiInfo.promoCodeWithTitle
            this@AccountRedesignBonusCashViewHolder.barCode = bonusCashUiInfo.barCode
            binding.cardTitle.text = title
            binding.cardDescription.text = description
            binding.cardCallToAction.text = callToAction
            binding.cardCallToAction.run {
                // Both branches are needed because holders are recycled: a call-to-action hidden
                // for a previous item must be shown again, and gone also removes it from layout.
                if (showDetails) visible() else gone()
            }
            // Adjust text sizes based on the scale
            binding.cardTitle.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.card_promotion_description_text_size)
            )
            binding.cardDescription.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.line_spacing_all_8)
            )
            binding.cardCallToAction.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.card_promotion_description_text_size)
            )
        }
    }
}
