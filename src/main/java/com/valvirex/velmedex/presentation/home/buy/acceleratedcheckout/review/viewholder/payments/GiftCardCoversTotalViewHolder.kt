/*
 * Holder with no bind step; the row shows only what its binding's layout contains.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPaymentMethodCoveredBinding

class GiftCardCoversTotalViewHolder(binding: ItemPaymentMethodCoveredBinding) : RecyclerView.ViewHolder(binding.root)
