/*
 * Binds a wallet "shop and earn" card in a RecyclerView: a title, a description with tappable
 * links, three icon-and-footer pairs and a join button. The join listener is set once in init and
 * reads joinActionCode when tapped, so bind must run before any tap, and each rebind of a recycled
 * holder changes the code the button reports. Footer text sizes are picked per brand on every
 * bind, and icons go through the FullStory FS image helper.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletShopAndEarnBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import kotlin.properties.Delegates

/**
 * Fixed 12sp footer size, used only in the Old Navy branch before the dimension-based sizing.
 */
private const val ON_DEFAULT_TEXT_SIZE = 12F

class WalletShopAndEarnViewHolder(
    private val binding: ItemWalletShopAndEarnBinding,
    private val onItemClick: (actionCode: Int, item: WalletItem?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. Reading it earlier, such as on a tap before the first bind, throws
     * IllegalStateException from Delegates.notNull.
     */
    private var joinActionCode: Int by Delegates.notNull()

    init {
        // Lets links embedded in the description text respond to taps.
        binding.textShopAndEarnDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonJoin.debounceClick {
            // The join action carries no item, so the handler gets null and must act on the code
            // alone.
            onItemClick(joinActionCode, null)
        }
    }

    fun bind(item: WalletItem.ShopAndEarnOption) {
        // Stored first so the listener registered in init reports this item's code.
        joinActionCode = item.joinActionCode
        binding.textShopAndEarnTitle.text = item.shopAndEarnTitle
        binding.textShopAndEarnDescription.text = item.description
        binding.imageFirstIcon.fsTypeCheck(item.firstIconRes)
        binding.textFirstFooter.text = item.firstTextRes
        binding.imageSecondIcon.fsTypeCheck(item.secondIconRed)
        binding.textSecondFooter.text = item.secondTextRes
        binding.imageThirdIcon.fsTypeCheck(item.thirdIconRes)
        binding.textThirdFooter.text = item.thirdTextRes

        // The brand is read on each bind, not cached, so the footers follow whatever BrandManager
        // reports at that moment.
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.OldNavy -> {
                binding.run {
                    // For Old Navy, each footer first gets the fixed 12sp size and then
                    // setTextSizeBasedOnScale with the xxxxxs dimension, in that order.
                    textFirstFooter.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        ON_DEFAULT_TEXT_SIZE,
                    )
                    textSecondFooter.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        ON_DEFAULT_TEXT_SIZE,
                    )
                    textThirdFooter.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        ON_DEFAULT_TEXT_SIZE,
                    )

                    textFirstFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxxs_text_size),
                    )
                    textSecondFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxxs_text_size),
                    )
                    textThirdFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxxs_text_size),
                    )
                }
            }
            else -> {
                binding.run {
                    // Other brands skip the fixed size and use the larger-named xxxxs dimension.
                    textFirstFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxs_text_size),
                    )
                    textSecondFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxs_text_size),
                    )
                    textThirdFooter.setTextSizeBasedOnScale(
                        root.context.resources.getDimension(R.dimen.xxxxs_text_size),
                    )
                }
            }
        }
    }

    /**
     * Sets the drawable through FS.Resources_setImageResource for this ImageView receiver, so the
     * image change goes through the FullStory API.
     */
    private fun AppCompatImageView.fsTypeCheck(resId: Int) {
        when (this) {
            is ImageView -> FS.Resources_setImageResource(this, resId)
            else -> setImageResource(resId)
        }
    }
}
