/*
 * Shows a spacer row whose height comes from the bound OptionSeparatorObject.
 */
package app.account.options

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountRedesignSeparatorBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.OptionSeparatorObject

class SeparatorViewHolder(private val binding: ItemAccountRedesignSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSeparator(separatorOptionModel: OptionSeparatorObject) {
        // The model's height is written straight into the existing layout params, which Android
        // reads as pixels.
        binding.separator.layoutParams.height = separatorOptionModel.height
    }
}
