/*
 * Binds one color-pattern option through a view binding: clicks go through an OptionClickBinder,
 * the pattern image loads with Glide, and two overlay views, viewSelected and viewDisabled, are
 * switched per OptionState. Every state branch sets both overlays, so a recycled holder never
 * keeps the last option's overlays. The item's accessibility text joins the option with its
 * 1-based position and itemCount.
 */
package app.pdp.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.invisibleView
import app.ext.showView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternSquareBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import product.adapters.ProductOptionsAdapter2.OptionState

/**
 * Unlike ColorOptionViewHolder it takes no border flag and reaches its views through the binding
 * instead of findViewById.
 */
class ColorPatternViewHolder(private val binding: ViewholderProductColorPatternSquareBinding,
                             private val onColorSelectionCallback: (Int, String) -> Unit
)
: RecyclerView.ViewHolder(binding.root) {
    private val accessibilityDescriber: OptionDescriber = OptionDescriber(binding.root.context)
    private val clickBinder: OptionClickBinder = OptionClickBinder(onColorSelectionCallback)

    fun bind(
        productOptionsUiModel: ProductOptionsUIModel,
        itemCount: Int,
    ) {
        bindClick(this, productOptionsUiModel.state, productOptionsUiModel)
        binding.imgProductColorPatternSquare.contentDescription = productOptionsUiModel.label
        // A null url skips the Glide load.
        productOptionsUiModel.url?.let {
            Glide.with(itemView.context).load(it).into(binding.imgProductColorPatternSquare)
        }

        // viewSelected shows for the two selected states and is made invisible otherwise;
        // viewDisabled shows for the two out-of-stock states and is hidden otherwise, so
        // SELECTED_OUT_OF_STOCK shows both overlays and NORMAL shows neither.
        when(productOptionsUiModel.state)
        {
            OptionState.SELECTED_OUT_OF_STOCK ->
            {
                binding.viewSelected.showView()
                binding.viewDisabled.showView()
            }
            OptionState.SELECTED ->
            {
                binding.viewSelected.showView()
                binding.viewDisabled.hideView()
            }
            OptionState.OUT_OF_STOCK ->
            {
                binding.viewSelected.invisibleView()
                binding.viewDisabled.showView()
            }
            OptionState.NORMAL ->
            {
                binding.viewSelected.invisibleView()
                binding.viewDisabled.hideView()
            }
        }

        // Position 0 with itemCount 4 passes option 1 of 4.
        val optionNumber = adapterPosition + 1
        itemView.contentDescription = buildContentDescription(
            productOptionsUiModel, optionNumber, itemCount
        )
    }
    fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int,
    ): String = accessibilityDescriber.buildDescription(option, optionNumber, totalOptions)

    fun bindClick(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: OptionState,
        option: ProductOptionsUIModel
    ) = clickBinder.bindOption(viewHolder, adapterState, option)

}
