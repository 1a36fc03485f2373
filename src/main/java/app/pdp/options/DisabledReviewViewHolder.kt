/*
 * Shows a submitted review attribute as a read-only slider with three choices. The attribute label
 * becomes the title in a disabled text style, and the three supplied labels become the left,
 * center and right options. The stored answer picks which option is selected. Matching ignores
 * case, and an answer that matches none, or no answer at all, selects the right position.
 */
package app.pdp.options

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider
import com.valvirex.mobile.bananarepublic.R

class DisabledReviewViewHolder(
    private val binding: ItemReviewDisabledHorizontalRadioBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var reviewProperty: ReviewDetailProperty? = null
    private var labels: List<String>? = null

    fun bind(
        reviewDetailProperty: ReviewDetailProperty,
        labels: List<String>
    ) {
        this.reviewProperty = reviewDetailProperty
        this.labels = labels

        // Only the first stored value is used; it is null when the list is null or empty.
        val selectedRadioData = reviewDetailProperty.value?.getOrNull(0)

        binding.customRadio.setTitle(reviewDetailProperty.label ?: "")
        binding.customRadio.setTitleLabelTextAppearance(R.style.TextAppearance_Read_Review_Title_Disabled)

        // With an empty labels list only the title is set, so the options and selection keep what
        // the slider already held. Otherwise the first three entries are read with their first
        // character uppercased, so "runs small" becomes "Runs small".
        if (labels.isNotEmpty()) {
            val label1: String = labels[0].replaceFirstChar { it.uppercase() }
            val label2: String = labels[1].replaceFirstChar { it.uppercase() }
            val label3: String = labels[2].replaceFirstChar { it.uppercase() }

            binding.customRadio.setLeftOption(label1, "")
            binding.customRadio.setCenterOption(label2, "")
            binding.customRadio.setRightOption(label3, "")
            // For example, label "Fit" and answer "Large" give "Fit Large selected"; null parts
            // become empty strings.
            binding.customRadio.setDisabledRadioSliderGroupAccessibility("${reviewDetailProperty.label ?: ""} ${selectedRadioData ?: ""} selected")

            if (selectedRadioData.isNullOrEmpty())
                binding.customRadio.selectPosition(CustomHorizontalRadioSlider.RadioPosition.RIGHT)
            else {
                // Both sides are lowercased before comparing, so the answer "LARGE" matches a
                // third label "Large" and selects RIGHT.
                if (selectedRadioData.lowercase() == label1.lowercase())
                    binding.customRadio.selectPosition(CustomHorizontalRadioSlider.RadioPosition.LEFT)
                else if (selectedRadioData.lowercase() == label2.lowercase())
                    binding.customRadio.selectPosition(CustomHorizontalRadioSlider.RadioPosition.CENTER)
                else if (selectedRadioData.lowercase() == label3.lowercase())
                    binding.customRadio.selectPosition(CustomHorizontalRadioSlider.RadioPosition.RIGHT)
                else
                    binding.customRadio.selectPosition(CustomHorizontalRadioSlider.RadioPosition.RIGHT)


            }

        }

    }


}
