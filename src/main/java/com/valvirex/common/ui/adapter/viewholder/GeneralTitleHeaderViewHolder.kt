/*
 * Binds a header row with a title, an optional text appearance and a bottom separator that the
 * constructor flag shows or hides.
 */
package com.valvirex.common.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.databinding.ItemGeneralListTextHeaderBinding
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class GeneralTitleHeaderViewHolder(
    private val binding: ItemGeneralListTextHeaderBinding,
    private val hideSeparator: Boolean = false,
) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        fun bind(headerTitle: String, defStyleAttr: Int? = null) {
            binding.titleView.run {
                text = headerTitle
                // A null style leaves the title's current appearance unchanged.
                defStyleAttr?.let {
                    setTextAppearance(it)
                }
            }
            // Both states are written on every bind rather than only hiding, so the separator
            // always matches the flag whatever its previous visibility.
            if (hideSeparator) {
                binding.dividerView.gone()
            } else {
                binding.dividerView.visible()
            }
        }
    }
