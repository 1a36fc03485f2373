package app.review.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewFormHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewValue
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider
import com.valvirex.mobile.bananarepublic.R

/**
 * This class holds the Write a Review 'radio' components.
 *
 * @property binding - An instance of `ItemWriteReviewFormHorizontalRadioBinding`.
 * @property onRadioListener - Callback function receiving a copy of the
 *      `WriteReviewField` model that holds the latest user selection 'radio' value.
 */
internal class WriteReviewRadioViewHolder(
    private val binding: ItemWriteReviewFormHorizontalRadioBinding,
    private val onRadioListener: (WriteReviewField) -> Unit
) : RecyclerView.ViewHolder(binding.root), CustomHorizontalRadioSlider.OnRadioItemClickListener {

    /**
     * Set only in bind(), so a radio click before bind() would throw.
     */
    private lateinit var item: WriteReviewField

    /**
     * A [CustomHorizontalRadioSlider] function executing on 'radio' button click.
     *
     * @param title - A single option Title.
     * @param id - A single option ID.
     */
    override fun onRadioItemClick(title: String, id: String) {
        // A selection always replaces all prior values with one entry, trimmed of surrounding
        // whitespace.
        val values = listOf(
            WriteReviewValue(
                id = id.trim(),
                value = title.trim()
            )
        )
        // The bound item is left as is; only the copy goes to the listener.
        val updatedWriteReviewField = item.copy(values = values)
        onRadioListener(updatedWriteReviewField)
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        if (BrandConfig.getInstance().brand == Brand.Athleta) {
            binding.slider.enableATTheme()
        }
        binding.slider.setTitle(item.label ?: "")
        binding.slider.setTitleLabelTextAppearance(R.style.TextAppearance_Write_Review_Title_Disabled)
        // Assumes at least three choices in left, centre, right order; a shorter list throws,
        // while a null list leaves all three options empty.
        val leftOption = item.choices?.get(0)
        val middleOption = item.choices?.get(1)
        val rightOption = item.choices?.get(2)
        binding.slider.setLeftOption(leftOption?.value ?: "", leftOption?.id ?: "")
        binding.slider.setCenterOption(middleOption?.value ?: "", middleOption?.id ?: "")
        binding.slider.setRightOption(rightOption?.value ?: "", rightOption?.id ?: "")
        binding.slider.setOnItemlistener(this)

        // Get user's selected value
        item.values?.let { values ->
            val selectedId = values[0]?.id
            // Checked left, right, then centre, so if ids repeat, the first match wins; with no
            // match, nothing is checked.
            when (selectedId) {
                leftOption?.id -> binding.slider.checkLeft()
                rightOption?.id -> binding.slider.checkRight()
                middleOption?.id -> binding.slider.checkCenter()
            }
        }
    }
}
