/*
 * Holder for a row that cannot be tapped and only shows the model's description; the adapter gives
 * it no callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSimpleTextBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel

class SimpleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: ItemAccountSimpleTextBinding = ItemAccountSimpleTextBinding.bind(itemView)

    fun bind(simpleTextModel: SimpleTextModel) {
        binding.simpleTextDescription.setText(simpleTextModel.description)
    }
}
