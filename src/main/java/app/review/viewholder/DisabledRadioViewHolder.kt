/*
 * Renders a saved review answer as a read-only three-option slider. The left, center and right
 * options are labelled from the field's first three choices. The option whose id matches the
 * field's first stored value is marked. The title uses the disabled text appearance, and the
 * accessibility description joins the label with the stored answer.
 */
package app.review.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

class DisabledRadioViewHolder(private val binding: ItemReviewDisabledHorizontalRadioBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var reviewField: WriteReviewField? = null

    fun bind(item: WriteReviewField) {
        this.reviewField = item
        /* If the brand is Athleta, radio button themes are different */
        if (BrandConfig.getInstance().brand == Brand.Athleta) {
            binding.customRadio.enableATTheme()
        }
        binding.customRadio.setTitle(item.label.orEmpty())
        binding.customRadio.setTitleLabelTextAppearance(R.style.TextAppearance_Write_Review_Title_Disabled)
        val choices = item.choices

        // Choices map by index: 0 to left, 1 to center, 2 to right. When choices is null, all
        // three are null and each option gets empty text and an empty id.
        val choiceLeft = choices?.get(0)
        val choiceCenter = choices?.get(1)
        val choiceRight = choices?.get(2)
        binding.customRadio.setLeftOption(choiceLeft?.value.orEmpty(), choiceLeft?.id.orEmpty())
        binding.customRadio.setCenterOption(
            choiceCenter?.value.orEmpty(),
            choiceCenter?.id.orEmpty()
        )
        binding.customRadio.setRightOption(choiceRight?.value.orEmpty(), choiceRight?.id.orEmpty())

        val reviewWrieValue = item.values?.get(0)
        binding.customRadio.setDisabledRadioSliderGroupAccessibility("${item.label}" + " " + reviewWrieValue?.value + " selected")

        // Branches are tried top to bottom, so the first choice whose id equals the stored id
        // wins. For example, a stored id equal to choices[1].id selects CENTER. If the stored
        // value and the left choice both lack an id, the left branch matches. A stored id matching
        // none of the three falls to RIGHT.
        when (reviewWrieValue?.id) {
            choiceLeft?.id -> binding.customRadio.selectPosition(
                CustomHorizontalRadioSlider.RadioPosition.LEFT
            )
            choiceCenter?.id -> binding.customRadio.selectPosition(
                CustomHorizontalRadioSlider.RadioPosition.CENTER
            )
            choiceRight?.id -> binding.customRadio.selectPosition(
                CustomHorizontalRadioSlider.RadioPosition.RIGHT
            )
            else -> binding.customRadio.selectPosition(
                CustomHorizontalRadioSlider.RadioPosition.RIGHT
            )
        }
    }
}
