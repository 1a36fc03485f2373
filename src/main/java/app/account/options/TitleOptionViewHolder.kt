/*
 * Shows a title row in the account options list.
 */
package app.account.options

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountTitleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel

class TitleOptionViewHolder(private val binding: ItemAccountTitleOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTitle(titleOptionModel: SimpleTextModel) {
        // The row's title text comes from the model's description field.
        binding.titleText.text = titleOptionModel.description
    }
}
