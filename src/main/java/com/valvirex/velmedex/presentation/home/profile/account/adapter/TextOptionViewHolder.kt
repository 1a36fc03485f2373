/*
 * Shows one account text option, underlining its action text for some brands, and reports the
 * option id when either the action text or the whole row is tapped.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountTextOptionBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class TextOptionViewHolder(
    itemView: View,
    private val onItemClick: (optionId: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemAccountTextOptionBinding.bind(itemView)

    fun bind(option: TextOptionModel) = with(binding) {
        textSimpleOption.setText(option.title)
        // Only Brand.GAP and Brand.Athleta get the underline, and it wraps whatever text
        // textOption already holds from the layout.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP || BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            textOption.setText(textOption.text.toUnderLineSpannable())
        }

        // Each bind attaches handlers that capture this option's id, so a recycled row reports the
        // option it currently shows.
        textOption.debounceClick {
            onItemClick(option.id)
        }

        root.debounceClick {
            onItemClick(option.id)
        }
    }
}
