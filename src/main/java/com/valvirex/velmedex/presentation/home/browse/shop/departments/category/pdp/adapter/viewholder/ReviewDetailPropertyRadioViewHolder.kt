/*
 * Binds one review property to a read-only horizontal three-choice slider. The property label
 * becomes the title in a disabled text style, and the three supplied labels are capitalized onto
 * the left, center and right positions. The property's first value is then matched against those
 * labels to pick the direction passed to disableRadioButtons.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider

private const val BLANK = ""

class ReviewDetailPropertyRadioViewHolder(
    private val binding: ItemReviewDisabledHorizontalRadioBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ReviewDetailProperty? = null
    private var labels: List<String>? = null

    fun bind(item: ReviewDetailProperty, labels: List<String>) {
        this.item = item
        this.labels = labels

        binding.customRadio.setTitle(item.label ?: BLANK)

        binding.customRadio.setTitleLabelTextAppearance(R.style.TextAppearance_Read_Review_Title_Disabled)

        // An empty labels list leaves only the title set. Otherwise indexes 0, 1 and 2 are read,
        // so a non-empty list must hold at least three labels.
        if (labels.isNotEmpty()) {
            val leftLabel = labels[0].replaceFirstChar { it.uppercase() }
            val centerLabel = labels[1].replaceFirstChar { it.uppercase() }
            val rightLabel = labels[2].replaceFirstChar { it.uppercase() }
            binding.customRadio.setLeftLabel(leftLabel, BLANK)
            binding.customRadio.setCenterLabel(centerLabel, BLANK)
            binding.customRadio.setRightLabel(rightLabel, BLANK)
            // The announcement joins the property label and its first value, for example "Fit Runs
            // large selected".
            binding.customRadio.setDisabledRadioSliderGroupAccessibility(
                "${item.label ?: BLANK} ${item.value?.getOrNull(0) ?: BLANK} selected"
            )
            // Matching ignores case on both sides. With labels small, true to size and large and a
            // value of "Large", the fourth branch wins and RIGHT is passed. A missing, empty or
            // unmatched first value also ends in RIGHT.
            when {
                item.value?.getOrNull(0).isNullOrEmpty() -> {
                    binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.RIGHT)
                }
                item.value?.getOrNull(0)?.lowercase() == leftLabel.lowercase() -> {
                    binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.LEFT)
                }
                item.value?.getOrNull(0)?.lowercase() == centerLabel.lowercase() -> {
                    binding.customRadio.disableRadioButtons(
                        CustomHorizontalRadioSlider.RadioButtonDirection.CENTER
                    )
                }
                item.value?.getOrNull(0)?.lowercase() == rightLabel.lowercase() -> {
                    binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.RIGHT)
                }
                else -> {
                    binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.RIGHT)
                }
            }
        }
    }
}
