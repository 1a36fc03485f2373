/*
 * Holder for a tappable option row that shows a title, an icon, and an action-required badge; the
 * badge and its label are shown or hidden together from one flag.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel

class SimpleOptionViewHolder(itemView: View, private val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val binding: ItemAccountSimpleOptionBinding = ItemAccountSimpleOptionBinding.bind(itemView)
    private lateinit var option: SimpleOptionModel

    /**
     * The listener reads the option field at tap time, so after a recycle it reports the id from
     * the latest bind. bind must run before any tap, because the lateinit field is unset until
     * then.
     */
    init {
        itemView.setOnClickListener {
            onItemClick(option.id)
        }
    }

    fun bind(option: SimpleOptionModel) {
        this.option = option
        binding.textSimpleOption.setText(option.title)
        binding.imageSimpleOption.setImageResource(option.iconId)
        binding.imageActionRequiredBadge.isVisible = option.isActionRequired
        binding.textActionRequired.isVisible = option.isActionRequired
    }
}
