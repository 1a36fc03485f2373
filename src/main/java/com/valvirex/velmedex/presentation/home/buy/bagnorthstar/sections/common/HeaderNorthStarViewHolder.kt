/*
 * View holder for a section header with an optional item count. The HeaderFlow given at
 * construction decides whether bind overrides the root margins. Both text views get their size
 * from small_text_size on every bind.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarHeaderBinding
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.setMargins

private const val ZERO_MARGIN = 0
private const val MARGIN_16 = 16

class HeaderNorthStarViewHolder(
    private val binding: ItemNorthStarHeaderBinding,
    private val headerFlow: HeaderFlow,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: String, itemCount: String? = null) {
        // Only MyBagHeader sets margins, on every bind, with 16 as the first value and 0 for the
        // rest. NorthStarHeader keeps the layout's own margins.
        if (headerFlow == HeaderFlow.MyBagHeader) removeMargins()
        binding.textHeader.text = header
        // A null count leaves the view's current text as it is, so a recycled holder can still
        // show an earlier count.
        itemCount?.let {
            binding.textItemNumber.text = itemCount
        }
        binding.textHeader.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.small_text_size)
        )
        binding.textItemNumber.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.small_text_size)
        )
    }

    private fun removeMargins() {
        binding.root.setMargins(
            MARGIN_16,
            ZERO_MARGIN,
            ZERO_MARGIN,
            ZERO_MARGIN
        )
    }

    sealed class HeaderFlow {
        object NorthStarHeader : HeaderFlow()
        object MyBagHeader : HeaderFlow()
    }
}
