/*
 * Shows one bonus cash offer row and routes its two taps. The click listeners are installed once
 * in init and read promoBonusCashItem, which only bind assigns. So bind must run before any tap,
 * or the lateinit read throws. The name view gets a fixed height from the constructor.
 */
package rewards

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

class PromoBonusCashViewHolder(
    private val binding: ItemBonusCashBinding,
    private val callToAction: (position: Int) -> Unit,
    onBonusCashLegalInfoClick: (id: String, code: String, associate: Boolean) -> Unit,
    onMtlOfferClick: (code: String, barCode: String) -> Unit,
    bonusCashNameHeight: Int,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var promoBonusCashItem: PromoRewardsModel.PromoBonusCashItem

    init {
        binding.bonusCashApplyButton.setDebouncedClickListener {
            // adapterPosition is read at click time, so it is the row's current position rather
            // than its position when the holder was created.
            callToAction(adapterPosition)
        }
        binding.bonusCashName.setDebouncedClickListener {
            // A non-empty barCode opens the offer with the code and that barcode. An empty or null
            // barCode calls the legal info callback with associate false.
            promoBonusCashItem.barCode?.let {
                if (it.isNotEmpty()) {
                    onMtlOfferClick(promoBonusCashItem.code, it)
                } else {
                    onBonusCashLegalInfoClick(
                        promoBonusCashItem.id,
                        promoBonusCashItem.code,
                        false
                    )
                }
            } ?: kotlin.run {
                onBonusCashLegalInfoClick(promoBonusCashItem.id, promoBonusCashItem.code, false)
            }
        }
        // The height is passed in once, so every row built with the same value has a name area of
        // equal height.
        binding.bonusCashName.setHeight(bonusCashNameHeight)
    }

    fun bind(item: PromoRewardsModel.PromoBonusCashItem) {
        promoBonusCashItem = item
        binding.bonusCashImage.isVisible = item.brandImage != null
        item.brandImage?.let { FS.Resources_setImageResource(binding.bonusCashImage, it.toInt()) }
        binding.bonusCashName.text = item.name
        // These are set on every bind, so a name longer than three lines ends in an ellipsis.
        binding.bonusCashName.maxLines = 3
        binding.bonusCashName.ellipsize = TextUtils.TruncateAt.END
        binding.bonusCashExpirationDate.text = item.expiration
        binding.bonusCashApplyButton.contentDescription = item.buttonContentDes
    }
}
