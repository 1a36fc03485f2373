/*
 * Holds a static row shown after joining; it has no bind step and keeps no state.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationJoinNowDoneBinding

internal class JoinNowDoneViewHolder(binding: ItemOrderConfirmationJoinNowDoneBinding) :
    RecyclerView.ViewHolder(binding.root)
