/*
 * Binds one plain account option row (title, description and icon) and reports the option's id
 * through onItemClick when the row is tapped. The click listener is set once per holder and reads
 * the model stored by the latest bind, so bind must run before the row can be clicked. Under the
 * GAP brand the icon is hidden and the title moves to the start edge; otherwise the model's icon
 * is shown.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountRedesignSimpleOptionBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.gone

class RedesignSimpleOptionViewHolder(
    val binding: ItemAccountRedesignSimpleOptionBinding,
    private val onItemClick: (viewId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var option: SimpleOptionModel

    init {
        // Set once in init rather than in bind, so a recycled row keeps one listener and reports
        // whichever model was bound last.
        itemView.setOnClickListener {
            option.let {
                onItemClick(it.id)
            }
        }
    }

    fun bind(simpleOptionModel: SimpleOptionModel) {
        option = simpleOptionModel
        binding.textTitleOption.setText(simpleOptionModel.title)
        binding.textDescriptionOption.setText(simpleOptionModel.description)
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.imageSimpleOption.gone()
            // The layout params are read, changed and assigned back so that the view lays out
            // again with the zero start margin.
            val params = binding.textTitleOption.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            binding.textTitleOption.layoutParams = params
        } else {
            binding.imageSimpleOption.setImageResource(simpleOptionModel.iconId)
        }
    }
}
