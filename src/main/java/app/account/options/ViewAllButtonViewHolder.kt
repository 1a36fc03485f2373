/*
 * Holds the view-all button. Its margins are set once in init because, unlike those of order
 * cards, they do not depend on position. bindBannerItem only updates the label, and a tap invokes
 * the optional callback, doing nothing when the callback is null.
 */
package app.account.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import com.valvirex.velmedex.databinding.AccountRedesignPurchaseHistoryViewAllButtonItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem

class ViewAllButtonViewHolder(
    private val binding: AccountRedesignPurchaseHistoryViewAllButtonItemBinding,
    private val onViewAllButtonClicked: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.applyViewAllMargins()

        binding.root.setDebouncedClickListener {
            onViewAllButtonClicked?.invoke()
        }
    }

    private fun View.applyViewAllMargins() {
        setMarginsDp(
            leftMarginDp = 0,
            topMarginDp = 16,
            rightMarginDp = 0,
            bottomMarginDp = 8,
        )
    }

    fun bindBannerItem(bannerItem: AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem) = with(binding) {
        viewAllButton.text = bannerItem.viewAllText
    }
}
