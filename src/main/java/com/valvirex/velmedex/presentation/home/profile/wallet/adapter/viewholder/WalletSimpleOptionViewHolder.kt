/*
 * Binds a single wallet option row whose whole root is tappable, with a title, an optional
 * subtitle, an optional card indicator and an optional tinted icon. The click listener from init
 * reads actionCode, which bind sets, so a tap before the first bind throws. Each optional view is
 * shown or hidden on every bind, because recycled holders keep the previous row's state.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.utils.extensions.debounceClick
import kotlin.properties.Delegates

class WalletSimpleOptionViewHolder(
    private val binding: ItemWalletSimpleOptionBinding,
    private val onActionCodeClick: (actionCode: Int, item: WalletItem?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var actionCode: Int by Delegates.notNull()

    init {
        // Reports only the action code, and the item argument is always null here.
        binding.root.debounceClick { onActionCodeClick(actionCode, null) }
    }

    fun bind(simpleOption: WalletItem.SimpleOption): AppCompatImageView {
        actionCode = simpleOption.actionCode
        binding.textTitle.text = simpleOption.title
        binding.textSubtitle.run {
            // A null or blank subtitle hides its view and restyles the title with the wallet
            // subtitle text appearance.
            if (simpleOption.subtitle.isNullOrBlank()) {
                visibility = View.GONE
                binding.textTitle.setTextAppearance(R.style.TextAppearance_Label_Wallet_Subtitle)
            } else {
                visibility = View.VISIBLE
                text = simpleOption.subtitle
            }
        }
        binding.containerCardIndicator.run {
            if (simpleOption.subtitleLeftAccessory.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = simpleOption.subtitleLeftAccessory
            }
        }

        // Returns the icon view after configuring it so the caller can adjust it further.
        return binding.walletIcon.apply {
            if (simpleOption.iconId != null) {
                visibility = View.VISIBLE
                fsTypeCheck(simpleOption.iconId)
            } else {
                visibility = View.GONE
            }

            // The tint is a color resource id. When it is null the filter is cleared so a recycled
            // icon does not keep the previous row's tint.
            if (simpleOption.iconTintColor != null) {
                setColorFilter(ContextCompat.getColor(context, simpleOption.iconTintColor))
            } else {
                clearColorFilter()
            }
        }
    }

    /**
     * Sets the icon drawable through FS.Resources_setImageResource, as in the shop and earn
     * holder.
     */
    private fun AppCompatImageView.fsTypeCheck(resId: Int) {
        when (this) {
            is ImageView -> FS.Resources_setImageResource(this, resId)
            else -> setImageResource(resId)
        }
    }
}
