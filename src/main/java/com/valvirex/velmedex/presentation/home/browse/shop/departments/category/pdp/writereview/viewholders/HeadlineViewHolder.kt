/*
 * Shows a review's submitted headline in a RecyclerView row. bind stores the field and writes its
 * value into the text view, using a blank string when the value is not a String. It then recolors
 * the text only when the current brand is Brand.BananaRepublic.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessHeadlineBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val BLANK: String = ""

class HeadlineViewHolder(
    private val binding: ItemWriteReviewSuccessHeadlineBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null
    fun bind(item: WriteReviewField) {
        this.item = item
        // The safe cast means a null value or a non-String value shows BLANK instead of throwing.
        binding.headline.text = item.value as? String ?: BLANK
        setBRTextColor()
    }

    private fun setBRTextColor() {
        // For every other brand the text keeps the color set in the layout.
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {
            binding.headline.context.let {
                // ContextCompat turns the color resource into an ARGB int, using the view's own
                // context, before it is applied.
                ContextCompat.getColor(it, R.color.black_100)
            }?.let {
                binding.headline.setTextColor(it)
            }
        }
    }
}
