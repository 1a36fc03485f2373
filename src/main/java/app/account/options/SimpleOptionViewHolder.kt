/*
 * Shows a tappable option row with a title, a description and an icon, and reports the bound
 * option's id when the row is tapped. The icon is dropped for the GAP brand.
 */
package app.account.options

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemAccountRedesignSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel

class SimpleOptionViewHolder(
    private val binding: ItemAccountRedesignSimpleOptionBinding,
    private val onItemClick: (id: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind and read only by the click listener, so a tap reports the id of the most
     * recently bound model.
     */
    private lateinit var option: SimpleOptionModel

    init {
        // Registered once per holder. Because it reads option at click time, recycling the holder
        // for another model needs no new listener.
        itemView.setOnClickListener {
            onItemClick(option.id)
        }
    }

    fun bindSimpleOption(simpleOptionModel: SimpleOptionModel) {
        option = simpleOptionModel
        binding.textTitleOption.text = option.title
        binding.textDescriptionOption.text = simpleOptionModel.description
        // For the GAP brand the icon is hidden and the title's start margin is set to zero, so the
        // title sits where the icon would have been.
        if (BrandConfig.getInstance().brand == Brand.GAP) {
            with(binding) {
                imageSimpleOption.hideView()
                val layoutParams = textTitleOption.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 0
                // Assigning the params back, rather than only changing them in place, makes the
                // view lay itself out again with the new margin.
                textTitleOption.layoutParams = layoutParams
            }
        } else {
            binding.imageSimpleOption.setImageResource(simpleOptionModel.iconId)
        }
    }
}
