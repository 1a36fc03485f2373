/*
 * Renders one write-review field as a single styled line made of its label, a colon and its value.
 * The label part is bold, and both parts take the color from setTextColor.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class TextWithLabelViewHolder(
    private val binding: ItemWriteReviewSuccessTextWithLabelBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var item: WriteReviewField? = null

    fun bind(item: WriteReviewField) {
        this.item = item
        val label = item.label.plus(": ")
        // For "collection" fields the text comes from the first entry of values; for other fields
        // it comes from value when that is a String. A missing value in either case gives empty
        // text.
        val value = if (item.fieldType == "collection")
            item.values?.get(0)?.value.orEmpty()
        else item.value as? String ?: BLANK

        // For example, label "Fit" and value "True to size" give "Fit: True to size", with "Fit: "
        // in bold.
        binding.value.text = SpannableStringBuilder().apply {
            bold {
                color(setTextColor()) { append(label) }
            }
            color(setTextColor()) { append(value) }
        }
    }
    /**
     * Always resolves black_100. Banana Republic reads it through textValue's context, and other
     * brands read it through textLabel's context.
     */
    private fun setTextColor():Int{
        return if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic)
            ContextCompat.getColor(binding.value.context, R.color.black_100)
        else
            ContextCompat.getColor(binding.label.context, R.color.black_100)
    }
}

private const val BLANK = ""
