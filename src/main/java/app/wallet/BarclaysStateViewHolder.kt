/*
 * Binds a wallet state row with a title, an optional subtitle and an icon. When tapped, it sends
 * its action code to onActionCodeClick with a null item.
 */
package app.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemWalletBarclaysCardStateBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class BarclaysStateViewHolder(
    private val binding: ItemWalletBarclaysCardStateBinding,
    private val onActionCodeClick: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var actionCode: Int? = null

    init {
        binding.root.setDebouncedClickListener {
            // Does nothing until bind has stored a non-null code.
            actionCode?.let { onActionCodeClick(it, null) }
        }
    }

    fun bind(stateOption: WalletItem.BarclaysStateOption) {
        actionCode = stateOption.actionCode
        binding.textTitle.text = stateOption.title
        with(binding.textSubtitle) {
            // A null, empty or whitespace-only subtitle hides the view with GONE, so it takes up
            // no space.
            if (stateOption.subtitle.isNullOrBlank().not()) {
                visibility = View.VISIBLE
                text = stateOption.subtitle
            } else {
                visibility = View.GONE
            }
        }
        binding.imageWalletBarclaysIcon.setImageResource(stateOption.iconId)
    }
}
