/*
 * Draws a divider row whose thickness comes from the separator model; bind writes the model's
 * height straight into the divider view's existing layout params.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountRedesignSeparatorBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.OptionSeparatorObject

class RedesignSeparatorOptionViewHolder(
    val binding: ItemAccountRedesignSeparatorBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(separatorOptionModel: OptionSeparatorObject) {
        // Android reads this value as pixels, or as a negative constant such as MATCH_PARENT.
        binding.separator.layoutParams.height = separatorOptionModel.height
    }
}
