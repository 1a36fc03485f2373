/*
 * Single-reward version of the bonus cash row. It has the same click routing and per-item bind,
 * but it applies no fixed name height. Click handlers are set once in init and read the item
 * stored by the latest bind. The apply button sends the current adapter position to callToAction,
 * and a name tap chooses between the offer and legal-info callbacks.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSingleBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

private const val MAX_LINES = 3

class PromoBonusCashSingleElementViewHolder(
    private val binding: ItemSingleBonusCashBinding,
    private val callToAction: (position: Int) -> Unit,
    onBonusCashLegalInfoClick: (id: String, promoCode: String, fromQuickPicks: Boolean) -> Unit,
    onMtlOfferClick: (promoCode: String, barCode: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bind, which must run before the name can be tapped or the lateinit read
     * throws.
     */
    private lateinit var promoBonusCashItem: PromoRewardsModel.PromoBonusCashItem

    init {
        // The position is looked up at click time, so it stays correct after the adapter shifts
        // rows.
        binding.applyButton.debounceClick(onClickAction = { callToAction(adapterPosition) })
        binding.name.debounceClick(onClickAction = {
            val item = promoBonusCashItem
            if (!item.barCode.isNullOrEmpty()) onMtlOfferClick(
                item.code,
                item.barCode!!
            ) else onBonusCashLegalInfoClick(
                item.id,
                item.code,
                false
            )
        })
    }

    fun bind(item: PromoRewardsModel.PromoBonusCashItem) {
        this.promoBonusCashItem = item

        with(binding.image) {
            // Visibility tracks brandImage on every bind, so a reused row never shows an image for
            // an item that has none.
            isVisible = item.brandImage != null
            item.brandImage?.let { image -> FS.Resources_setImageResource(this, image) }

        }

        binding.name.run {
            text = item.name
            maxLines = MAX_LINES
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.expirationDate.text = item.expiration
        binding.applyButton.contentDescription = item.buttonContentDes
        binding.name.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        binding.applyButton.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        binding.expirationDate.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(
                R.dimen.xxxxs_text_size
            )
        )
    }
}
