/*
 * Shows a write-review field's value as text. The text is turned black only under the Banana
 * Republic brand, and other brands keep the layout's text color.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessNameBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class NameViewHolder(
    private val binding: ItemWriteReviewSuccessNameBinding
): RecyclerView.ViewHolder(binding.root) {
    private var item: WriteReviewField? = null

    fun bind(item: WriteReviewField) {
        this.item = item
        // The value is shown only when it is a String; null or any other type shows empty text.
        binding.name.text = item.value as? String ?: BLANK
        setBRTextColor()
    }

    private fun setBRTextColor(){
        if(BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic){
            binding.name.setTextColor(ContextCompat.getColor(binding.name.context, R.color.black_100))
        }
    }
}

private const val BLANK: String = ""
