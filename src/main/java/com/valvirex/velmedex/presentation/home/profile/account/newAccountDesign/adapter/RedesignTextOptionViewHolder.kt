/*
 * Binds a row that shows an option title next to a settings call-to-action text and sends the
 * option id to onItemClick. Both texts auto-size to fit, using the sp bounds set out below. Either
 * a tap on the title or a tap on the whole row reports the same id.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountRedesignTextOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.common.utils.extensions.debounceClick

/**
 * Auto-size bounds in sp: with a step of 1, the title can shrink 16, 15, 14, 13, 12 until it fits
 * its bounds.
 */
private const val MIN_TEXT_SIZE = 12

private const val MAX_TEXT_SIZE = 16

/**
 * Upper bound for the call-to-action text only, keeping it at most 15 sp, one step below the
 * title's largest size.
 */
private const val MAX_SETTINGS_TEXT_SIZE = 15

private const val GRANULARITY_STEP = 1

class RedesignTextOptionViewHolder(
    val binding: ItemAccountRedesignTextOptionBinding,
    val onItemClick: (viewId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: TextOptionModel) {
        binding.textSimpleOption.setText(option.title)
        binding.textOption.setText(option.goToSettingsCTAText)

        // The title and the root both send option.id, so a tap lands on the same callback wherever
        // it hits the row.
        binding.textSimpleOption.debounceClick { onItemClick(option.id) }

        binding.textSimpleOption.setAutoSizeTextTypeUniformWithConfiguration(
            MIN_TEXT_SIZE,
            MAX_TEXT_SIZE,
            GRANULARITY_STEP,
            TypedValue.COMPLEX_UNIT_SP
        )

        binding.textOption.setAutoSizeTextTypeUniformWithConfiguration(
            MIN_TEXT_SIZE,
            MAX_SETTINGS_TEXT_SIZE,
            GRANULARITY_STEP,
            TypedValue.COMPLEX_UNIT_SP
        )

        binding.root.debounceClick { onItemClick(option.id) }
    }
}
