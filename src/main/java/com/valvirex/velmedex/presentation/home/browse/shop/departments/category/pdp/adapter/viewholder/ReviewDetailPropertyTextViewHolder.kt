/*
 * Renders one review property as a single line "Label: value" in which the label part is bold and
 * both parts carry a black foreground span, then applies brand-specific text styling. Only the
 * first entry of the property's values is shown, and a null values list shows just the label.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val BLANK = ""

class ReviewDetailPropertyTextViewHolder(
    private val binding: ItemWriteReviewSuccessTextWithLabelBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ReviewDetailProperty? = null

    @SuppressLint("ResourceType")
    fun bind(item: ReviewDetailProperty) {
        this.item = item
        val label = item.label + ": "
        val value = item.value?.getOrNull(0) ?: BLANK
        binding.value.text = SpannableStringBuilder().apply {
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Both offsets start at 0 on the empty builder, so the bold span and the first color
            // span cover exactly the appended label, including its ": " suffix. endLength is then
            // moved to the label's end so the value span starts there. For example, label "Fit"
            // and value "Runs small" give bold and color over 0 to 5 and a second color span over
            // 5 to 15.
            val startLength = this.length
            val foregroundColorSpan =
                ForegroundColorSpan(binding.value.context.getColor(R.color.black_color))
            var endLength = this.length
            append(label)
            setSpan(foregroundColorSpan, endLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(styleSpan, startLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            endLength = this.length
            val foregroundColorValueSpan =
                ForegroundColorSpan(binding.value.context.getColor(R.color.black_color))
            append(value)
            setSpan(
                foregroundColorValueSpan,
                endLength,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Each helper checks the current brand and does nothing otherwise. Because the brand is a
        // single value compared for equality, at most one of them changes the views.
        setATTextColor()
        setBRTextColor()
    }
    private fun setBRTextColor() {
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {
            binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.black_100))
            binding.value.setTextColor(ContextCompat.getColor(binding.value.context, R.color.black_100))
        }
    }

    private fun setATTextColor() {
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            binding.label.setTextAppearance(R.style.ProductDetail_Write_Review_Text_Title)
            binding.value.setTextAppearance(R.style.ProductDetail_Write_Review_Text_Value)
        }
    }
}
