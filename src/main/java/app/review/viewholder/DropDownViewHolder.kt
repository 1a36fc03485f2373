/*
 * Binds a single-choice review question to a dropdown and reports each pick back as an updated
 * copy of the field. bind loads the title, hint, brand colours, the choice list and any existing
 * answer. It then registers the holder itself as the dropdown's selection listener, so
 * onItemSelected works on the field from the latest bind.
 */
package app.review.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWriteReviewFormDropDownBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewValue
import com.valvirex.common.ui.view.CustomMaterialDropDown
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

class DropDownViewHolder(
    private val binding: ItemWriteReviewFormDropDownBinding,
    private val onDropDownItemListener: (WriteReviewField) -> Unit,
) : RecyclerView.ViewHolder(binding.root), CustomMaterialDropDown.DropDownItemSelectionListener {

    private lateinit var item: WriteReviewField

    /**
     * Recomputed on every read from the configured brand. It gives a brand-specific stroke
     * selector for two brands and the default review box colour for the rest.
     */
    private val strokeColor: Int
        get() = if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            R.color.text_input_box_stroke_color_selector_br
        } else if (BrandConfig.getInstance().brand == Brand.Athleta) {
            R.color.text_input_box_stroke_color_selector_at
        } else {
            R.color.write_review_edit_text_box_color
        }

    private val backgroundColor: Int
        get() = if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            R.color.white_50
        } else {
            com.garnora.granifysdk.R.color.white
        }

    /**
     * The field is not changed in place. A copy whose values hold exactly one trimmed id and value
     * is passed to the callback.
     */
    override fun onItemSelected(id: String, value: String) {
        val writeReviewValues = listOf(
            WriteReviewValue(id.trim(), value.trim())
        )

        val updatedField = item.copy(values = writeReviewValues)
        onDropDownItemListener.invoke(updatedField)
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        binding.dropDown.apply {
            setTitle(item.label.orEmpty())
            setHint(item.label.orEmpty())
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                applyStyle()
            }
            setBorderAndBackground(strokeColor, backgroundColor)
            // Each choice becomes an (id, value) pair. A null choice or null part becomes an empty
            // string rather than being dropped, so list positions keep matching the choices.
            item.choices?.let { choices ->
                val dropDownList = choices.map {
                    Pair(it?.id.orEmpty(), it?.value.orEmpty())
                }
                setDropDownList(dropDownList)
            }
            // Only the first stored value is shown as selected; when values is null, nothing is
            // preselected.
            item.values?.get(0)?.let {
                val id = it.id.orEmpty()
                val value = it.value.orEmpty()

                setSelectedItem(Pair(id, value))
            }

            // The listener is attached after the list and the preselected item have been set.
            setDropDownItemSelectionListener(this@DropDownViewHolder)
        }
    }
}
