/*
 * Holds the view-all button at the end of the active orders list. Its margins and a debounced
 * click that calls the optional callback are set up once at construction, and bind only puts in
 * the item's label text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.AccountRedesignPurchaseHistoryViewAllButtonItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.AccountRedesignActiveOrdersAdapter.Companion.MARGIN_8
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.AccountRedesignActiveOrdersAdapter.Companion.NO_MARGIN
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins

class AccountRedesignActiveOrdersCtaViewHolder(
  private val binding: AccountRedesignPurchaseHistoryViewAllButtonItemBinding,
  private val onViewAllButtonClicked: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Because this runs in init, recycled holders keep their margins and listener, and with a null
   * callback a click does nothing.
   */
  init {
    itemView.setMarginsForItemView()
    binding.root.debounceClick { onViewAllButtonClicked?.invoke() }
  }

  fun bind(bannerItem: AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem) = binding.run {
    viewAllButton.text = bannerItem.viewAllText
  }


  /**
   * The top margin is MARGIN_8 × 2 = 16, the bottom margin is 8 and both sides are 0.
   */
  private fun View.setMarginsForItemView() {
    setMargins(
      leftMarginDp = NO_MARGIN,
      topMarginDp = (MARGIN_8 * 2),
      rightMarginDp = NO_MARGIN,
      bottomMarginDp = MARGIN_8
    )
  }
}
