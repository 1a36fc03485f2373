/*
 * Shows a write-review field's value as a read-only star rating. bind parses the value and locks
 * the bar, and setBRColor then retints its background and progress only for the Banana Republic
 * brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessRatingBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class RatingViewHolder(
    private val binding: ItemWriteReviewSuccessRatingBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var item: WriteReviewField? = null

    fun bind(item: WriteReviewField) {
        this.item = item
        // The value is converted to a string and then parsed, so numbers and numeric strings both
        // work: "4" gives 4.0, while "abc" or a null value gives DEFAULT_RATING.
        binding.rating.rating = item.value.toString().toFloatOrNull() ?: DEFAULT_RATING
        // Indicator mode stops the user from changing the shown rating.
        binding.rating.setIsIndicator(true)
        setBRColor()
    }
    private fun setBRColor(){
        // Banana Republic uses black_30 for the background tint and black_100 for the progress
        // tint; other brands keep the layout's tints.
        if(BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic){
            val color = ContextCompat.getColor(binding.rating.context, R.color.black_30)
            binding.rating.progressBackgroundTintList = ColorStateList.valueOf(color)

            val colorP = ContextCompat.getColor(binding.rating.context, R.color.black_100)
            binding.rating.progressTintList = ColorStateList.valueOf(colorP)
        }
    }
}

/**
 * Used whenever the value cannot be parsed as a float.
 */
private const val DEFAULT_RATING: Float = 5f
