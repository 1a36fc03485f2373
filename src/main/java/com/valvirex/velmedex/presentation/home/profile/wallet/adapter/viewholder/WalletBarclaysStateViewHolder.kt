/*
 * Shows one selectable option row in the wallet list, with a title, an optional subtitle and an
 * icon taken from the bound item. A tap reports the stored action code with a null item, and does
 * nothing before bind has set a code.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemWalletBarclaysCardStateBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.utils.extensions.debounceClick

class WalletBarclaysStateViewHolder(
    private val binding: ItemWalletBarclaysCardStateBinding,
    private val onActionCodeClick: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var actionCode: Int? = null

    init {
        binding.root.debounceClick {
            actionCode?.let {
                onActionCodeClick(it, null)
            }
        }
    }

    fun bind(stateOption: WalletItem.BarclaysStateOption) {
        with(binding) {
            actionCode = stateOption.actionCode
            textTitle.text = stateOption.title
            with(textSubtitle) {
                when {
                    // A null, empty or whitespace-only subtitle hides the line entirely, so no
                    // blank gap follows the title. Otherwise the line is shown and filled.
                    stateOption.subtitle.isNullOrBlank() -> visibility = View.GONE
                    else -> {
                        visibility = View.VISIBLE
                        text = stateOption.subtitle
                    }
                }
            }
            imageWalletBarclaysIcon.setIconResource(stateOption.iconId)
        }
    }

    companion object {
        /**
         * Sets the icon resource through the FS wrapper. It is kept private to this holder.
         */
        private fun AppCompatImageView.setIconResource(iconRes: Int) {
            when (this) {
                is ImageView -> FS.Resources_setImageResource(this, iconRes)
                else -> setImageResource(iconRes)
            }
        }
    }
}
