/*
 * Binds one simple wallet option row in a RecyclerView. bind copies the title, an optional
 * subtitle, optional accessory text and an optional tinted icon into the row's views, then returns
 * the icon view. The click listener is set once in init and reads actionCode only when a click
 * happens. Each rebind therefore changes which code the row reports, and every click sends a null
 * payload.
 */
package app.wallet

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemWalletSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.mobile.bananarepublic.R
import kotlin.properties.Delegates

class SimpleOptionViewHolder(
    private val binding: ItemWalletSimpleOptionBinding,
    private val onActionCodeClick: (actionCode: Int, payload: WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Unset until the first bind; reading it earlier, such as on a click before bind, throws
     * IllegalStateException.
     */
    private var actionCode by Delegates.notNull<Int>()

    init {
        binding.root.setDebouncedClickListener { onActionCodeClick.invoke(actionCode, null) }
    }

    fun bind(simpleOption: WalletItem.SimpleOption): AppCompatImageView {
        actionCode = simpleOption.actionCode
        return with(binding) {
            textTitle.setText(simpleOption.title)

            // A null or blank subtitle hides the subtitle view, and the title then takes the
            // subtitle text appearance.
            if (simpleOption.subtitle.isNullOrBlank().not()) {
                textSubtitle.visibility = View.VISIBLE
                textSubtitle.text = simpleOption.subtitle
            } else {
                textSubtitle.visibility = View.GONE
                binding.textTitle.setTextAppearance(R.style.TextAppearance_Label_Wallet_Subtitle)
            }

            if (simpleOption.subtitleLeftAccessory.isNullOrBlank().not()) {
                containerCardIndicator.visibility = View.VISIBLE
                containerCardIndicator.text = simpleOption.subtitleLeftAccessory
            } else {
                containerCardIndicator.visibility = View.GONE
            }

            imageWalletIcon.apply {
                // Visibility follows iconId, while the tint is set or cleared on its own. A row
                // with no tint therefore drops any colour filter left by an earlier bind of this
                // recycled view.
                simpleOption.iconId?.let {
                    visibility = View.VISIBLE
                    setImageResource(it)
                } ?: run {
                    visibility = View.GONE
                }
                simpleOption.iconTintColor?.let {
                    // iconTintColor is used as a colour resource id and is resolved against the
                    // icon view's context.
                    setColorFilter(ContextCompat.getColor(context, simpleOption.iconTintColor))
                } ?: run {
                    clearColorFilter()
                }
            }
        }
    }
}
