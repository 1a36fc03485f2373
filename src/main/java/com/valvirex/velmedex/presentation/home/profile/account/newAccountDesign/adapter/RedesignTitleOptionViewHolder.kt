/*
 * Binds a heading row with no click handling, filling its title view from the model's description
 * field.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountTitleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel

class RedesignTitleOptionViewHolder(
    val binding: ItemAccountTitleOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(titleOptionModel: SimpleTextModel) {
        binding.titleText.setText(titleOptionModel.description)
    }
}
